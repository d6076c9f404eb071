package com.app.tracking.gate;

import java.io.StringReader;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;

import javax.xml.transform.Transformer;
import javax.xml.transform.TransformerException;
import javax.xml.transform.TransformerFactory;
import javax.xml.transform.stream.StreamResult;
import javax.xml.transform.stream.StreamSource;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class TreeLogger implements MessagePrinter {
    public static final int VERBOSE = 2;
    public final List<LogTree> trees = new ArrayList<>();
    public final ThreadLocal<String> explicitTag = new ThreadLocal<>();

    @Override // com.app.tracking.gate.MessagePrinter
    public synchronized void plant(LogTree logTree) {
        this.trees.add(CommonUtil.checkNotNull(logTree));
    }

    public final String popTag() {
        String str = this.explicitTag.get();
        if (str != null) {
            this.explicitTag.remove();
            return str;
        }
        return null;
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void json(String str) {
        if (CommonUtil.isEmpty(str)) {
            debugObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            String trim = str.trim();
            if (trim.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                debugObject(new JSONObject(trim).toString(2));
            } else if (trim.startsWith(StringDecoder.decode(new byte[]{}, new byte[]{}))) {
                debugObject(new JSONArray(trim).toString(2));
            } else {
                errorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
            }
        } catch (JSONException e) {
            errorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void xml(String str) {
        if (CommonUtil.isEmpty(str)) {
            debugObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            StreamSource streamSource = new StreamSource(new StringReader(str));
            StreamResult streamResult = new StreamResult(new StringWriter());
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            try {
                // keep the transformer from loading external DTDs and stylesheets
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            } catch (IllegalArgumentException ignored) {
                // the processor does not support these attributes
            }
            Transformer newTransformer = transformerFactory.newTransformer();
            newTransformer.setOutputProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            newTransformer.setOutputProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            newTransformer.transform(streamSource, streamResult);
            debugObject(streamResult.getWriter().toString().replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (TransformerException e) {
            errorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void i(String str, Object... objArr) {
        logInternal(4, null, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void v(String str, Object... objArr) {
        logInternal(2, null, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void wtf(String str, Object... objArr) {
        logInternal(7, null, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void debugObject(Object obj) {
        logInternal(3, null, CommonUtil.toString(obj), new Object[0]);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void e(Throwable th, String str, Object... objArr) {
        logInternal(6, th, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void w(String str, Object... objArr) {
        logInternal(5, null, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void errorMessage(String str, Object... objArr) {
        e(null, str, objArr);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void d(String str, Object... objArr) {
        logInternal(3, null, str, objArr);
    }

    public final String formatMessage(String str, Object... objArr) {
        return (objArr == null || objArr.length == 0) ? str : String.format(str, objArr);
    }

    public final synchronized void logInternal(int i, Throwable th, String str, Object... objArr) {
        CommonUtil.checkNotNull(str);
        log(i, popTag(), formatMessage(str, objArr), th);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public synchronized void log(int i, String str, String str2, Throwable th) {
        if (th != null) {
            if (str2 != null) {
                str2 = str2 + StringDecoder.decode(new byte[]{}, new byte[]{}) + CommonUtil.getStackTraceString(th);
            }
        }
        if (th != null && str2 == null) {
            str2 = CommonUtil.getStackTraceString(th);
        }
        if (CommonUtil.isEmpty(str2)) {
            str2 = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        for (LogTree logTree : this.trees) {
            if (logTree.isLoggable(i, str)) {
                logTree.log(i, str, str2);
            }
        }
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public synchronized void clear() {
        this.trees.clear();
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public MessagePrinter tag(String str) {
        if (str != null) {
            this.explicitTag.set(str);
        }
        return this;
    }
}
