package com.lordemex.xyty.baselib.data;

import java.util.List;

/**
 * One page of a paged list as the server sends it: the rows of page current (from 1), of size
 * rows each, out of total rows in pages pages.
 */
public class PageResponse<T> {
    public List<T> records;
    public int total;
    public int size;
    public int current;
    public int pages;
}
