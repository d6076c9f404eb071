package com.app.tracking.gate;

import android.util.Log;

public class LogcatPrinter implements LogPrinter {
    public static final String tag = StringDecoder.decode(new byte[]{}, new byte[]{});

    @Override // com.app.tracking.gate.LogPrinter
    public void println(int i, String str, String str2) {
        CommonUtil.checkNotNull(str2);
        if (str == null) {
            str = tag;
        }
        Log.println(i, str, str2);
    }
}
