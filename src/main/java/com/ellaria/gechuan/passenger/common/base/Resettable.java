package com.ellaria.gechuan.passenger.common.base;

/**
 * The screen's pause and resume steps; pause stops the loads and resume starts them, and
 * implementations must provide both.
 */
public interface Resettable {
    void pause();

    void resume();
}
