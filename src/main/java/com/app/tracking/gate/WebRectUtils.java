/*
 * Reads a screen position out of JavaScript run in a WebView. The script is wrapped in a decoded
 * prefix and suffix, and its string result is split into numbers that fill a Rect. Only left and
 * top are set, and bad input gives an empty Rect.
 */
package com.app.tracking.gate;

import android.graphics.Rect;
import android.os.Build;
import android.webkit.ValueCallback;
import android.webkit.WebView;

public class WebRectUtils {
    public static Rect toRect(String rect) {
        return parseRect(rect);
    }
    /**
     * The callback is only reached on KitKat or newer with a usable result; on older devices
     * nothing runs and the callback is never called.
     */
    public static void evaluateRect(WebView webView, String javascript, RectCallback callback){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            webView.evaluateJavascript(StringDecoder.decode(new byte[]{}, new byte[]{}) + javascript + StringDecoder.decode(new byte[]{}, new byte[]{}), new ValueCallback<String>() {
                @Override
                public void onReceiveValue(String value) {
                    // A null or empty result, or one equal to the decoded marker, is dropped
                    // without calling the callback.
                    if(value != null && !value.isEmpty() && !StringDecoder.decode(new byte[]{}, new byte[]{}).equals(value)){
                        Rect rect = toRect(value);
                        if(callback != null){
                            callback.onRect(rect);
                        }
                    }
                }
            });
        }
    }

    public interface RectCallback{
        void onRect(Rect rect);
    }

    /**
     * Splits on a decoded separator and parses the first two parts into left and top; right and
     * bottom stay 0.
     */
    public static Rect parseRect(String rect) {
        try {
            Rect m_rect = new Rect();
            String[] s = rect.split(StringDecoder.decode(new byte[]{}, new byte[]{}));
            m_rect.left = Integer.parseInt(s[0]);
            m_rect.top = Integer.parseInt(s[1]);
            return m_rect;
        }catch (Exception e){
            e.printStackTrace();
        }
        return new Rect();
    }
}
