package com.app.tracking.gate;

/**
 * A log destination: isLoggable can turn a message away, and log writes it.
 */
public interface LogTree {

    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
