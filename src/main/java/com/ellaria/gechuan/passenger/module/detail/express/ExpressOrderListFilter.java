package com.ellaria.gechuan.passenger.module.detail.express;

import java.util.List;

import m.l.d;

/**
 * Calls ExpressDetailPresenter.filterOrders and returns the argument itself, not a new list.
 */
public final class ExpressOrderListFilter implements d<List, List> {

    public static final ExpressOrderListFilter INSTANCE = new ExpressOrderListFilter();

    @Override
    public final List a(List orders) {
        ExpressDetailPresenter.filterOrders(orders);
        return orders;
    }

    private ExpressOrderListFilter() {
    }
}
