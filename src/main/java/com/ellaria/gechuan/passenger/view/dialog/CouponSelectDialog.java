package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;
import android.text.TextUtils;

import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.module.vo.CouponVO;
import com.ellaria.gechuan.passenger.module.vo.OrderVO;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.List;
import java.util.Locale;

/**
 * The payment sheet of an order: the amount due after the chosen coupon (else the bill's), and one row per pay
 * channel (WeChat for channel 1 and Alipay for 2 when configured, the balance always). A row
 * closes the sheet and reports its PayType.
 */
public class CouponSelectDialog extends BaseDialog {

    public interface OnPayListener {
        void onPay(PayType payType);
    }

    public CouponSelectDialog(Context context, OrderVO order, CouponVO coupon, List<Integer> channels, OnPayListener listener) {
        super(context);
        // A picked coupon replaces the one the server put on the bill; type -1 stands for "no coupon".
        double off = coupon != null ? (coupon.getType() != -1 ? coupon.getMoney() : 0)
                : TextUtils.isEmpty(order.getCouponUuid()) ? 0 : order.getCouponFare();
        double total = order.getTotalFare() == null ? 0 : order.getTotalFare();
        double due = Math.max(total - off, 0);
        setTitle("选择支付方式");
        message.setText(String.format(Locale.CHINA, "需支付 %.1f 元", due)
                + (off > 0 ? String.format(Locale.CHINA, "\n优惠券已抵扣 %.1f 元", off) : ""));
        if (channels != null && channels.contains(1)) {
            addOption("微信支付", v -> pay(listener, PayType.WECHAT_PAY));
        }
        if (channels != null && channels.contains(2)) {
            addOption("支付宝支付", v -> pay(listener, PayType.ALI_PAY));
        }
        addOption("余额支付", v -> pay(listener, PayType.CASH_PAY));
        showButton(negative, "取消", v -> dismiss());
    }

    private void pay(OnPayListener listener, PayType payType) {
        dismiss();
        listener.onPay(payType);
    }

    public void closeDialog() {
        dismissDialog();
    }
}
