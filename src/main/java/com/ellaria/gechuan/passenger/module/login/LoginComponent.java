/*
 * Declares the single injection entry point for LoginFragment.
 */
package com.ellaria.gechuan.passenger.module.login;

public interface LoginComponent {
    void inject(LoginFragment loginFragment);
}
