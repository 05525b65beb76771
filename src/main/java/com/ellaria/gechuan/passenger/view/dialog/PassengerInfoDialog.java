package com.ellaria.gechuan.passenger.view.dialog;

import android.content.Context;

import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.data.entity.AllPasOrderInfoEntity;
import com.ellaria.gechuan.view.dialog.BaseDialog;

import java.util.Locale;

/**
 * One fellow passenger's order on a shared ride: how many seats it takes and where it stands.
 */
public class PassengerInfoDialog extends BaseDialog {

    public PassengerInfoDialog(Context context, AllPasOrderInfoEntity info) {
        super(context);
        setTitle("同行乘客");
        OrderStatus status = OrderStatus.fromCodes(0, info.getJoinStatus());
        message.setText(String.format(Locale.CHINA, "乘车人数：%d人", info.getPassengerNum())
                + (status == null ? "" : "\n订单状态：" + status));
        showButton(positive, "我知道了", v -> dismiss());
    }
}
