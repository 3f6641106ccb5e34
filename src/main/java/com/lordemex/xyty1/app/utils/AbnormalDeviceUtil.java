package com.lordemex.xyty1.app.utils;

/**
 * The device check the main screen starts 2 s after start: a sensor helper that runs until the main screen
 * closes or "KEY_STOP_SENSOR" stops it.
 */
public class AbnormalDeviceUtil {

    private static final AbnormalDeviceUtil INSTANCE = new AbnormalDeviceUtil();

    private SensorManagerHelper sensorManagerHelper;

    public static AbnormalDeviceUtil getInstance() {
        return INSTANCE;
    }

    public synchronized void init() {
        if (sensorManagerHelper == null) {
            sensorManagerHelper = new SensorManagerHelper();
        }
    }

    /** null until init(). */
    public synchronized SensorManagerHelper getSensorManagerHelper() {
        return sensorManagerHelper;
    }

    public class SensorManagerHelper {

        /** Stops the check. */
        public void e() {
            synchronized (AbnormalDeviceUtil.this) {
                sensorManagerHelper = null;
            }
        }
    }
}
