package com.ellaria.gechuan.passenger.module.detail.special;

import java.util.List;

import m.l.d;

public final class ListSortFunction implements d {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ListSortFunction INSTANCE = new ListSortFunction();

    private ListSortFunction() {
    }

    @Override
    public final Object a(Object o) {
        // Lets the presenter process the list and passes the same list on
        List tagList = (List) o;
        // Sorting goes through the presenter, and the instance received is the one returned.
        SpecialDetailPresenter.sortList(tagList);
        return tagList;
    }
}
