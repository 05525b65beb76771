package com.ellaria.gechuan.passenger.module.invoice.billing;

import java.util.List;

import m.l.d;

public final class LoadMoreIterableMapper implements d {
    public static final LoadMoreIterableMapper INSTANCE = new LoadMoreIterableMapper();

    private LoadMoreIterableMapper() {
    }

    @Override
    public final Object a(Object obj) {
        return (List) obj;
    }
}
