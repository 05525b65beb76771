package com.ellaria.gechuan.passenger.module.selectairport;

import com.ellaria.gechuan.passenger.data.entity.AirportEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Hands each emitted list on as an {@link Iterable}, so that its items are emitted one by one.
 */
public final class FlattenListFunc implements Func1<Object, List<AirportEntity>> {
    public static final FlattenListFunc INSTANCE = new FlattenListFunc();

    private FlattenListFunc() {
    }

    /**
     * This only casts. A value that is not a List throws ClassCastException, and null is passed on
     * unchanged.
     */
    @Override
    public final List<AirportEntity> call(Object addressEntities) {
        return (List) addressEntities;
    }
}
