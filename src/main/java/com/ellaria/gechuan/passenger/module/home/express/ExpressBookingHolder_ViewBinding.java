/*
 * Connects ExpressBookingHolder's annotated fields and click handler to the views under a source
 * view, and undoes that link in unbind. The constructor looks up each view by id, casts it to the
 * field's type and stores it in the holder. The three clickable views are also kept here so unbind
 * can detach their listeners. Every tap goes through a DebouncingOnClickListener to onClickHome,
 * which tells the views apart by id.
 */
package com.ellaria.gechuan.passenger.module.home.express;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExpressBookingHolder_ViewBinding implements Unbinder {
    /**
     * Non-null while bound. unbind clears it first, which is how a second unbind is detected.
     */
    private ExpressBookingHolder holder;
    private View viewHomeTime;
    private View viewHomeOriginAddress;
    private View viewHomeDestAddress;

    public ExpressBookingHolder_ViewBinding(final ExpressBookingHolder holder, View source) {
        this.holder = holder;

        View view;
        // findRequiredView fails when the id is absent, and this text names the field and method
        // in that failure's message.
        view = Utils.findRequiredView(source, R.id.ll_home_time, "field 'mLlHomeTime' and method 'onClickHome'");
        holder.mLlHomeTime = Utils.castView(view, R.id.ll_home_time, "field 'mLlHomeTime'", LinearLayout.class);
        viewHomeTime = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClickHome(clickedView);
            }
        });
        // The time label takes no clicks, so it is only looked up and cast.
        holder.mTvTaxiHomeTime = Utils.findRequiredViewAsType(source, R.id.tv_home_time, "field 'mTvTaxiHomeTime'", TextView.class);
        view = Utils.findRequiredView(source, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress' and method 'onClickHome'");
        holder.mTvTaxiHomeOriginAddress = Utils.castView(view, R.id.tv_home_origin_address, "field 'mTvTaxiHomeOriginAddress'", TextView.class);
        viewHomeOriginAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClickHome(clickedView);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress' and method 'onClickHome'");
        holder.mTvTaxiHomeDestAddress = Utils.castView(view, R.id.tv_home_dest_address, "field 'mTvTaxiHomeDestAddress'", TextView.class);
        viewHomeDestAddress = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                holder.onClickHome(clickedView);
            }
        });
    }

    @Override
    public void unbind() {
        ExpressBookingHolder holder = this.holder;
        // Calling unbind twice throws instead of passing silently.
        if (holder == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.holder = null;

        holder.mLlHomeTime = null;
        holder.mTvTaxiHomeTime = null;
        holder.mTvTaxiHomeOriginAddress = null;
        holder.mTvTaxiHomeDestAddress = null;

        // Listeners are removed so taps on these views stop calling into the holder once it is
        // unbound.
        viewHomeTime.setOnClickListener(null);
        viewHomeTime = null;
        viewHomeOriginAddress.setOnClickListener(null);
        viewHomeOriginAddress = null;
        viewHomeDestAddress.setOnClickListener(null);
        viewHomeDestAddress = null;
    }
}
