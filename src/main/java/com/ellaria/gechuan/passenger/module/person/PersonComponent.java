/*
 * Declares the single injection entry point that fills a PersonFragment's dependencies.
 */
package com.ellaria.gechuan.passenger.module.person;

public interface PersonComponent {
    void inject(PersonFragment fragment);
}
