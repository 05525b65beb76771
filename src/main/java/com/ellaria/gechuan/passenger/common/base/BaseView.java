package com.ellaria.gechuan.passenger.common.base;

/**
 * View contract of the goods screens; the same loading, error and message calls as MessageView.
 */
public interface BaseView<T> extends MessageView<T> {
}
