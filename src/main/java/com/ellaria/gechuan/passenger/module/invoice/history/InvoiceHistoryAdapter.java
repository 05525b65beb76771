package com.ellaria.gechuan.passenger.module.invoice.history;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.vo.InvoiceHistoryVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;

import g.e.a.a.f_2;
import g.e.a.a.g.i_2;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class InvoiceHistoryAdapter  extends f_2<InvoiceHistoryVO> {
    /**
     * Renders a four-digit year, then two-digit month and day, each followed by its Chinese unit
     * character.
     */
    private SimpleDateFormat format = new SimpleDateFormat("yyyy年MM月dd日", Locale.CHINA);

    /**
     * Starts with an empty list. Rows are supplied later by HistoryFragment.
     */
    public InvoiceHistoryAdapter(Context context) {
        super(context, new ArrayList(), R.layout.item_invoice_history);
    }

    @Override
    public void b(i_2 holder, int position, int viewType, InvoiceHistoryVO item) {
        holder.S(R.id.tv_time, format.format(item.getCreateOn()));
        holder.S(R.id.tv_money, this.c_3.getString(R.string.invoice_money, item.getMoneyStr()));
        holder.S(R.id.tv_title, this.c_3.getString(R.string.invoice_rise, item.getHeader()));
        holder.S(R.id.tv_payer_number, this.c_3.getString(R.string.invoice_payer_number, item.getTaxpayerNo()));
        holder.S(R.id.tv_content, this.c_3.getString(R.string.invoice_recipient, item.getRecipient()+ " "+ PhoneUtils.formatMobile(item.getMobile())));
        // The express line is shown only when a logistics company is set, and is hidden otherwise
        // so a recycled row does not keep old text.
        if (item.getLogisticsCompany() != null) {
            holder.U(R.id.tv_express,View.VISIBLE);
            holder.S(R.id.tv_express, item.getLogisticsCompany() + ": " + item.getLogisticsOrderNo());
        } else {
            holder.U(R.id.tv_express,View.GONE);
        }

        // Statuses 0 to 2 keep the primary color. Statuses 3 and 4 use text_aid_minor.
        int colorId = R.color.primary;
        Context context;
        int textId;
        if (item.getStatus() == 0) {
            context = this.c_3;
            textId = R.string.to_be_invoiced;
        } else if (item.getStatus() == 1) {
            context = this.c_3;
            textId = R.string.to_be_sent;
        } else if (item.getStatus() == 2) {
            context = this.c_3;
            textId = R.string.it_has_been_sent;
        } else if (item.getStatus() == 3) {
            colorId = R.color.text_aid_minor;
            context = this.c_3;
            textId = R.string.has_been_cancelled;
        } else {
            // Any status outside 0 to 4 returns here, leaving tv_state untouched for this row.
            if (item.getStatus() != 4) {
                return;
            }
            colorId = R.color.text_aid_minor;
            context = this.c_3;
            textId = R.string.has_been_obsolete;
        }

        holder.S(R.id.tv_state, context.getString(textId));
        holder.T(R.id.tv_state, this.c_3.getResources().getColor(colorId));
    }
}
