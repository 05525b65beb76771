package com.ellaria.gechuan.passenger.module.home.express;

import java.util.List;

import m.l.d;

// Hands the list to the presenter and passes it on unchanged.
public final class ExpressListTransformer implements d {
    public static final ExpressListTransformer INSTANCE = new ExpressListTransformer();

    private ExpressListTransformer() {
    }

    @Override
    public final Object a(Object value) {
        // A value that is not a List throws ClassCastException here; null passes the cast and
        // still reaches access$2000.
        List list = (List) value;
        ExpressHomePresenter.access$2000(list);
        return list;
    }
}
