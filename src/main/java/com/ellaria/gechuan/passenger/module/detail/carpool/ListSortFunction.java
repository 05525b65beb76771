package com.ellaria.gechuan.passenger.module.detail.carpool;

import java.util.List;

import m.l.d;

/**
 * Stateless singleton. a() passes the given List to CarpoolDetailPresenter.sortList and returns
 * that same list object.
 */
public final class ListSortFunction implements d {
    public static final ListSortFunction INSTANCE = new ListSortFunction();

    private ListSortFunction() {}

    @Override
    public final Object a(Object o) {
        List list = (List) o;
        CarpoolDetailPresenter.sortList(list);
        return list;
    }
}
