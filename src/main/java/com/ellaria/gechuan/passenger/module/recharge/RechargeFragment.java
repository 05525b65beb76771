/*
 * Runs the recharge screen, where the user picks an amount from a three-column grid and a pay
 * channel, and the charge button then asks RechargePresenter for an order. onAttach builds the
 * component, injects the presenter and registers for pay events; onCreateView binds views and sets
 * up the list from the stored pay settings. onResume asks the presenter to load the amounts, which
 * come back through showMoneyList. The presenter calls back through RechargeView to start WeChat
 * or Alipay payment or to re-enable the button, and SimpleMessage events close the page or
 * re-enable it.
 */
package com.ellaria.gechuan.passenger.module.recharge;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.PayType;
import com.ellaria.gechuan.passenger.constant.WechatPayHelper;
import com.ellaria.gechuan.passenger.data.entity.WechatEntity;
import com.ellaria.gechuan.passenger.event.SimpleMessage;
import com.ellaria.gechuan.passenger.module.recharge.money.MoneyAdapter;
import com.ellaria.gechuan.passenger.module.vo.MoneyVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.pay.PayManager;
import com.ellaria.gechuan.view.HeadView;
import com.ellaria.gechuan.view.LoadingButton;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class RechargeFragment extends AuthFragment implements RechargeView {
    RechargePresenter presenter;

    @BindView(R.id.img_wechat)
    ImageView imgWechat;
    @BindView(R.id.img_alipay)
    ImageView imgAlipay;
    @BindView(R.id.rv_money)
    RecyclerView rvMoney;
    @BindView(R.id.ll_wechat)
    LinearLayout llWechat;
    @BindView(R.id.ll_alipay)
    LinearLayout llAlipay;
    @BindView(R.id.btn_charge)
    LoadingButton btnCharge;
    @BindView(R.id.head_view)
    HeadView mHeadView;

    private PayType payType = PayType.WECHAT_PAY;
    private MoneyAdapter adapter;
    private List<MoneyVO> moneyList = new ArrayList<>();
    private String selectedUuid;

    private void initViews() {
        // Requires getPayBean to return a bean with a non-null channel list. Channel 1 shows the
        // WeChat row and 2 shows the Alipay row; rows whose code is absent keep their layout
        // visibility.
        List<Integer> channelList = presenter.getPayBean().getRechargeChannel();
        if (channelList.contains(1)) {
            llWechat.setVisibility(View.VISIBLE);
        }
        if (channelList.contains(2)) {
            llAlipay.setVisibility(View.VISIBLE);
        }
        adapter = new MoneyAdapter(getContext());
        // Three columns, so six amounts, for example, fill two rows.
        rvMoney.setLayoutManager(new GridLayoutManager(getContext(), 3));
        rvMoney.setAdapter(adapter);
        adapter.setOnItemClickListener((i, view, itemData) -> onMoneySelected(i, view, itemData));
    }

    private void onMoneySelected(int i, View view, MoneyVO itemData) {
        // Clears every flag except the tapped index, so exactly one amount is marked: with three
        // items and i = 1, the flags become false, true, false. moneyList is the same list that
        // showMoneyList gave the adapter, so the redraw below shows the change.
        for (int index = 0, size = moneyList.size(); index < size; index++) {
            MoneyVO vo = moneyList.get(index);
            vo.setSelected(index == i);
        }
        selectedUuid = itemData.getPassengerRechargeUuid();
        // The button starts disabled in onCreateView, so a charge can only be sent after an amount
        // has set selectedUuid.
        btnCharge.setEnabled(true);
        adapter.notifyDataSetChanged();
    }

    private void onRuleClick(View view) {
        // The rule page URL is the API base URL followed by the full path of WALLET_RULE.
        String url = ApiUrls.getBaseUrl() + AgreementType.WALLET_RULE.getFullUrl();
        H5Activity.start(getContext(), AgreementType.WALLET_RULE, url);
    }

    public static RechargeFragment newInstance() {
        Bundle args = new Bundle();
        RechargeFragment fragment = new RechargeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void resetChargeButton() {
        // Only clickable is restored; enabled stays as the amount selection left it.
        btnCharge.setClickable(true);
    }

    @Override
    public void startWechatPay(WechatEntity entity) {
        WechatPayHelper.getInstance(getContext()).pay(entity);
    }

    @Override
    public void startAlipayPay(String orderStr) {
        PayManager.getInstance(getContext()).payAsync(orderStr);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Builds a new component on each attach with this fragment as the view, so presenter is
        // set before onCreateView calls initViews.
        DaggerRechargeComponent
                .builder()
                .appComponent(Application.getAppComponent())
                .rechargeModule(new RechargeModule(this))
                .build()
                .inject(this);
        // Paired with the unregister in onDestroy; onPayEvent receives nothing outside that span.
        EventBus.getDefault().register(this);
    }

    @OnClick({R.id.ll_wechat, R.id.ll_alipay, R.id.btn_charge})
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_wechat:
                imgWechat.setSelected(true);
                imgAlipay.setSelected(false);
                payType = PayType.WECHAT_PAY;
                break;
            case R.id.ll_alipay:
                imgWechat.setSelected(false);
                imgAlipay.setSelected(true);
                payType = PayType.ALI_PAY;
                break;
            case R.id.btn_charge:
                // Blocks repeat taps until resetChargeButton runs. The presenter calls it when the
                // order request ends or fails, and onPayEvent calls it for codes 1, 2 and 3.
                btnCharge.setClickable(false);
                if (payType == PayType.WECHAT_PAY) {
                    presenter.requestWechatOrder(selectedUuid);
                } else if (payType == PayType.ALI_PAY) {
                    presenter.requestAlipayOrder(selectedUuid);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is the field inherited from AuthFragment. Views must be bound before initViews
        // and the selection below read the bound fields.
        rootView = inflater.inflate(R.layout.fragment_recharge, container, false);
        ButterKnife.bind(this, rootView);

        mHeadView.setRightImageVisibility(false);
        // Clicks on the header's right image open the wallet rule page through onRuleClick.
        mHeadView.findViewById(R.id.img_head_right).setOnClickListener(this::onRuleClick);

        (payType == PayType.WECHAT_PAY ? imgWechat : imgAlipay).setSelected(true);
        btnCharge.setEnabled(false);
        initViews();
        return rootView;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onPause() {
        super.onPause();
        // Leaving calls pause; onResume calls resume, which reloads the amount list while the
        // presenter is active, so the list refreshes on each return.
        presenter.pause();
    }

    /**
     * Events are delivered on the main thread, so finishing the activity and touching the button
     * happen on the UI thread. Codes other than 1, 2 and 3 are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPayEvent(SimpleMessage message) {
        switch (message.code) {
            case 1:
                // Payment succeeded: close the page, then re-enable the button as well
                getActivity().finish();
            case 2:
            case 3:
                resetChargeButton();
                break;
            default:
                break;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showMoneyList(List<MoneyVO> moneyList) {
        // Keeps the presenter's list as moneyList so that the indexes in onMoneySelected match
        // what the adapter shows.
        this.moneyList = moneyList;
        adapter.setData(moneyList);
        adapter.notifyDataSetChanged();
    }
}
