/*
 * Dependency-injection contract that fills a WalletFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.wallet;

public interface WalletComponent {
    void inject(WalletFragment walletFragment);
}
