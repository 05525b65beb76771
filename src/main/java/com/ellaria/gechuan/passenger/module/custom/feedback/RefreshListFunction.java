package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.data.entity.FeedbackEntity;

import java.util.List;

import rx.functions.Func1;

/** Passes the loaded list on unchanged so its items can be emitted one by one. */
public final class RefreshListFunction implements Func1<Object, List<FeedbackEntity>> {

    /**
     * Stateless, so a single shared instance serves every caller.
     */
    public static final RefreshListFunction INSTANCE = new RefreshListFunction();

    private RefreshListFunction() {
    }

    @Override
    public final List<FeedbackEntity> call(Object obj) {
        // This is a cast only. An argument that is not a List throws ClassCastException.
        return (List) obj;
    }
}
