/*
 * Lets the user type a code and exchange it through the injected AccountModel, then reports the
 * outcome in one reused ExchangeDialog. Typing drives onTextChanged, which caps the input at 20
 * characters and turns the clear icon and the exchange button on or off. A click on the button
 * starts the request, and the result goes to showExchangeSuccess or handleExchangeError. Success
 * and some error codes make the dialog's confirm finish the activity. The pending request is
 * cancelled in onDestroy.
 */
package com.ellaria.gechuan.passenger.module.exchange;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputFilter;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;

import com.ellaria.gechuan.network.RequestError;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.account.AccountModel;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.passenger.util.TextInputFilter;
import com.ellaria.gechuan.passenger.view.dialog.ExchangeDialog;
import com.ellaria.gechuan.utils.RxSchedulers;

import rx.Subscription;

public class ExchangeActivity extends PortraitActivity  {

    @BindView(R.id.et_exchange)
    EditText mEtExchange;
    @BindView(R.id.btn_exchange)
    TextView mBtnExchange;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    /**
     * Created once in onCreate and reused for every result, so each call to create replaces the
     * icon and text shown before.
     */
    private   ExchangeDialog dialog;
    /**
     * Holds only the most recent exchange request, so that onDestroy can cancel it.
     */
    private Subscription subscription;
    /**
     * Set by ExchangeActivity_MembersInjector during onCreate; it must be set before the exchange
     * button can be used.
     */
    AccountModel exchangeRepository;

    /**
     * Passed to the dialog as its confirm listener when the outcome should close this screen.
     */
    private ExchangeDialog.ExchangeListener dismissListener =  this::finish;

    // Maps the server's error codes to the message shown in the dialog
    private void handleExchangeError(Throwable de) {
        if (de instanceof RequestError) {
            RequestError requestError = (RequestError) de;
            // Codes 60002, 60003, 60004 and 60008 attach dismissListener, so confirming closes the
            // activity; 60001 and 60005 only set the icon and text.
            if (requestError.getErrCode() == 60001) {
                dialog.create(R.drawable.coupon_icon_wrong, getString(R.string.exchange_wrong));
            } else if (requestError.getErrCode() == 60002) {
                dialog.create(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail4));
                dialog.setOnConfirmListener(dismissListener);
            } else if (requestError.getErrCode() == 60003) {
                dialog.create(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail));
                dialog.setOnConfirmListener(dismissListener);
            } else if (requestError.getErrCode() == 60004) {
                dialog.create(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail2));
                dialog.setOnConfirmListener(dismissListener);
            } else if (requestError.getErrCode() == 60005) {
                dialog.create(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail3));
            } else if (requestError.getErrCode() == 60008) {
                dialog.create(R.drawable.coupon_icon_failure, getString(R.string.exchange_fail5));
                dialog.setOnConfirmListener(dismissListener);
            } else {
                // For codes not listed above, the server's own message is shown with the failure
                // icon.
                dialog.create(R.drawable.coupon_icon_failure, requestError.getMessage());
            }
            dialog.show();
        } else {
            // Errors that are not RequestError, such as a thrown exception before a response, are
            // only logged and no dialog appears.
            common.util.log.Logger.error(de);
        }
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, ExchangeActivity.class);
        context.startActivity(starter);
    }

    /**
     * The response value is not used; any success shows the same message and closes the screen on
     * confirm.
     */
    private void showExchangeSuccess(String data) {
        dialog.create(R.drawable.coupon_icon_success, getString(R.string.exchange_success));
        dialog.setOnConfirmListener(dismissListener);
        dialog.show();
    }

    @OnClick({R.id.btn_exchange, R.id.img_clear})
    public void onClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_exchange:
                // Sends the raw text of the field, which the input filters and the 20-character
                // cap in onTextChanged have already shaped; the returned Subscription replaces any
                // earlier one.
                subscription = exchangeRepository.sendSms(mEtExchange.getText().toString())
                        .compose(RxSchedulers.applySchedulers())
                        .subscribe(s1 -> showExchangeSuccess(s1), de -> handleExchangeError(de));
                break;
            case R.id.img_clear:
                mEtExchange.setText("");
                break;
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_exchange);
        // Views must be bound before they are touched below, and injection must run before a click
        // can reach exchangeRepository.
        ButterKnife.bind(this);
        Application.getAppComponent().injectExchangeActivity(this);
        dialog = new ExchangeDialog(this);
        // The field starts empty, so the button stays disabled until onTextChanged sees text.
        mBtnExchange.setEnabled(false);
        // Both filters run on every edit, in the order given.
        mEtExchange.setFilters(new InputFilter[]{new TextInputFilter(), new SpecialCharInputFilter()});
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Null when no exchange was started, so the check avoids a NullPointerException.
        if (subscription != null) {
            subscription.unsubscribe();
        }
    }

    @OnTextChanged(R.id.et_exchange)
    public void onTextChanged() {
        // The text is trimmed before it is measured, so spaces at either end do not count toward
        // the limit.
        String textPlace = mEtExchange.getText().toString().trim();
        // For 21 typed characters, the field is reset to the first 20 of the trimmed text and the
        // cursor moves to the end; setText fires this method again with 20 characters, which
        // passes the check.
        if (textPlace.length() > 20) {
            mEtExchange.setText(textPlace.substring(0, 20));
            mEtExchange.setSelection(20);
        }
        // A field holding only spaces trims to length 0, so the clear icon is hidden and the
        // button stays disabled.
        if (textPlace.length() > 0) {
            mImgClear.setVisibility(View.VISIBLE);
            mBtnExchange.setEnabled(true);
        } else {
            mImgClear.setVisibility(View.GONE);
            mBtnExchange.setEnabled(false);
        }
    }
}
