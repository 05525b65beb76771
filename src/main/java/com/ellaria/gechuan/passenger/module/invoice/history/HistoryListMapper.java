package com.ellaria.gechuan.passenger.module.invoice.history;

import java.util.List;

import m.l.d;

public final class HistoryListMapper implements d {
    public static final HistoryListMapper INSTANCE;

    private HistoryListMapper() {
    }

    static {
        INSTANCE = new HistoryListMapper();
    }

    /**
     * Used by loadMore(). Returns the loaded page's list itself, cast back from Object.
     */
    @Override
    public final Object a(Object p1) {
        List list = (List) p1;
        HistoryPresenter.asLoadMoreIterable(list);
        return list;
    }
}
