package com.lordemex.xyty.xyty2.util;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.jeremyliao.liveeventbus.LiveEventBus;

/** An app-wide event bus keyed by the event's class; posting works from any thread. */
public class EventUtil {

    public static void post(Object event) {
        LiveEventBus.get(event.getClass().getName()).post(event);
    }

    public static <T> void observe(LifecycleOwner owner, Class<T> type, Observer<T> observer) {
        LiveEventBus.get(type.getName(), type).observe(owner, observer);
    }
}
