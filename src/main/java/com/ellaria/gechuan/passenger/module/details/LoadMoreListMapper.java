package com.ellaria.gechuan.passenger.module.details;

import java.util.List;

import m.l.d;

// Hands the received list on unchanged so its items are emitted one by one.
public final class LoadMoreListMapper implements d {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final LoadMoreListMapper INSTANCE = new LoadMoreListMapper();

    private LoadMoreListMapper() {
    }

    @Override
    public final Object a(Object received) {
        List list = (List) received;
        return list;
    }
}
