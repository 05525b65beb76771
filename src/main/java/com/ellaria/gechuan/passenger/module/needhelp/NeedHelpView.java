/*
 * Screen callbacks NeedHelpFragment implements: showing tags, handling upload response JSON,
 * showing a request's status, and confirming a sent request.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.CommentVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;

import java.util.List;

public interface NeedHelpView extends MessageView<Object> {
    void showTags(List<TagVO> data);

    void onImagesUploaded(String json);

    void showStatus(CommentVO vo);

    void showReceived(String content);
}
