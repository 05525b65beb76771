/*
 * Connects ExchangeActivity's layout to its fields and handlers with ButterKnife. The constructor
 * looks up each view by id, casts it, and stores it in the activity. It also hooks the text field
 * to onTextChanged and both clickable views to onClicked. Views and listeners are kept here so
 * that unbind can detach them and clear the activity's references exactly once.
 */
package com.ellaria.gechuan.passenger.module.exchange;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.ellaria.gechuan.passenger.R;

public class ExchangeActivity_ViewBinding implements Unbinder {
  private ExchangeActivity target;

  private View etExchangeView;
  private TextWatcher exchangeTextWatcher;
  private View btnExchangeView;
  private View imgClearView;

  public ExchangeActivity_ViewBinding(ExchangeActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the given description when the id is missing from the layout,
    // so a layout change shows up at bind time.
    view = Utils.findRequiredView(source, R.id.et_exchange, "field 'mEtExchange' and method 'onTextChanged'");
    target.mEtExchange = Utils.castView(view, R.id.et_exchange, "field 'mEtExchange'", EditText.class);
    etExchangeView = view;
    // Only onTextChanged forwards to the activity; the before and after callbacks do nothing.
    exchangeTextWatcher = new TextWatcher() {
      @Override
      public void onTextChanged(CharSequence p0, int p1, int p2, int p3) {
        target.onTextChanged();
      }

      @Override
      public void beforeTextChanged(CharSequence s, int start, int count, int after) {
      }

      @Override
      public void afterTextChanged(Editable s) {
      }
    };
    ((TextView) view).addTextChangedListener(exchangeTextWatcher);
    view = Utils.findRequiredView(source, R.id.btn_exchange, "field 'mBtnExchange' and method 'onClicked'");
    target.mBtnExchange = Utils.castView(view, R.id.btn_exchange, "field 'mBtnExchange'", TextView.class);
    btnExchangeView = view;
    // The debouncing listener drops a second click that arrives before the first is handled, then
    // passes the clicked view on so onClicked can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_clear, "field 'mImgClear' and method 'onClicked'");
    target.mImgClear = Utils.castView(view, R.id.img_clear, "field 'mImgClear'", ImageView.class);
    imgClearView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClicked(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ExchangeActivity target = this.target;
    // A second unbind throws instead of clearing things twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so every later unbind call hits the check above.
    this.target = null;

    target.mEtExchange = null;
    target.mBtnExchange = null;
    target.mImgClear = null;

    ((TextView) etExchangeView).removeTextChangedListener(exchangeTextWatcher);
    exchangeTextWatcher = null;
    etExchangeView = null;
    btnExchangeView.setOnClickListener(null);
    btnExchangeView = null;
    imgClearView.setOnClickListener(null);
    imgClearView = null;
  }
}
