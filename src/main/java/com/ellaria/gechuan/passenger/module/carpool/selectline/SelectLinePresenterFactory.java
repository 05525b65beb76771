package com.ellaria.gechuan.passenger.module.carpool.selectline;

import h.b.b;
import h.b.d;

/**
 * Supplies the SelectLineView stored in SelectLineModule; the message passed with it states that a
 * null return is not allowed.
 */
public final class SelectLinePresenterFactory implements b<SelectLineView> {
    private final SelectLineModule module;

    public SelectLinePresenterFactory(SelectLineModule selectLineModule) {
        this.module = selectLineModule;
    }

    public static b<SelectLineView> create(SelectLineModule selectLineModule) {
        return new SelectLinePresenterFactory(selectLineModule);
    }

    @Override
    public SelectLineView get() {
        SelectLineView view = this.module.getPresenter();
        d.b(view, "Cannot return null from a non-@Nullable @Provides method");
        return view;
    }
}
