/*
 * Lets HistoryPresenter.loadMore flatten a page into its items. call casts the emitted Object to a
 * raw List, runs it through asLoadMoreIterable, discards that result and returns the same list.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.data.entity.InvoiceHistoryEntity;

import java.util.List;

import rx.functions.Func1;

public final class HistoryListMapper implements Func1<Object, List<InvoiceHistoryEntity>> {
    public static final HistoryListMapper INSTANCE;

    private HistoryListMapper() {
    }

    static {
        INSTANCE = new HistoryListMapper();
    }

    @Override
    public final List<InvoiceHistoryEntity> call(Object p1) {
        List list = (List) p1;
        HistoryPresenter.asLoadMoreIterable(list);
        return list;
    }
}
