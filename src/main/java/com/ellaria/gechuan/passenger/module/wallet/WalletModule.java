/*
 * Holds the WalletView passed to its constructor and hands it out through provideView.
 */
package com.ellaria.gechuan.passenger.module.wallet;

public class WalletModule {

    private WalletView view;

    public WalletModule(WalletView view) {
        this.view = view;
    }

    WalletView provideView() {
        return view;
    }

}
