package com.ellaria.gechuan.passenger.module.home.carpool;

import java.util.List;

import m.l.d;

/**
 * A stateless singleton; use INSTANCE, since the constructor is private.
 */
public final class PassThroughListFunction implements d {
    public static final PassThroughListFunction INSTANCE = new PassThroughListFunction();

    private PassThroughListFunction() {
    }

    // Hands the list to the presenter and returns the same list.
    @Override
    public final Object a(Object obj) {
        // Any input that is not a List fails here with ClassCastException.
        List list = (List) obj;
        CarpoolHomePresenter.access$2000(list);
        return list;
    }
}
