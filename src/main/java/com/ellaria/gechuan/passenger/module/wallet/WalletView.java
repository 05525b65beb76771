/*
 * View contract for the wallet screen: the MessageView methods plus showWallet, which receives the
 * loaded WalletVO.
 */
package com.ellaria.gechuan.passenger.module.wallet;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;

public interface WalletView extends MessageView<Object> {
    void showWallet(WalletVO vo);
}
