package com.lordemex.xyty.baselib.data;

import java.io.Serializable;

/**
 * One calling area of the country-code picker: its code (86, 852, ...) and its name.
 */
public class UserAreaNo implements Serializable {

    private int stateCode;
    private String zhName;

    public UserAreaNo(int stateCode, String zhName) {
        this.stateCode = stateCode;
        this.zhName = zhName;
    }

    public int getStateCode() {
        return stateCode;
    }

    public String getZhName() {
        return zhName;
    }
}
