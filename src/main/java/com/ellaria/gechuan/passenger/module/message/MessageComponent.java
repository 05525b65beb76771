/*
 * Declares the single entry point that fills a MessageFragment's injected fields.
 */
package com.ellaria.gechuan.passenger.module.message;

public interface MessageComponent {
    void inject(MessageFragment fragment);
}
