package com.ellaria.gechuan.passenger.module.home.special;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless rx mapper. It emits the car type list it gets, the same instance.
 */
public final class CarTypeListTransform implements Func1 {
    public static final CarTypeListTransform INSTANCE = new CarTypeListTransform();

    private CarTypeListTransform() {}

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        return list;
    }
}
