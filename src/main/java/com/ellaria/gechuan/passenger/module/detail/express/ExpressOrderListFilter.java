/*
 * Identity Func1 for RxJava chains: it returns the given raw List retyped as List<AdEntity>
 * through an unchecked conversion, so element types are never checked.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Returns the argument itself, not a new list.
 */
public final class ExpressOrderListFilter implements Func1<List, List<AdEntity>> {

    public static final ExpressOrderListFilter INSTANCE = new ExpressOrderListFilter();

    @Override
    public final List<AdEntity> call(List orders) {
        return orders;
    }

    private ExpressOrderListFilter() {
    }
}
