package com.app.tracking.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Rect;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class WebRectUtilsTest {

    Rect received;

    @Test
    public void parseRectReadsLeftAndTop() {
        // the hidden separator is "": each character is a field
        assertEquals(new Rect(3, 4, 0, 0), WebRectUtils.parseRect("34"));
        // A non-digit field or too few fields give an empty Rect, not an exception.
        assertEquals(new Rect(), WebRectUtils.parseRect("x4"));
        assertEquals(new Rect(), WebRectUtils.parseRect("3"));
    }

    @Test
    public void evaluateRectHandsTheWebViewsAnswerToTheCallback() {
        WebView webView = new WebView(RuntimeEnvironment.getApplication());
        // The script is evaluated as given, and the callback receives the parsed answer.
        WebRectUtils.evaluateRect(webView, "rect()", rect -> received = rect);
        assertEquals("rect()", shadowOf(webView).getLastEvaluatedJavascript());

        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("");
        // An empty answer from the page gives a null Rect, not an empty one.
        assertNull(received);
        shadowOf(webView).getLastEvaluatedJavascriptCallback().onReceiveValue("12");
        assertEquals(new Rect(1, 2, 0, 0), received);
    }
}
