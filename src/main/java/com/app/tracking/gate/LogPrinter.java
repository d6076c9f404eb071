package com.app.tracking.gate;

/**
 * The sink that a LogTree hands each message to.
 */
public interface LogPrinter {

    void println(int priority, String tag, String message);
}
