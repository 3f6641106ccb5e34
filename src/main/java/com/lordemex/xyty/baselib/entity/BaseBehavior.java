package com.lordemex.xyty.baselib.entity;

/** A user behaviour record to upload: its type names the path, getUpStr() is the JSON body. */
public abstract class BaseBehavior {

    public abstract BehaviorType getBevaviorTypeName();

    public abstract String getUpStr();

    /** The kind of a behaviour record and the path it is uploaded to. */
    public interface BehaviorType {
        String getUpUrl();
    }
}
