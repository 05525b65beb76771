package com.ellaria.gechuan.passenger.common.mvp;

import com.ellaria.gechuan.passenger.common.base.MessageView;

/**
 * View contract of the message list; the same loading, error and message calls as MessageView.
 */
public interface BaseView<T> extends MessageView<T> {
}
