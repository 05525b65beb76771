package com.ellaria.gechuan.passenger.module.setting;

/**
 * A module to wrap the view state and expose it to the graph.
 */
public class SettingModule {

    /**
     * Holds the view passed in. provideView returns this same instance every time.
     */
    private SettingView view;

    /**
     * Constructor that takes in the state view that this module will expose.
     */
    public SettingModule(SettingView view) {
        this.view = view;
    }

    /**
     * Gets the view of this module.
     */
    SettingView provideView() {
        return view;
    }
}
