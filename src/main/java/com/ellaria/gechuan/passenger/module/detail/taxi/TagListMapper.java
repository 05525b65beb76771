package com.ellaria.gechuan.passenger.module.detail.taxi;

import java.util.List;

import m.l.d;

public  final class TagListMapper implements d {
    public static final TagListMapper INSTANCE = new TagListMapper();

    private TagListMapper() {
    }

    /**
     * Returns the input unchanged after a cast to List. Any non-List input throws
     * ClassCastException.
     */
    @Override
    public final Object a(Object obj) {
        final List tagEntities = (List) obj;
        return tagEntities;
    }
}
