/*
 * Callbacks HistoryPresenter uses: showInvoices for a refreshed first page and showMoreInvoices
 * for an appended page.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.InvoiceHistoryVO;

import java.util.List;

public interface HistoryView extends MessageView<Object> {
    void showInvoices(List<InvoiceHistoryVO> invoices);

    void showMoreInvoices(List<InvoiceHistoryVO> invoices);
}
