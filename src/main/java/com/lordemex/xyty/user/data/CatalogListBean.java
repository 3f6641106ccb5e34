package com.lordemex.xyty.user.data;

/** The catalogue the server sends. */
public class CatalogListBean {
}
