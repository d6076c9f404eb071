package com.app.tracking.gate;

import android.util.Log;

public class LogcatPrinter implements LogPrinter {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override // com.app.tracking.gate.LogPrinter
    public void println(int priority, String tag, String message) {
        CommonUtil.checkNotNull(message);
        if (tag == null) {
            tag = LogcatPrinter.tag;
        }
        Log.println(priority, tag, message);
    }
}
