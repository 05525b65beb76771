package com.ellaria.gechuan.passenger.module.person;

import h.b.b;
import h.b.d;

public final class PersonModule_ProvideViewFactory implements b<PersonView> {
    private final PersonModule module;

    public PersonModule_ProvideViewFactory(PersonModule module) {
        this.module = module;
    }

    public static b<PersonView> create(PersonModule module) {
        return new PersonModule_ProvideViewFactory(module);
    }

    /**
     * Reads module.getView() on every call; the value returned is provided itself, not the result
     * of d.b.
     */
    @Override
    public PersonView get() {
        PersonView provided = module.getView();
        d.b(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
