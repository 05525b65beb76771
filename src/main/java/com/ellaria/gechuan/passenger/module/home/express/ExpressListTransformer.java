package com.ellaria.gechuan.passenger.module.home.express;

import java.util.List;

import rx.functions.Func1;

// Passes the list on unchanged, for flatMapIterable.
public final class ExpressListTransformer implements Func1 {
    public static final ExpressListTransformer INSTANCE = new ExpressListTransformer();

    private ExpressListTransformer() {
    }

    @Override
    public final Object call(Object value) {
        // A value that is not a List throws ClassCastException here.
        List list = (List) value;
        return list;
    }
}
