package com.app.tracking.gate;

/**
 * The front used by loggers: plant adds a destination, and tag returns a printer for the given
 * tag.
 */
public interface MessagePrinter {

    void plant(LogTree logTree);

    /**
     * The text is read as a JSON object, so an array is logged as an error.
     */
    void json(String json);

    void xml(String xml);

    void i(String message, Object... args);

    void v(String message, Object... args);

    void wtf(String message, Object... args);

    void debugObject(Object object);

    void e(Throwable throwable, String message, Object... args);

    void w(String message, Object... args);

    void errorMessage(String message, Object... args);

    void d(String message, Object... args);

    void log(int priority, String tag, String message, Throwable throwable);

    void clear();

    MessagePrinter tag(String tag);
}
