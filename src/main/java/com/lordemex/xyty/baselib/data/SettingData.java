package com.lordemex.xyty.baselib.data;

/** One push setting of a sport: an event type and whether it is selected (1) or not (0). */
public class SettingData {
    private int eventType;
    private int isSelect;

    public SettingData(int eventType, int isSelect) {
        this.eventType = eventType;
        this.isSelect = isSelect;
    }

    public int getEventType() {
        return eventType;
    }

    public int getIsSelect() {
        return isSelect;
    }
}
