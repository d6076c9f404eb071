// Stand-in for the ad-mediation SDK, which is not rebuilt: a load answers at once with one ad, or with
// an error for an empty slot id; showing an ad calls its shown callback.
package com.xiaomi.ad.mediation;

public class MMAdError {
    public final String errorMessage;

    public MMAdError(String errorMessage) {
        this.errorMessage = errorMessage;
    }

    @Override
    public String toString() {
        return "MMAdError: " + errorMessage;
    }

    /** The error for a load with an empty slot id, or null where the slot id is set. */
    public static MMAdError forSlot(String slotId) {
        return slotId == null || slotId.isEmpty() ? new MMAdError("empty slot id") : null;
    }
}
