/*
 * Declares the one entry point that fills a NeedHelpFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

public interface NeedHelpComponent {
    void inject(NeedHelpFragment fragment);
}
