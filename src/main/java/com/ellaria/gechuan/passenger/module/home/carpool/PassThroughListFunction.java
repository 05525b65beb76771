/*
 * Shared stateless Rx Func1 that casts its argument to List and returns it as is, so a non-list
 * input throws ClassCastException.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import java.util.List;

import rx.functions.Func1;

public final class PassThroughListFunction implements Func1 {
    public static final PassThroughListFunction INSTANCE = new PassThroughListFunction();

    private PassThroughListFunction() {
    }

    // Returns the same list.
    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        return list;
    }
}
