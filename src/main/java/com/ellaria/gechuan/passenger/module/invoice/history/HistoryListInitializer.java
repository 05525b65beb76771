package com.ellaria.gechuan.passenger.module.invoice.history;

import java.util.List;

import m.l.d;

public final class HistoryListInitializer implements d {

    public static final HistoryListInitializer INSTANCE;

    private HistoryListInitializer() {
    }

    static {
        INSTANCE = new HistoryListInitializer();
    }

    /**
     * Used by refresh(). Returns the first-page list itself, cast back from Object.
     */
    @Override
    public final Object a(Object p1) {
        List list = (List) p1;
        HistoryPresenter.asRefreshIterable(list);
        return list;
    }
}
