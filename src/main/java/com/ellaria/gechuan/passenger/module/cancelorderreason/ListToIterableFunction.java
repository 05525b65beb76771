package com.ellaria.gechuan.passenger.module.cancelorderreason;

import java.util.List;

import m.l.d;

/**
 * Stateless, so the single shared INSTANCE serves every call.
 */
public final class ListToIterableFunction implements d {
    public static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    @Override
    public final Object a(Object it) {
        // A pure cast; the list passes through unchanged, and a non-List input throws
        // ClassCastException.
        List it2 = (List) it;
        return it2;
    }
}
