package com.ellaria.gechuan.passenger.module.needhelp;

import java.util.List;

import m.l.d;

/**
 * Passes the tag list on unchanged so it can be flattened into single tags.
 */
public final class TagListFunc implements d {

    public final static TagListFunc INSTANCE = new TagListFunc();

    private TagListFunc() {
    }

    /**
     * Returns the same list object. A non-List input fails with ClassCastException.
     */
    @Override
    public final Object a(Object t) {
        List tagList = (List) (t);
        return tagList;
    }
}
