package com.app.tracking.gate;

/**
 * Declares no callbacks; the callers in GameMainActivity pass null for it.
 */
public interface AdListener {
}
