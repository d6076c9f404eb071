package com.app.tracking.gate;

public class LogRegistry {
    /**
     * One process-wide printer; adapters planted here serve everyone who logs through it.
     */
    public static final MessagePrinter printer = new TreeLogger();

    public static void addAdapter(LogTree logTree) {
        printer.plant(logTree);
    }
}
