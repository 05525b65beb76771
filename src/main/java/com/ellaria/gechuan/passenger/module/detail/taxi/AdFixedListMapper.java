package com.ellaria.gechuan.passenger.module.detail.taxi;

import java.util.List;

import m.l.d;

public final class AdFixedListMapper implements d {
    public static final AdFixedListMapper INSTANCE = new AdFixedListMapper();

    private AdFixedListMapper() {
    }

    /**
     * Returns the input unchanged after a cast to List. Any non-List input throws
     * ClassCastException.
     */
    @Override
    public final Object a(Object obj) {
        final List listEntities = (List) obj;
        return listEntities;
    }
}
