package com.ellaria.gechuan.passenger.module.selectairport;

import java.util.List;

import m.l.d;

/**
 * Hands each emitted list on as an {@link Iterable}, so that its items are emitted one by one.
 */
public final class FlattenListFunc implements d {
    public static final FlattenListFunc INSTANCE = new FlattenListFunc();

    private FlattenListFunc() {
    }

    /**
     * This only casts. A value that is not a List throws ClassCastException, and null is passed on
     * unchanged.
     */
    @Override
    public final Object a(Object addressEntities) {
        return (List) addressEntities;
    }
}
