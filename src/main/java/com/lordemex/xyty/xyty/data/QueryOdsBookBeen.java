package com.lordemex.xyty.xyty.data;

/** One odds company. */
public class QueryOdsBookBeen {
    public String bookId;
    public String bookName;
}
