/*
 * Keeps the given list reference without copying it, so later edits to that list show through the
 * getter.
 */
package com.lordemex.xyty.baselib.api.entity;

import java.util.List;

/** The odds company list the user saves. */
public class ComitBookReqBody {
    private final List<ComitBookBean> comitBookList;

    public ComitBookReqBody(List<ComitBookBean> comitBookList) {
        this.comitBookList = comitBookList;
    }

    public List<ComitBookBean> getComitBookList() {
        return comitBookList;
    }
}
