/*
 * Renders each InvoiceHistoryVO into item_invoice_history. Each row shows the date, amount,
 * header, taxpayer number, recipient with a formatted mobile number, an optional logistics line
 * and a status label. Items start as an empty list and are filled through the base adapter.
 */
package com.ellaria.gechuan.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.InvoiceHistoryVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;

import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceHistoryAdapter  extends SingleLayoutAdapter<InvoiceHistoryVO> {
    /**
     * Formats creation dates as year, month and day in the China locale.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    public InvoiceHistoryAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_invoice_history);
    }

    @Override
    public void onBind(RecyclerHolder holder, int position, int viewType, InvoiceHistoryVO item) {
        holder.setText(R.id.tv_time, format.format(item.getCreateOn()));
        holder.setText(R.id.tv_money, this.context.getString(R.string.invoice_money, item.getMoneyStr()));
        holder.setText(R.id.tv_title, this.context.getString(R.string.invoice_rise, item.getHeader()));
        holder.setText(R.id.tv_payer_number, this.context.getString(R.string.invoice_payer_number, item.getTaxpayerNo()));
        holder.setText(R.id.tv_content, this.context.getString(R.string.invoice_recipient, item.getRecipient()+ " "+ PhoneUtils.formatMobile(item.getMobile())));
        // The logistics line appears only when a company is set. Visibility is set in both
        // branches because holders are reused across rows.
        if (item.getLogisticsCompany() != null) {
            holder.setVisibility(R.id.tv_express,View.VISIBLE);
            holder.setText(R.id.tv_express, item.getLogisticsCompany() + ": " + item.getLogisticsOrderNo());
        } else {
            holder.setVisibility(R.id.tv_express,View.GONE);
        }

        // Statuses 0 to 2 use the primary color, while 3 and 4 use text_aid_minor. For example,
        // status 3 shows has_been_cancelled in text_aid_minor.
        int colorId = R.color.primary;
        Context context;
        int textId;
        if (item.getStatus() == 0) {
            context = this.context;
            textId = R.string.to_be_invoiced;
        } else if (item.getStatus() == 1) {
            context = this.context;
            textId = R.string.to_be_sent;
        } else if (item.getStatus() == 2) {
            context = this.context;
            textId = R.string.it_has_been_sent;
        } else if (item.getStatus() == 3) {
            colorId = R.color.text_aid_minor;
            context = this.context;
            textId = R.string.has_been_cancelled;
        } else {
            // Any status outside 0 to 4 returns here, leaving tv_state as the reused holder last
            // set it.
            if (item.getStatus() != 4) {
                return;
            }
            colorId = R.color.text_aid_minor;
            context = this.context;
            textId = R.string.has_been_obsolete;
        }

        holder.setText(R.id.tv_state, context.getString(textId));
        holder.setTextColor(R.id.tv_state, this.context.getResources().getColor(colorId));
    }
}
