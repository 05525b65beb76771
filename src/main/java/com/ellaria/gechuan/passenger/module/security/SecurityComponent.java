/*
 * Component contract that fills a SecurityFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.security;

public interface SecurityComponent {
    void inject(SecurityFragment fragment);
}
