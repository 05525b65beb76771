/*
 * Lists what InvoicePresenter calls on its view: the MessageView methods plus one that shows a
 * wallet's can-bill fare.
 */
package com.ellaria.gechuan.passenger.module.invoice;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.WalletVO;

public interface InvoiceView extends MessageView<Object> {

    void showCanBillFare(WalletVO wallet);
}
