/*
 * Holds the PersonView given at construction and returns it unchanged from getView.
 */
package com.ellaria.gechuan.passenger.module.person;

public class PersonModule {
    private PersonView view;

    public PersonModule(PersonView view){
        this.view = view;
    }

    PersonView getView() {
        return view;
    }
}
