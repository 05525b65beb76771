package com.ellaria.gechuan.passenger.module.coupon;

import com.ellaria.gechuan.passenger.data.entity.CouponEntity;

import java.util.List;

import rx.functions.Func1;

// Hands a loaded page on as the iterable of its items.
public final class NextPageMapper implements Func1<Object, List<CouponEntity>> {
    public static final NextPageMapper INSTANCE = new NextPageMapper();

    private NextPageMapper() {
    }

    @Override
    public final List<CouponEntity> call(Object it) {
        List list = (List) it;
        return list;
    }
}
