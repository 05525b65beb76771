package com.ellaria.gechuan.passenger.module.custom.feedback;

import java.util.List;

import m.l.d;

/** Passes the loaded list on unchanged so its items can be emitted one by one. */
public final class RefreshListFunction implements d {

    /**
     * Stateless, so a single shared instance serves every caller.
     */
    public static final RefreshListFunction INSTANCE = new RefreshListFunction();

    private RefreshListFunction() {
    }

    @Override
    public final Object a(Object obj) {
        // This is a cast only. An argument that is not a List throws ClassCastException.
        return (List) obj;
    }
}
