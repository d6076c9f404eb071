package com.app.tracking.gate;

public class AppConfig {
    /**
     * Static and mutable, so one switch serves the whole process.
     */
    public static boolean debug = false;
}
