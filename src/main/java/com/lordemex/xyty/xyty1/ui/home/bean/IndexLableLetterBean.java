package com.lordemex.xyty.xyty1.ui.home.bean;

import java.io.Serializable;

/** A label (tag) that can be attached to a post, indexed by the first letter of its name. */
public class IndexLableLetterBean implements Serializable {
    private String id;
    private String name;
    private String letter;

    public IndexLableLetterBean(String id, String name, String letter) {
        this.id = id;
        this.name = name;
        this.letter = letter;
    }

    public String getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    public String getLetter() {
        return letter;
    }
}
