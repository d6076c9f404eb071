package com.app.tracking.gate;

/**
 * One ad request: the slot to fill, and whether its show time is recorded.
 */
public class AdData {
    public final String slotId;
    public final boolean recordShowTime;

    public AdData(String slotId, boolean recordShowTime) {
        this.slotId = slotId;
        this.recordShowTime = recordShowTime;
    }

    public String getSlotId() {
        return slotId;
    }

    public boolean shouldRecordShowTime() {
        return recordShowTime;
    }
}
