/*
 * Identity Func1 for RxJava chains: the raw List comes back unchanged and in its original order,
 * retyped as List<TagEntity> without any element checks.
 */
package com.ellaria.gechuan.passenger.module.detail.express;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

/**
 * Returns the argument itself, not a new list.
 */
public final class ExpressOrderListSorter implements Func1<List, List<TagEntity>> {

    public static final ExpressOrderListSorter INSTANCE = new ExpressOrderListSorter();

    @Override
    public final List<TagEntity> call(List orders) {
        return orders;
    }

    private ExpressOrderListSorter() {
    }
}
