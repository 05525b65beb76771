/*
 * Single entry point that fills a SendWordFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.sendword;

public interface SendWordComponent {
    void inject(SendWordFragment sendWordFragment);
}
