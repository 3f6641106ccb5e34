/*
 * Holds the material list's query parameters; sort is fixed when the object is built, while
 * filters and sportType can change between queries.
 */
package com.lordemex.xyty.xyty2.model.entity;

/** The material list's query: sort order, sub-filters (comma-separated ids) and sport type. */
public class SelectorFilter {
    private String sort;
    /**
     * Null until setFilters or setSportType is called, so unset parameters read as null.
     */
    private String filters;
    private String sportType;

    public SelectorFilter(String sort) {
        this.sort = sort;
    }

    public String getSort() {
        return sort;
    }

    public String getFilters() {
        return filters;
    }

    public void setFilters(String filters) {
        this.filters = filters;
    }

    public String getSportType() {
        return sportType;
    }

    public void setSportType(String sportType) {
        this.sportType = sportType;
    }
}
