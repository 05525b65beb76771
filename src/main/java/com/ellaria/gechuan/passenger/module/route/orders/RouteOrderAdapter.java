/*
 * Shows a passenger's route orders in one list, ongoing orders first and completed ones after, all
 * in the item_route row layout. setOrders and appendOrders keep the two source lists and rebuild
 * the combined list passed to the base adapter's replaceAll. getItemViewType compares each
 * position with the size of the ongoing list to mark the first row of each group. onBind then uses
 * that view type to show or hide a section header, fills in route, time, service label and status,
 * and opens the order's detail screen when the row is tapped.
 */
package com.ellaria.gechuan.passenger.module.route.orders;

import android.content.Context;
import android.view.View;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;

import recycler.adapter.MultiItemTypeSupport;
import recycler.adapter.SingleLayoutAdapter;
import recycler.adapter.holder.RecyclerHolder;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class RouteOrderAdapter extends SingleLayoutAdapter<OrderVO> {

    /**
     * Pattern gives two-digit month and day followed by 24-hour hours and minutes; one instance
     * serves every bound row.
     */
    private SimpleDateFormat dateFormat;
    /**
     * allOrders is the adapter's own combined list, while the other two fields hold whatever lists
     * setOrders last received; the ongoing list's size decides where the headers fall.
     */
    private List<OrderVO> allOrders;
    private List<OrderVO> ongoingOrders;
    private List<OrderVO> completedOrders;

    public RouteOrderAdapter(Context context) {
        // Starts with an empty item list, so no rows appear until setOrders or appendOrders runs.
        super(context, new ArrayList<>(), null);
        dateFormat = new SimpleDateFormat("MM月dd日 HH:mm", Locale.CHINA);
        allOrders = new ArrayList<>();
        ongoingOrders = new ArrayList<>();
        completedOrders = new ArrayList<>();
    }

    @Override
    protected MultiItemTypeSupport<OrderVO> createTypeSupport() {
        return new MultiItemTypeSupport<OrderVO>() {
            @Override
            public int getLayoutId(int layoutPosition) {
                return R.layout.item_route;
            }

            @Override
            public int getItemViewType(int position, OrderVO order) {
                // Positions index the combined list, ongoing orders first. With 2 ongoing and 3
                // completed: 0 gives 102 (ongoing header), 1 gives 101, 2 equals the ongoing size
                // and gives 103 (completed header), 3 and 4 give 101. With no ongoing orders,
                // position 0 matches size 0 and becomes the completed header. With no completed
                // orders, no position reaches the ongoing size, so no 103 row exists.
                if (!ongoingOrders.isEmpty() && position == 0) {
                    return 102;
                } else if (position == ongoingOrders.size()) {
                    return 103;
                } else {
                    return 101;
                }
            }
        };
    }

    @Override
    public void onBind(RecyclerHolder holder, int viewType, int layoutPosition, OrderVO order) {
        holder.setText(R.id.tv_start, order.getOriginTitle());
        holder.setText(R.id.tv_end, order.getDestTitle());
        holder.setText(R.id.tv_time, dateFormat.format(order.getDepartTime()));
        String serviceType = null;
        // Carpool labels come from the join type: category 1 picks the plain label and any other
        // category picks the airport label; join type 3 ignores category, and a join type outside
        // 1 to 4 leaves the label null.
        if (order.getCarType() != ServiceType.CARPOOL) {
            serviceType = order.getCarType().toString();
        } else {
            int category = order.getOrderDemand();
            int carpoolType = order.getTypeJoin();
            switch (carpoolType) {
                case 1:
                    serviceType = category == 1 ? "经济拼车" : "机场·拼车";
                    break;
                case 2:
                    serviceType = category == 1 ? "包车" : "机场·包车";
                    break;
                case 3:
                    serviceType = "跨城小件";
                    break;
                case 4:
                    serviceType = category == 1 ? "二人快车" : "机场·二人";
                    break;
            }
        }
        holder.setText(R.id.tv_type, serviceType);
        // Orders other than carpool and goods take their status from the main status code, refined
        // by the sub-status for codes 2 and 4. Active states use the primary color, and
        // evaluating, complete and cancelled use the hint color.
        if (order.getCarType() != ServiceType.CARPOOL && order.getCarType() != ServiceType.GOODS) {
            switch (order.getMainStatus()) {
                case 1:
                    holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                    holder.setText(R.id.tv_status, context.getString(R.string.order_wait_reply));
                    break;
                case 2:
                    switch (order.getSubStatus()) {
                        case 200:
                        case 210:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                            holder.setText(R.id.tv_status, context.getString(R.string.order_wait_car));
                            break;
                        case 220:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                            holder.setText(R.id.tv_status, context.getString(R.string.arrived_title));
                            break;
                        case 300:
                        case 400:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                            holder.setText(R.id.tv_status, context.getString(R.string.ongoing));
                            break;
                        default:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                            holder.setText(R.id.tv_status, "");
                            break;
                    }
                    break;
                case 3:
                    holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
                    holder.setText(R.id.tv_status, context.getString(R.string.order_to_pay));
                    break;
                case 4:
                    switch (order.getSubStatus()) {
                        case 600:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                            holder.setText(R.id.tv_status, context.getString(R.string.evaluating_title));
                            break;
                        case 610:
                            holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                            holder.setText(R.id.tv_status, context.getString(R.string.complete_title));
                        default:
                            break;
                    }
                    break;
                case 5:
                    holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
                    holder.setText(R.id.tv_status, context.getString(R.string.order_canceled));
                    break;
            }
        } else {
            // Carpool and goods rows color by join status alone, so 500 stays primary and 501
            // turns to the hint color; an unmatched pair of codes from fromCodes sets the text to
            // null.
            if (order.getJoinStatus() <= 500) {
                holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_primary));
            } else {
                holder.setTextColor(R.id.tv_status, context.getResources().getColor(R.color.text_aid_hint));
            }
            OrderStatus orderStatus = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());
            holder.setText(R.id.tv_status, orderStatus != null ? orderStatus.toString() : null);
        }
        // The header is set on every bind, including hiding it for 101, because holders are reused
        // at other positions and would otherwise keep an earlier header.
        switch (viewType) {
            case 103:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, context.getString(R.string.order_completed));
                break;
            case 102:
                holder.setVisibility(R.id.tv_header, View.VISIBLE);
                holder.setText(R.id.tv_header, context.getString(R.string.order_ongoing));
                break;
            default:
                holder.setVisibility(R.id.tv_header, View.GONE);
                break;
        }
        holder.setOnClickListener(R.id.ll_route, v -> openOrderDetail(order, v));
    }

    /**
     * Stores references to the passed lists rather than copies, so a later appendOrders adds into
     * the caller's lists and needs them mutable. Ongoing orders go in before completed ones, the
     * order getItemViewType relies on.
     */
    public void setOrders(List<OrderVO> ongoingOrders, List<OrderVO> completedOrders) {
        allOrders.clear();
        this.ongoingOrders = ongoingOrders;
        this.completedOrders = completedOrders;
        allOrders.addAll(ongoingOrders);
        allOrders.addAll(completedOrders);
        replaceAll(allOrders);
    }

    private void openOrderDetail(OrderVO order, View v) {
        OrderDetailActivity.start(getContext(), order.getCarType(), order.getUuid());
    }

    /**
     * Rebuilds the whole list so the completed header follows the new ongoing count; appending 1
     * ongoing order to 2 moves the 103 row from position 2 to 3.
     */
    public void appendOrders(List<OrderVO> ongoingOrders, List<OrderVO> completedOrders) {
        this.ongoingOrders.addAll(ongoingOrders);
        this.completedOrders.addAll(completedOrders);
        setOrders(this.ongoingOrders, this.completedOrders);
    }
}
