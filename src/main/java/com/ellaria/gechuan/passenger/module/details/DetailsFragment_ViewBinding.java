/*
 * Connects DetailsFragment's two view fields to views inside a source layout and clears them again
 * on unbind.
 */
package com.ellaria.gechuan.passenger.module.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.view.xrecyclerview.XRecyclerView;

public class DetailsFragment_ViewBinding implements Unbinder {
    private DetailsFragment target;

    /**
     * Looks up x_recycler_view and ll_empty by id; a missing view or one of the wrong type makes
     * the lookup throw, naming the field in the message.
     */
    public DetailsFragment_ViewBinding(DetailsFragment target, View source) {
        this.target = target;

        target.mXRecyclerView = Utils.findRequiredViewAsType(source, R.id.x_recycler_view, "field 'mXRecyclerView'", XRecyclerView.class);
        target.mLlEmpty = Utils.findRequiredViewAsType(source, R.id.ll_empty, "field 'mLlEmpty'", LinearLayout.class);
    }

    /**
     * Can be called once: the target reference is nulled first, so a second call throws
     * IllegalStateException.
     */
    @Override
    public void unbind() {
        DetailsFragment target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mXRecyclerView = null;
        target.mLlEmpty = null;
    }
}
