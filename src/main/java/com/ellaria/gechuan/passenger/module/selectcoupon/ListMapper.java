package com.ellaria.gechuan.passenger.module.selectcoupon;

import java.util.List;

// Hands the loaded list on unchanged so its items can be emitted one by one.
public final class ListMapper implements m.l.d {
    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    /**
     * Only casts, so an input that is not a List throws ClassCastException.
     */
    @Override
    public final Object a(Object thiz) {
        return (List) thiz;
    }
}
