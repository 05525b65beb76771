/*
 * Casts each value to a List of TagEntity so that flatMapIterable in the presenter can emit its
 * entries one at a time.
 */
package com.ellaria.gechuan.passenger.module.cancelorderreason;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListToIterableFunction implements Func1<Object, List<TagEntity>> {
    public static final ListToIterableFunction INSTANCE = new ListToIterableFunction();

    private ListToIterableFunction() {
    }

    @Override
    public final List<TagEntity> call(Object it) {
        // The cast is unchecked: a non-List input throws ClassCastException, and null comes back
        // as null.
        List it2 = (List) it;
        return it2;
    }
}
