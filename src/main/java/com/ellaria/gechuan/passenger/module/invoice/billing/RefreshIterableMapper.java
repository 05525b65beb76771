package com.ellaria.gechuan.passenger.module.invoice.billing;

import java.util.List;

import m.l.d;

public final class RefreshIterableMapper implements d {
    public static final RefreshIterableMapper INSTANCE = new RefreshIterableMapper();

    private RefreshIterableMapper() {
    }

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
