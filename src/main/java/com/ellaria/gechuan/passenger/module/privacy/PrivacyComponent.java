/*
 * Declares the one injection entry point that fills a PrivacyActivity.
 */
package com.ellaria.gechuan.passenger.module.privacy;

public interface PrivacyComponent {
    void inject(PrivacyActivity activity);
}
