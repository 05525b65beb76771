/*
 * Casts each untyped Rx emission to a List<AdEntity> so flatMapIterable can emit one ad per item;
 * a non-List value throws ClassCastException, and elements are not checked here.
 */
package com.ellaria.gechuan.passenger.module.detail.taxi;

import com.ellaria.gechuan.view.admanager.AdEntity;

import java.util.List;

import rx.functions.Func1;

public final class AdFixedListMapper implements Func1<Object, List<AdEntity>> {
    public static final AdFixedListMapper INSTANCE = new AdFixedListMapper();

    private AdFixedListMapper() {
    }

    @Override
    public final List<AdEntity> call(Object obj) {
        final List listEntities = (List) obj;
        return listEntities;
    }
}
