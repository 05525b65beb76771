package com.ellaria.gechuan.passenger.module.detail.carpool;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless singleton. call() returns the same List object. Input that is not a List throws
 * ClassCastException.
 */
public final class ListFilterFunction implements Func1 {
    public static final ListFilterFunction INSTANCE = new ListFilterFunction();

    private ListFilterFunction() {}

    @Override
    public final Object call(Object o) {
        List list = (List) o;
        return list;
    }
}
