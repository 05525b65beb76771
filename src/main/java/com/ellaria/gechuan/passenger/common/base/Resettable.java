package com.ellaria.gechuan.passenger.common.base;

/**
 * Two separate teardown steps; reset and release are declared independently, so implementations
 * must provide both.
 */
public interface Resettable {
    void reset();

    void release();
}
