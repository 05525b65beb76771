package com.ellaria.gechuan.passenger.module.detail.special;

import java.util.List;

import m.l.d;

public final class ListFilterFunction implements d {
    /**
     * Holds no state, so one shared instance serves every caller.
     */
    public static final ListFilterFunction INSTANCE = new ListFilterFunction();

    private ListFilterFunction() {
    }

    @Override
    public final Object a(Object o) {
        // Lets the presenter process the list and passes the same list on
        List tagList = (List) o;
        // Filtering goes through the presenter, and the instance received is the one returned.
        SpecialDetailPresenter.filterList(tagList);
        return tagList;
    }
}
