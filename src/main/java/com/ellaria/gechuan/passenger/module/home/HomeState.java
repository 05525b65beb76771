/*
 * States of the home screen; MainActivity skips its unfinished-order lookup while in CONFIRM or
 * WAITING.
 */
package com.ellaria.gechuan.passenger.module.home;

public enum HomeState {

    HOME(),
    CONFIRM(),
    WAITING(),
    MESSAGE();

}
