package com.lordemex.xyty.xyty2.model.entity;

import java.util.List;

/** The sub-filter of a sport on the material list: the leagues one may pick. */
public class MaterialFilterGroup {
    private List<Item> items;

    public List<Item> getItems() {
        return items;
    }

    public static class Item {
        private String id;
        private String name;

        public String getId() {
            return id;
        }

        public String getName() {
            return name;
        }
    }
}
