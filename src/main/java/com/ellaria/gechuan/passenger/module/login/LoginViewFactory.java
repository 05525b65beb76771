/*
 * Supplies the LoginView held by a LoginModule to the graph.
 */
package com.ellaria.gechuan.passenger.module.login;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class LoginViewFactory implements Factory<LoginView> {
    private final LoginModule module;

    public LoginViewFactory(LoginModule module) {
        this.module = module;
    }

    public static Factory<LoginView> create(LoginModule module) {
        return new LoginViewFactory(module);
    }

    @Override
    public LoginView get() {
        // Throws NullPointerException with this message if the module was built with a null view.
        return Preconditions.checkNotNull(
                module.getView(), "Cannot return null from a non-@Nullable @Provides method");
    }
}
