package com.app.tracking.gate;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.util.Log;

import java.util.ArrayDeque;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class LoggingTest {

    @Before
    public void reset() {
        // Reset the static switch so every test starts with Logger quiet.
        Logger.enabled = false;
        // Re-init so ChunkedLogger reaches logcat through the registry in each test.
        ChunkedLogger.init();
    }

    static ShadowLog.LogItem last() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogs();
        return logs.get(logs.size() - 1);
    }

    @Test
    public void chunkedLoggerReachesLogcatThroughTheRegistry() {
        ChunkedLogger.log("%d of %d", 1, 2);
        assertEquals(Log.DEBUG, last().type);
        assertEquals("1 of 2", last().msg);
        // The Object cast picks the tag-and-value overload rather than the format-and-arguments
        // one.
        ChunkedLogger.log("T", (Object) 5);
        assertEquals("T", last().tag);
        assertEquals("5", last().msg);

        ChunkedLogger.log("T", "tagged");
        assertEquals("T", last().tag);
        assertEquals("tagged", last().msg);
        ChunkedLogger.log("untagged");
        // With no tag given, the entry's tag is empty.
        assertEquals("", last().tag);

        // A throwable makes the entry an error, with the stack trace after the message.
        ChunkedLogger.log("T", (Object) "boom", new IllegalStateException("why"));
        assertEquals(Log.ERROR, last().type);
        assertTrue(last().msg.startsWith("boom") && last().msg.contains("IllegalStateException: why"));
    }

    @Test
    public void treeLoggerLevelsJsonAndXml() {
        LogRegistry.printer.w("careful");
        assertEquals(Log.WARN, last().type);
        LogRegistry.printer.json("{\"a\":1}");
        // Valid JSON is pretty-printed with a two-space indent.
        assertEquals("{\n  \"a\": 1\n}", last().msg);
        // every text is read as an object: an array is an error
        LogRegistry.printer.json("[1]");
        assertEquals(Log.ERROR, last().type);
        LogRegistry.printer.xml("");
        // Even empty XML is logged, at debug level.
        assertEquals(Log.DEBUG, last().type);
    }

    @Test
    public void logChunkedSplitsLongMessages() {
        char[] text = new char[3001];
        Arrays.fill(text, 'x');
        ChunkedLogger.logChunked("P", new String(text), 2);
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag(ChunkedLogger.tag);
        assertEquals(2, logs.size());
        assertEquals(3001, logs.get(0).msg.length());
        assertEquals("Px", logs.get(1).msg);
        assertEquals(Log.INFO, logs.get(1).type);
    }

    @Test
    public void loggerPrintsOnlyWhenEnabled() {
        // Logger stays silent until enable is called.
        Logger.info("quiet");
        assertTrue(ShadowLog.getLogs().stream().noneMatch(item -> item.msg.equals("quiet")));
        Logger.enable();
        Logger.log("loud");
        assertEquals("loud", last().msg);
        // The queue is logged as errors in order, so the last entry is its tail.
        ChunkedLogger.logQueue(new ArrayDeque<>(Arrays.asList("q1", "q2")));
        assertEquals(Log.ERROR, last().type);
        assertEquals("q2", last().msg);
    }
}
