/*
 * Binds invoiceable records into one list in which every row uses a layout chosen by the billing
 * type. Trip rows show the time, shortened addresses, trip type and fare; top-up rows show the
 * time, remark and amount. Each row's checkbox mirrors the record's selected flag. A row shows a
 * month header only where its month differs from the row above, and only the first row also shows
 * the billing bar. The header links open the invoice history or an explanation dialog.
 */
package com.ellaria.gechuan.passenger.module.invoice.billing;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.module.invoice.history.HistoryActivity;
import com.ellaria.gechuan.passenger.module.vo.BillingVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import recycler.adapter.BaseMultiAdapter;
import recycler.adapter.MultiItemTypeSupport;
import recycler.adapter.holder.RecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Locale;

public class BillingAdapter extends BaseMultiAdapter<BillingVO> {
    private final int billingType;
    /**
     * Uses year plus month, so rows from the same month of different years still count as
     * different months when deciding headers.
     */
    private SimpleDateFormat yearMonthFormat = new SimpleDateFormat("yyyyMM", Locale.CHINA);
    private SimpleDateFormat monthFormat = new SimpleDateFormat("MM月", Locale.CHINA);
    private SimpleDateFormat dateTimeFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);

    public BillingAdapter(Context context, int billingType) {
        super(context, new ArrayList<>(), null);
        this.billingType = billingType;
    }

    @Override
    protected MultiItemTypeSupport<BillingVO> createTypeSupport() {
        return new MultiItemTypeSupport<BillingVO>() {
            @Override
            public int getLayoutId(int viewType) {
                // Type 1 uses the trip layout; every other value, including 2, uses the top-up
                // layout.
                return viewType == 1 ?
                        R.layout.item_invoice_journey :
                        R.layout.item_invoice_charge;  // 充值
            }

            @Override
            public int getItemViewType(int position, BillingVO billing) {
                // Every row reports the adapter's billingType regardless of position or record, so
                // one list never mixes layouts.
                return billingType;
            }
        };
    }

    private void onHistoryClick(View view) {
        HistoryActivity.start(getContext());
    }

    private void onExplainClick(View view) {
        ConfirmDialog confirmDialog = new ConfirmDialog(context);
        confirmDialog.init();
        confirmDialog.setMessage(context.getString(R.string.the_invoice_shows));
        confirmDialog.setConfirmButton(context.getString(R.string.continue_know), dialog -> {
            dialog.dismiss();
        });
        confirmDialog.show();
    }

    @Override
    public void onBind(RecyclerHolder holder, int type, int position, BillingVO item) {
        if (type == 1) { // 行程消费
            holder.setText(R.id.tv_time, dateTimeFormat.format(item.getDeparTime()));
            // Addresses longer than 15 characters keep their first 14 plus "...", so a
            // 16-character address shows as 17 characters; one of exactly 15 is shown whole.
            holder.setText(R.id.tv_start, item.getOriginAddress().length() > 15 ?
                    item.getOriginAddress().substring(0, 14) + "..." : item.getOriginAddress());
            holder.setText(R.id.tv_end, item.getDestAddress().length() > 15 ?
                    item.getDestAddress().substring(0, 14) + "..." : item.getDestAddress());
            holder.setText(R.id.tv_type, item.getTypeTrip().toString());
            holder.setText(R.id.tv_fare, item.getActualFareStr() + context.getString(R.string.yuan));
        } else if (type == 2) { // 充值
            holder.setText(R.id.tv_time, dateTimeFormat.format(item.getDeparTime()));
            holder.setText(R.id.tv_charge_type, item.getRemark());
            holder.setText(R.id.tv_fare, item.getMoneyStr() + context.getString(R.string.yuan));
        }

        // The checkbox only reflects item.isSelected(). The fragment's item click listener is what
        // flips the flag and rebinds the row.
        CheckBox checkBox = (CheckBox) holder.getView(R.id.check_journey);
        checkBox.setChecked(item.isSelected());

        // The first row always opens a month group and is the only one that shows the billing bar.
        if (position == 0) {
            holder.setVisibility(R.id.ll_header, View.VISIBLE);
            holder.setVisibility(R.id.ll_billing, View.VISIBLE);
            holder.setText(R.id.tv_month, monthFormat.format(item.getDeparTime()));
        } else {
            BillingVO preItem = getData().get(position - 1);
            String year1 = yearMonthFormat.format(item.getDeparTime());
            String year2 = yearMonthFormat.format(preItem.getDeparTime());
            // A row with the same yyyyMM as the previous row hides both header and bar. A new
            // month shows the header with its month label but keeps the bar hidden.
            if (year1.equals(year2)) {
                holder.setVisibility(R.id.ll_header, View.GONE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
            } else {
                holder.setVisibility(R.id.ll_header, View.VISIBLE);
                holder.setVisibility(R.id.ll_billing, View.GONE);
                holder.setText(R.id.tv_month, monthFormat.format(item.getDeparTime()));
            }
        }

        // Listeners are set on every bind but only take effect in rows where the header views are
        // visible.
        holder.setOnClickListener(R.id.tv_billing_explain, view -> onExplainClick(view));
        holder.setOnClickListener(R.id.tv_billing_history, view -> onHistoryClick(view));
    }
}
