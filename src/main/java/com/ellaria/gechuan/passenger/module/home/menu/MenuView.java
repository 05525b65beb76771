/*
 * Callbacks the presenter uses to update the menu with the logged-out state, user details, banner
 * ads and invitation status. MenuFragment implements all of them.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.data.entity.InvitationEntity;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

public interface MenuView extends MessageView<Object> {
    void showNotLogin();

    void showBanners(List<AdFixedVO> data);

    void showUserInfo(String url, String nickname, String mobile);

    void showInvitation(InvitationEntity data);
}
