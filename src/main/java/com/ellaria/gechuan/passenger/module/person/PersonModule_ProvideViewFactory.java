package com.ellaria.gechuan.passenger.module.person;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PersonModule_ProvideViewFactory implements Factory<PersonView> {
    private final PersonModule module;

    public PersonModule_ProvideViewFactory(PersonModule module) {
        this.module = module;
    }

    public static Factory<PersonView> create(PersonModule module) {
        return new PersonModule_ProvideViewFactory(module);
    }

    /**
     * Reads module.getView() on every call; the value returned is provided itself, not the result
     * of Preconditions.checkNotNull.
     */
    @Override
    public PersonView get() {
        PersonView provided = module.getView();
        Preconditions.checkNotNull(provided, "Cannot return null from a non-@Nullable @Provides method");
        return provided;
    }
}
