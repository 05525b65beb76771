package com.ellaria.gechuan.passenger.module.selectcoupon;

import com.ellaria.gechuan.passenger.data.entity.CouponEntity;

import java.util.List;

// Hands the loaded list on unchanged so its items can be emitted one by one.
public final class ListMapper implements rx.functions.Func1<Object, List<CouponEntity>> {
    public static final ListMapper INSTANCE = new ListMapper();

    private ListMapper() {
    }

    /**
     * Only casts, so an input that is not a List throws ClassCastException.
     */
    @Override
    public final List<CouponEntity> call(Object thiz) {
        return (List) thiz;
    }
}
