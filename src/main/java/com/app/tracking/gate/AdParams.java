package com.app.tracking.gate;

public class AdParams {
    public final AdData adData;

    public AdParams(AdData adData) {
        this.adData = adData;
    }

    /**
     * Same as the constructor; the AdData is held by reference, not copied.
     */
    public static AdParams create(AdData adData) {
        return new AdParams(adData);
    }
}
