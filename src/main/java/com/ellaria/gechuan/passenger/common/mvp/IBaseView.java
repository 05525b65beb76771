package com.ellaria.gechuan.passenger.common.mvp;

import com.ellaria.gechuan.passenger.common.base.MessageView;

/**
 * View contract of the invoice form; the same loading, error and message calls as MessageView.
 */
public interface IBaseView<T> extends MessageView<T> {
}
