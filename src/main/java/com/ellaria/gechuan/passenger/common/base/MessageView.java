/*
 * Screen contract: fetch a label by int id, show or hide loading, report an error code or a
 * message, and dismiss the screen.
 */
package com.ellaria.gechuan.passenger.common.base;

public interface MessageView<T> {
    String getLabel(int labelRes);

    /**
     * 加载内容.
     **/
    void setLoading(boolean cancelable);

    /**
     * 隐藏加载.
     **/
    void hideLoading();

    /**
     * 显示错误.
     **/
    void showError(int errorCode);

    void showMessage(String message);

    void dismiss();
}
