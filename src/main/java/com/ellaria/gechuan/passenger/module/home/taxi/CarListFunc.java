/*
 * Shared stateless Func1 that casts its argument to List and returns that same object, so any
 * non-List argument throws ClassCastException.
 */
package com.ellaria.gechuan.passenger.module.home.taxi;

import java.util.List;

import rx.functions.Func1;

/**
 * 将车辆列表原样返回，用于逐个展开
 */
public final class CarListFunc implements Func1 {
    public static final CarListFunc INSTANCE = new CarListFunc();

    private CarListFunc() {}

    @Override
    public final Object call(Object value) {
        List list = (List) value;
        return list;
    }
}
