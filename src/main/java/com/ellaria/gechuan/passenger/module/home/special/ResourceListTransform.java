package com.ellaria.gechuan.passenger.module.home.special;

import java.util.List;

import rx.functions.Func1;

/**
 * Stateless rx mapper. It emits the resource list it gets, the same instance.
 */
public final class ResourceListTransform implements Func1 {
    public static final ResourceListTransform INSTANCE = new ResourceListTransform();

    private ResourceListTransform() {}

    @Override
    public final Object call(Object obj) {
        List list = (List) obj;
        return list;
    }
}
