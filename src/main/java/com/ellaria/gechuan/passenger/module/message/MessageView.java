/*
 * Callbacks the presenter uses to deliver the first page of messages and each later page.
 */
package com.ellaria.gechuan.passenger.module.message;

import com.ellaria.gechuan.passenger.common.mvp.BaseView;
import com.ellaria.gechuan.passenger.module.vo.MessageVO;

import java.util.List;

public interface MessageView extends BaseView<Object> {

    void showMessages(List<MessageVO> messages);

    void showMoreMessages(List<MessageVO> messages);
}
