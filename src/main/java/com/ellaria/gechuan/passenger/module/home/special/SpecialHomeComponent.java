/*
 * Declares the single injection the special home screen needs: filling a SpecialHomeFragment's
 * members.
 */
package com.ellaria.gechuan.passenger.module.home.special;

public interface SpecialHomeComponent {
    void inject(SpecialHomeFragment fragment);
}
