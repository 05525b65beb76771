/*
 * Holds the SecurityView that the component hands to the presenter.
 */
package com.ellaria.gechuan.passenger.module.security;

public class SecurityModule {

    private final SecurityView view;

    public SecurityModule(SecurityView view) {
        this.view = view;
    }

    SecurityView view() {
        return view;
    }
}
