/*
 * Callbacks the presenter uses to hand loaded tags and saved words to the screen.
 */
package com.ellaria.gechuan.passenger.module.sendword;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import java.util.List;

public interface SendWordView extends MessageView<Object> {
    /**
     * words may be null, meaning nothing is saved.
     */
    void showWords(String words);
    void showTags(List<TagVO> tags);
}
