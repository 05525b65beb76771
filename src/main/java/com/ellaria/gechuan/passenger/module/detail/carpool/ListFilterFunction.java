package com.ellaria.gechuan.passenger.module.detail.carpool;

import java.util.List;

import m.l.d;

/**
 * Stateless singleton. a() hands the List to CarpoolDetailPresenter.filterList and returns the
 * same object. Input that is not a List throws ClassCastException.
 */
public final class ListFilterFunction implements d {
    public static final ListFilterFunction INSTANCE = new ListFilterFunction();

    private ListFilterFunction() {}

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        CarpoolDetailPresenter.filterList(list);
        return list;
    }
}
