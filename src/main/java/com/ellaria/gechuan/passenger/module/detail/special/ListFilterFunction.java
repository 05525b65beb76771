/*
 * Shared single-instance Func1 that casts its input to a raw List and returns it unchanged as a
 * List of AdEntity; a non-List throws ClassCastException, while null passes through.
 */
package com.ellaria.gechuan.passenger.module.detail.special;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

public final class ListFilterFunction implements Func1<Object, List<AdEntity>> {
    public static final ListFilterFunction INSTANCE = new ListFilterFunction();

    private ListFilterFunction() {
    }

    @Override
    public final List<AdEntity> call(Object o) {
        // Passes the same list on
        List tagList = (List) o;
        return tagList;
    }
}
