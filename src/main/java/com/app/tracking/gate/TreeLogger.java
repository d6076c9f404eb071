package com.app.tracking.gate;

import android.util.Log;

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
        String tag = this.explicitTag.get();
        if (tag != null) {
            this.explicitTag.remove();
            return tag;
        }
        return null;
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void json(String json) {
        if (CommonUtil.isEmpty(json)) {
            debugObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            String trim = json.trim();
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
    public void xml(String xml) {
        if (CommonUtil.isEmpty(xml)) {
            debugObject(StringDecoder.decode(new byte[]{}, new byte[]{}));
            return;
        }
        try {
            StreamSource streamSource = new StreamSource(new StringReader(xml));
            StreamResult streamResult = new StreamResult(new StringWriter());
            TransformerFactory transformerFactory = TransformerFactory.newInstance();
            try {
                // keep the transformer from loading external DTDs and stylesheets
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalDTD", "");
                transformerFactory.setAttribute("http://javax.xml.XMLConstants/property/accessExternalStylesheet", "");
            } catch (IllegalArgumentException ignored) {
                // the processor does not support these attributes
            }
            Transformer transformer = transformerFactory.newTransformer();
            transformer.setOutputProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            transformer.setOutputProperty(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{}));
            transformer.transform(streamSource, streamResult);
            debugObject(streamResult.getWriter().toString().replaceFirst(StringDecoder.decode(new byte[]{}, new byte[]{}), StringDecoder.decode(new byte[]{}, new byte[]{})));
        } catch (TransformerException e) {
            errorMessage(StringDecoder.decode(new byte[]{}, new byte[]{}));
        }
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void i(String message, Object... args) {
        logInternal(Log.INFO, null, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void v(String message, Object... args) {
        logInternal(Log.VERBOSE, null, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void wtf(String message, Object... args) {
        logInternal(Log.ASSERT, null, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void debugObject(Object object) {
        logInternal(Log.DEBUG, null, CommonUtil.toString(object));
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void e(Throwable throwable, String message, Object... args) {
        logInternal(Log.ERROR, throwable, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void w(String message, Object... args) {
        logInternal(Log.WARN, null, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void errorMessage(String message, Object... args) {
        e(null, message, args);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public void d(String message, Object... args) {
        logInternal(Log.DEBUG, null, message, args);
    }

    public final String formatMessage(String message, Object... args) {
        return (args == null || args.length == 0) ? message : String.format(message, args);
    }

    public final synchronized void logInternal(int priority, Throwable throwable, String message, Object... args) {
        CommonUtil.checkNotNull(message);
        log(priority, popTag(), formatMessage(message, args), throwable);
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public synchronized void log(int priority, String tag, String message, Throwable throwable) {
        if (throwable != null) {
            if (message != null) {
                message = message + StringDecoder.decode(new byte[]{}, new byte[]{}) + CommonUtil.getStackTraceString(throwable);
            }
        }
        if (throwable != null && message == null) {
            message = CommonUtil.getStackTraceString(throwable);
        }
        if (CommonUtil.isEmpty(message)) {
            message = StringDecoder.decode(new byte[]{}, new byte[]{});
        }
        for (LogTree logTree : this.trees) {
            if (logTree.isLoggable(priority, tag)) {
                logTree.log(priority, tag, message);
            }
        }
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public synchronized void clear() {
        this.trees.clear();
    }

    @Override // com.app.tracking.gate.MessagePrinter
    public MessagePrinter tag(String tag) {
        if (tag != null) {
            this.explicitTag.set(tag);
        }
        return this;
    }
}
