package com.app.tracking.gate;

public class DefaultLogAdapter implements LogTree {
    public final LogPrinter printer = new LogcatPrinter();

    @Override
    public boolean isLoggable(int priority, String tag) {
        // Lets every priority and tag through to the printer.
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        printer.println(priority, tag, message);
    }
}
