package com.ellaria.gechuan.passenger.module.details;

import com.ellaria.gechuan.passenger.data.entity.DetailsEntity;

import java.util.List;

import rx.functions.Func1;

// Hands the received list on unchanged so its items are emitted one by one.
public final class RefreshListMapper implements Func1<Object, List<DetailsEntity>> {
    /**
     * Single shared instance; the class holds no state.
     */
    public static final RefreshListMapper INSTANCE = new RefreshListMapper();

    private RefreshListMapper() {
    }

    @Override
    public final List<DetailsEntity> call(Object received) {
        List list = (List) received;
        return list;
    }
}
