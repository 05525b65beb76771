/*
 * Used by loadMore's flatMapIterable to treat the loaded value as a list of BillingEntity, so that
 * each entity is emitted on its own.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.data.entity.BillingEntity;

import java.util.List;

import rx.functions.Func1;

public final class LoadMoreIterableMapper implements Func1<Object, List<BillingEntity>> {
    public static final LoadMoreIterableMapper INSTANCE = new LoadMoreIterableMapper();

    private LoadMoreIterableMapper() {
    }

    @Override
    public final List<BillingEntity> call(Object obj) {
        // An unchecked cast: a non-List value throws ClassCastException, which reaches loadMore's
        // error handler.
        return (List) obj;
    }
}
