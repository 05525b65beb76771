/*
 * Callbacks the presenter uses to hand results to the screen: showJourneys replaces the list after
 * a refresh, and appendJourneys adds one loaded page.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import com.ellaria.gechuan.passenger.common.base.MessageView;
import com.ellaria.gechuan.passenger.module.vo.BillingVO;

import java.util.List;

public interface BillingView extends MessageView<Object> {
    void showJourneys(List<BillingVO> list);
    void appendJourneys(List<BillingVO> list);
}
