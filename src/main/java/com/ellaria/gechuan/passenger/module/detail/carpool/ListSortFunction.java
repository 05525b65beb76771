package com.ellaria.gechuan.passenger.module.detail.carpool;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless singleton. call() returns the given List object itself.
 */
public final class ListSortFunction implements Func1 {
    public static final ListSortFunction INSTANCE = new ListSortFunction();

    private ListSortFunction() {}

    @Override
    public final Object call(Object o) {
        List list = (List) o;
        return list;
    }
}
