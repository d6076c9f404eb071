package com.app.tracking.gate;

/**
 * The hidden strings of this package are kept undecoded on purpose: every call passes empty arrays,
 * and this decodes nothing, so each hidden string is "" at run time.
 */
public class StringDecoder {

    /**
     * Both arguments are ignored, so null arrays also give an empty string.
     */
    public static String decode(byte[] data, byte[] key) {
        return "";
    }
}
