/*
 * Holds the LoginView that LoginViewFactory supplies to the graph.
 */
package com.ellaria.gechuan.passenger.module.login;

public class LoginModule {
    private LoginView view;

    public LoginModule(LoginView view) {
        this.view = view;
    }

    LoginView getView() {
        return view;
    }
}
