/*
 * Shared single-instance Func1 that casts its input to a raw List and returns it in its original
 * order as a List of TagEntity; element types are not checked.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.passenger.data.entity.TagEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListSortFunction implements Func1<Object, List<TagEntity>> {
    public static final ListSortFunction INSTANCE = new ListSortFunction();

    private ListSortFunction() {
    }

    @Override
    public final List<TagEntity> call(Object o) {
        // Passes the same list on
        List tagList = (List) o;
        return tagList;
    }
}
