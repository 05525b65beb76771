package com.ellaria.gechuan.passenger.module.coupon;

import java.util.List;

import m.l.d;

// Hands a loaded page on as the iterable of its items.
public final class FirstPageMapper implements d {
    public static final FirstPageMapper INSTANCE = new FirstPageMapper();

    private FirstPageMapper() {
    }

    @Override
    public final Object a(Object it) {
        List list = (List) it;
        return list;
    }
}
