/*
 * Adds to MessageView the two callbacks FeedbackPresenter uses: one receives the loaded list, the
 * other reports a finished submission.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.FeedbackVO;

import java.util.List;

public interface FeedbackView extends MessageView<Object> {
    void showFeedbackList(List<FeedbackVO> messages);
    void onFeedbackSubmitted();
}
