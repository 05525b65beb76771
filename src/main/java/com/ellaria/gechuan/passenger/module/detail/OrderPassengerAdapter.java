/*
 * Shows a list of orders as a row of icons and lets the caller react when one is tapped. setOrders
 * replaces the list, stores the current user's order uuid and redraws. onBindViewHolder picks an
 * icon and label for each order and marks the user's own order. A tap passes the order at that
 * position to the OrderSelectListener. setOrders must receive a non-null uuid before rows bind,
 * because binding calls equals on it.
 */
package com.ellaria.gechuan.passenger.module.detail;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class OrderPassengerAdapter extends RecyclerView.Adapter<OrderPassengerAdapter.PassengerViewHolder> {

    private List<AllPasOrderInfoEntity> orders;
    private OrderSelectListener listener;
    private String myOrderUuid;


    public interface OrderSelectListener {
        void onSelect(AllPasOrderInfoEntity order);
    }


    public OrderPassengerAdapter(Context context, OrderSelectListener listener) {
        orders = new ArrayList<>();
        this.listener = listener;
    }

    /**
     * Does nothing without a listener. The position is the one captured when the row was bound.
     */
    private void onItemClick(int position, View view) {
        if (listener != null) {
            listener.onSelect(orders.get(position));
        }
    }


    @Override
    public PassengerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_order_all_pas, parent, false);
        return new PassengerViewHolder(view);
    }

    @Override
    public void onBindViewHolder(PassengerViewHolder holder, int position) {

        // Type module 3 shows the passenger icon and a head count such as 3人; other types show the
        // goods icon and no count. In both cases the user's own order replaces the label with 我.
        if (orders.get(position).getTypeModule() == 3) {
            holder.icon.setBackgroundResource(R.drawable.icon_passenger);
            holder.countText.setText(String.format(Locale.CHINA, "%d人", orders.get(position).getPassengerNum()));
            if (myOrderUuid.equals(orders.get(position).getOrderUuid())) {
                holder.countText.setText("我");
            }
        } else {
            holder.icon.setBackgroundResource(R.drawable.icon_goods);
            holder.countText.setText("");
            if (myOrderUuid.equals(orders.get(position).getOrderUuid())) {
                holder.countText.setText("我");
            }
        }

        holder.passengerLayout.setOnClickListener(view -> onItemClick(position, view));

    }


    @Override
    public int getItemCount() {
        return orders.size();
    }

    static class PassengerViewHolder extends RecyclerView.ViewHolder {

        LinearLayout passengerLayout;
        ImageView icon;
        TextView countText;

        public PassengerViewHolder(View view) {
            super(view);

            icon = view.findViewById(R.id.iv_passenger);
            countText = view.findViewById(R.id.tv_pas_count);
            passengerLayout = view.findViewById(R.id.ll_order_passenger);
        }

    }

    /**
     * The entries are copied into the adapter's own list, so later changes to the caller's list
     * don't show until setOrders runs again; notifyDataSetChanged then rebinds every row.
     */
    public void setOrders(List<AllPasOrderInfoEntity> orderInfoEntities, String myOrderUuid) {
        orders.clear();
        orders.addAll(orderInfoEntities);
        this.myOrderUuid = myOrderUuid;
        notifyDataSetChanged();
    }
}
