package com.ellaria.gechuan.passenger.module.detail.express;

import java.util.List;

import m.l.d;

/**
 * Calls ExpressDetailPresenter.sortOrders and returns the argument itself, not a new list.
 */
public final class ExpressOrderListSorter implements d<List, List> {

    public static final ExpressOrderListSorter INSTANCE = new ExpressOrderListSorter();

    @Override
    public final List a(List orders) {
        ExpressDetailPresenter.sortOrders(orders);
        return orders;
    }

    private ExpressOrderListSorter() {
    }
}
