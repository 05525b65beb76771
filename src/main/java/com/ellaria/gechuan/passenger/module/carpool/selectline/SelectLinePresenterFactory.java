/*
 * On each get, returns the SelectLineView held by a SelectLineModule. Preconditions.checkNotNull
 * throws NullPointerException if the module holds null, so anything using this factory never
 * receives a null view.
 */
package com.ellaria.gechuan.passenger.module.carpool.selectline;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class SelectLinePresenterFactory implements Factory<SelectLineView> {
    private final SelectLineModule module;

    public SelectLinePresenterFactory(SelectLineModule selectLineModule) {
        this.module = selectLineModule;
    }

    public static Factory<SelectLineView> create(SelectLineModule selectLineModule) {
        return new SelectLinePresenterFactory(selectLineModule);
    }

    @Override
    public SelectLineView get() {
        SelectLineView view = this.module.getPresenter();
        Preconditions.checkNotNull(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
