/*
 * Turns the first history page into its items for flatMapIterable in HistoryPresenter.refresh.
 * call casts the emitted Object to a raw List, passes it through asRefreshIterable and returns
 * that same list. A value that is not a List throws ClassCastException.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.data.entity.InvoiceHistoryEntity;

import java.util.List;

import rx.functions.Func1;

public final class HistoryListInitializer implements Func1<Object, List<InvoiceHistoryEntity>> {

    public static final HistoryListInitializer INSTANCE;

    private HistoryListInitializer() {
    }

    static {
        INSTANCE = new HistoryListInitializer();
    }

    @Override
    public final List<InvoiceHistoryEntity> call(Object p1) {
        List list = (List) p1;
        HistoryPresenter.asRefreshIterable(list);
        return list;
    }
}
