/*
 * Declares the one injection entry point that fills a MenuFragment's fields.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

public interface MenuFragmentComponent {
    void inject(MenuFragment fragment);
}
