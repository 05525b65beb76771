/*
 * Drives the carpool confirmation panel. The bound views collect departure time, party size,
 * messages, passenger and car model, and each choice is written into one OrderParam that is passed
 * to the presenter's requestCost, while submitOrder is triggered from the confirm button. The
 * presenter pushes data back through setters such as setCarTypes, updateCarTypes, setTags,
 * showCost and setLoading. The holder's own dialogs report through private callbacks that update
 * both its fields and the presenter. Car types are kept twice: allCarTypes is the full cached
 * list, and carTypes is the possibly filtered list the pager shows, whose page index selects into
 * it.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.app.Dialog;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.jakewharton.rxbinding.view.RxView;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.data.entity.CarPoolTagEntity;
import com.ellaria.gechuan.passenger.data.entity.CarTypeEntity;
import com.ellaria.gechuan.passenger.data.entity.CarpoolInfoBySiteEntity;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.DeparTimeConfigEntity;
import com.ellaria.gechuan.passenger.data.params.OrderParam;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.vo.CostVO;
import com.ellaria.gechuan.passenger.module.vo.PassengerVO;
import com.ellaria.gechuan.passenger.view.SelectModel;
import com.ellaria.gechuan.passenger.view.dialog.DepartTimeDialog;
import com.ellaria.gechuan.passenger.view.dialog.MessageDialog;
import com.ellaria.gechuan.passenger.view.dialog.PeopleNumDialog;
import com.ellaria.gechuan.passenger.view.dialog.RouteConfirmDialog;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.utils.TimeFormatter;
import com.ellaria.gechuan.view.LoadingButton;
import com.ellaria.gechuan.view.dialog.BaseDialog;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;
import com.ellaria.gechuan.view.loadingview.BounceLoading;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;
import java.util.concurrent.TimeUnit;

/**
 * 类 {@link CarpoolConfirmHolder} 是拼车确认面板的视图与交互控制器。
 * <p>
 * 负责处理拼车时间 / 车型 / 消息 / 人数选择 / 费用展示与拼车确认提交等 UI 交互。
 * UI 交互需要修改数据时，先改 Holder 持有的状态字段，再通过 {@link CarpoolHomePresenter} 请求数据。
 * </p>
 */
public class CarpoolConfirmHolder {

    /**
     * Holds the one-time flag for the three-person model tip and the cached common config read
     * when that tip is shown.
     */
    private  PreferenceHelper prefs;
    @BindView(R.id.lb_carpool_confirm)
    LoadingButton mLbCarpoolConfirm;
    @BindView(R.id.tv_confirm_booking_time)
    TextView mTvConfirmBookingTime;
    @BindView(R.id.tv_confirm_person)
    TextView mTvConfirmPerson;
    @BindView(R.id.iv_confirm_locate)
    ImageView mIvConfirmLocate;
    @BindView(R.id.ll_confirm_booking_time)
    LinearLayout mLlConfirmBookingTime;
    @BindView(R.id.tv_people_num)
    TextView mTvPeopleNum;
    @BindView(R.id.tv_message)
    TextView mTvMessage;
    @BindView(R.id.select_model)
    SelectModel mSelectModel;
    @BindView(R.id.tvCost)
    TextView mTvCost;
    @BindView(R.id.tv_coupons)
    TextView mTvCoupons;
    @BindView(R.id.bounce_loading)
    BounceLoading mBounceLoading;
    @BindView(R.id.ll_valuation_message)
    LinearLayout mLlValuationMessage;
    @BindView(R.id.iv_default_car_level)
    ImageView mIvDefaultCarLevel;
    @BindView(R.id.clCost)
    ConstraintLayout mClCost;
    @BindView(R.id.tvExtra)
    TextView mTvExtra;

    /**
     * 面板的 root view。
     */
    private final View rootView;
    /**
     * 持有的控制器引用，UI 交互需要拿数据时通过这里发请求。
     */
    private final CarpoolHomePresenter controller;
    /**
     * 宿主 Fragment，用作 Context / 字符串资源来源。
     */
    private final CarpoolHomeFragment host;

    /**
     * 拼车时间选择器。
     */
    private DepartTimeDialog timeDialog;

    /**
     * True until the panel is first made visible; setRootVisible uses it to disable the confirm
     * button on that first show only.
     */
    private boolean initialEnable = true;
    /**
     * While true, a submit with a booking time opens the route confirmation instead of submitting.
     * onRouteConfirmed clears it and reset sets it again.
     */
    private boolean showCarpoolTip = true;

    /**
     * 当前展示的车型列表。
     */
    private List<CarTypeEntity> carTypes = new ArrayList<>();
    /**
     * 消息标签列表。
     */
    private List<String> tagNames = new ArrayList<>();

    /**
     * The single request object mutated by every selection and handed to requestCost on each price
     * refresh.
     */
    private OrderParam orderParam = new OrderParam();
    private String remark = "";
    private List<String> messages = new ArrayList<>();
    /**
     * Zero means no count has been chosen in the dialog yet; onPeopleNumSelected compares against
     * it to skip selections that change nothing.
     */
    private int peopleNum = 0;

    /**
     * 上次选中车型详情。
     */
    private CarTypeEntity selectedCarType;
    /**
     * 所有车形列表（用于人数变化时按 maxPassengerSeats 过滤并重排）。
     * 由 {@link #setCarTypes(List)} 写入。
     */
    private List<CarTypeEntity> allCarTypes = new ArrayList<>();

    /**
     * Zero means ride now and a positive value means a reservation, which is what makes canSubmit
     * ask for route confirmation.
     */
    private long bookingTime;
    private CarpoolInfoBySiteEntity siteInfo;
    /**
     * Kept so that opening a new message dialog dismisses the previous one first.
     */
    private MessageDialog messageDialog;

    /**
     * ButterKnife.bind must run before setupDefaults, because the defaults write to
     * mTvConfirmBookingTime and subscribe to mLbCarpoolConfirm. prefs is created afterwards and is
     * only read later, when a pager page is selected.
     */
    CarpoolConfirmHolder(View rootView, CarpoolHomePresenter controller, CarpoolHomeFragment host) {
        this.rootView = rootView;
        this.controller = controller;
        this.host = host;
        ButterKnife.bind(this, rootView);
        setupDefaults();
        prefs = new PreferenceHelper(host.getContext());
    }

    /**
     * Without siteInfo nothing is shown, so canSubmit still returns false and the click is
     * swallowed. The title joins origin and destination names, and the duration comes from the
     * site's consume minutes.
     */
    private void showRouteConfirm() {
        if (siteInfo != null) {
            final String title = siteInfo.getOriginName() + "—" + siteInfo.getDestName();
            final RouteConfirmDialog routeDialog = new RouteConfirmDialog(host.getContext(), title, TimeFormatter.formatMinutes(siteInfo.getConsumeMinutes()));
            routeDialog.setOnConfirmListener(this::onRouteConfirmed);
            routeDialog.show();
        }
    }

    private void bindEvents() {
        // 确认按钮点击：1 秒内只取第一次，预约用车时先确认路线
        RxView.clicks(mLbCarpoolConfirm)
            .throttleFirst(1L, TimeUnit.SECONDS)
                .filter(this::canSubmit)
                .subscribe(this::onConfirmClick);

        // The page index is used to index carTypes, so the pager must be fed the same list that
        // updateCarTypes copied into carTypes, or the wrong model or an out-of-range index
        // results.
        mSelectModel.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                selectedCarType = carTypes.get(position);
                orderParam.setCarModelUuid(selectedCarType.getUuid());
                controller.requestCost(orderParam);
                // The flag defaults to true and is written false before the dialog is built, so
                // the tip appears at most once per preference store. It appears only when the
                // selected model name equals the literal.
                boolean booleanValue = prefs.getBoolean("three-isFirst", true);
                if("三人快车".equals(selectedCarType.getModelName())&& booleanValue){
                    final ConfigValueEntity.CommonBean commonBean = prefs.getObject("pax-common", ConfigValueEntity.CommonBean.class);
                    prefs.put("three-isFirst",false);
                    ConfirmDialog confirmDialog = new ConfirmDialog(host.getContext());
                    confirmDialog.create();
                    confirmDialog.setTitleText("三人快车");
                    confirmDialog.setMessageText(commonBean.getThreePersonsDescription());
                    confirmDialog.setPositiveButton("确定", ConfirmDialog::dismissDialog);
                    confirmDialog.showDialog();
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 初始化默认状态：预约时间置"现在用车"，并绑定 UI 交互事件。
     */
    private void setupDefaults() {
        // Ride now is mirrored to the presenter as a null departure time. The order starts at one
        // adult, and typeJoin 1, which setJoinType treats as carpool.
        mTvConfirmBookingTime.setText("现在用车");
        bookingTime = 0;
        controller.setDepartTimeMillis(null);
        orderParam.setAdultNum(1);
        orderParam.setTypeJoin(1);
        bindEvents();
    }

    /**
     * 预约用车且尚未确认过路线时，先弹出路线确认弹窗并拦截本次提交。
     */
    private Boolean canSubmit(Void aVoid) {
        // For example, bookingTime 0 submits directly. With a positive bookingTime, the first
        // click opens the route dialog and returns false. After that dialog is confirmed, later
        // clicks return true.
        if (bookingTime > 0) {
            if (showCarpoolTip) {
                showRouteConfirm();
                return false;
            }
            return true;
        }
        return true;
    }

    private void onConfirmClick(Void aVoid) {
        controller.submitOrder();
    }

    /**
     * 包车确认弹窗的"确定"回调：切包车 → 同步人数 → 刷新车型列表 → 关闭。
     */
    private void onCharterConfirmed(int newPeopleNum, Dialog picker, ConfirmDialog confirm) {
        // Switches the presenter to charter before applying the count. It then refreshes from the
        // unfiltered allCarTypes, unlike the normal path, and closes both the confirm dialog and
        // the picker it came from.
        controller.onServiceTypeSelected("包车");

        this.peopleNum = newPeopleNum;
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, newPeopleNum));
        orderParam.setAdultNum(this.peopleNum);
        controller.setSeatCount(this.peopleNum);
        updateCarTypes(allCarTypes);

        confirm.dismissDialog();
        picker.dismiss();
    }

    /**
     * 消息弹窗的"确定"回调：写入 remark / messages、更新消息按钮文案、通知 controller。
     */
    private void onMessagesConfirmed(Dialog dlg, String newRemark, ArrayList<String> selected) {
        // Joins the tags with commas and appends the remark. For example, tags A, B with an empty
        // remark give "A,B"; with remark x they give "A,B,x"; with no tags the remark alone is
        // used. The presenter receives the remark and tags separately, while orderParam gets the
        // joined string.
        dlg.dismiss();
        messages.clear();
        remark = newRemark;
        messages.addAll(selected);
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < messages.size(); i++) {
            stringBuilder.append(messages.get(i));
            stringBuilder.append(",");
        }

        StringBuilder resultMessage = new StringBuilder();
        if (messages.size() == 0) {
            resultMessage = new StringBuilder(remark);
        } else if (TextUtils.isEmpty(remark)) {
            // The trailing comma is cut only here. In the else branch the remark follows directly
            // after it.
            resultMessage = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            resultMessage = stringBuilder.append(remark);
        }

        // The button shows the added label whenever the joined text is non-empty, and the default
        // message label otherwise.
        if (resultMessage.length() > 0) {
            mTvMessage.setText(R.string.have_add);
        } else {
            mTvMessage.setText(R.string.message);
        }
        controller.setRemark(remark);
        controller.setTags(messages);
        orderParam.setRemark(resultMessage.toString());
    }

    /**
     * 路线确认弹窗的"确定"回调：关闭弹窗、清除 showCarpoolTip 标记（下次不再弹出）。
     */
    private void onRouteConfirmed(BaseDialog dlg) {
        dlg.dismiss();
        showCarpoolTip = false;
    }

    /**
     * Choosing the current count just closes the picker. When the service type is 4 and two people
     * are chosen, a charter suggestion opens while the picker stays open. Cancelling it keeps the
     * picker, and confirming goes through onCharterConfirmed.
     */
    private void onPeopleNumSelected(Dialog dlg, int newPeopleNum) {
        if (this.peopleNum == newPeopleNum) {
            dlg.dismiss();
            return;
        }
        if (controller.getServiceType() == 4 && newPeopleNum == 2) {
            ConfirmDialog confirmDialog = new ConfirmDialog(host.getContext());
            confirmDialog.create();
            confirmDialog.setMessageText("您当前选择乘车人数为2人，建议包车，如确定将为您跳转");
            confirmDialog.setNegativeButton("取消", ConfirmDialog::dismissDialog);
            confirmDialog.setPositiveButton("确定", (in) -> {
                onCharterConfirmed(newPeopleNum, dlg, in);
            });
            confirmDialog.showDialog();
            return;
        }

        this.peopleNum = newPeopleNum;
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, newPeopleNum));
        orderParam.setAdultNum(this.peopleNum);
        controller.setSeatCount(this.peopleNum);
        // Filters a copy so that allCarTypes stays intact for later changes. For example, with 3
        // people a model whose maxPassengerSeats is 2 is dropped, and updateCarTypes then
        // reselects and reprices.
        List<CarTypeEntity> data = new ArrayList<>(allCarTypes);
        for (Iterator<CarTypeEntity> it = data.iterator(); it.hasNext(); ) {
            CarTypeEntity entity = it.next();
            if (entity.getMaxPassengerSeats() < peopleNum) {
                it.remove();
            }
        }
        updateCarTypes(data);
        dlg.dismiss();
    }

    /**
     * 人数弹窗被取消：若来自初次进入（fromInit=true），释放首页资源。
     */
    private void onPeopleDialogDismiss(boolean fromInit, Dialog dlg) {
        // Only a cancel during the initial flow releases the home screen. A cancel opened from the
        // panel's own button leaves it alone.
        if (fromInit) {
            controller.releaseHome();
        }
    }

    /**
     * 预约时间选择后：把时间写入 orderParam / Presenter，并按来源分派下一步动作。
     * <ul>
     *   <li>{@code live=true}：接着弹出人数选择弹窗；</li>
     *   <li>{@code live=false}：只重新估价。</li>
     * </ul>
     */
    private void onBookingTimeSelected(boolean live, long time) {
        // A time of 0 becomes null for orderParam and the millis setter, but setDepartTime
        // receives the raw value. The value also decides whether canSubmit asks for route
        // confirmation.
        bookingTime = time;
        orderParam.setDeparTime(time == 0 ? null : time);
        controller.setDepartTimeMillis(time == 0 ? null : time);
        controller.setDepartTime(bookingTime);

        // In the live flow the people dialog opens with fromInit true, so cancelling it also
        // releases the home screen.
        if (live) {
            showPeopleDialog(true);
        } else {
            controller.requestCost(orderParam);
        }
    }

    /**
     * 预约时间选择弹窗被取消：若 live=true，释放首页资源。
     */
    private void onTimeDialogDismiss(boolean live) {
        if (live) {
            controller.releaseHome();
        }
    }

    /**
     * The message row asks the presenter to load airport info rather than opening the message
     * dialog itself. The passenger row opens the passenger picker only when isVip is true, and
     * opens login otherwise.
     */
    @OnClick({R.id.iv_confirm_locate, R.id.ll_confirm_booking_time, R.id.ll_confirm_person, R.id.ll_people_num, R.id.ll_message, R.id.tvExtra})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.iv_confirm_locate:
                controller.adjustMapPadding();
                break;
            case R.id.ll_confirm_booking_time:
                showTimeDialog(false);
                break;
            case R.id.ll_confirm_person:
                if(controller.isVip()){
                    PassengerActivity.startWithType(host.getContext(), "KEY_TYPE_CARPOOL");
                } else {
                    LoginActivity.start(host.getContext());
                }
                break;
            case R.id.ll_people_num:
                showPeopleDialog(false);
                break;
            case R.id.ll_message:
                controller.loadAirportInfo();
                break;
            case R.id.tvExtra:
                ExtraCostRuleActivity.start(host.getContext());
                break;
            default:
                break;
        }
    }

    /**
     * 重置消息 / 人数 / 费用 UI。
     */
    public void reset() {
        // peopleNum returns to 0 so any next pick counts as a change, while the label shows 1. The
        // booking time, car types and selected model are left untouched. showCarpoolTip is
        // restored so the next reservation confirms the route again.
        remark = "";
        messages.clear();
        peopleNum = 0;
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, 1));
        mTvMessage.setText(R.string.message);
        mTvCoupons.setVisibility(View.GONE);
        mTvCost.setVisibility(View.GONE);
        mClCost.setVisibility(View.GONE);
        orderParam.setAdultNum(peopleNum);
        orderParam.setRemark("");
        showCarpoolTip = true;
    }

    /**
     * 同步预约时间及其 UI（显示为"现在用车"或具体时间）。
     *
     * @param timeMillis 预约时间戳（毫秒），{@code 0} 表示「现在用车」
     */
    void setBookingTime(long timeMillis) {
        // Updates only the field and its label. orderParam and the presenter are not changed and
        // no new price is requested.
        this.bookingTime = timeMillis;
        if (timeMillis == 0) {
            mTvConfirmBookingTime.setText("现在用车");
        } else {
            mTvConfirmBookingTime.setText(TimeFormatter.formatDateTime(timeMillis));
        }
    }

    /**
     * 刷新车型展示：优先选中上次车型，否则选中默认车型，然后重新估价。
     *
     * @param entityList 车型列表
     */
    public void updateCarTypes(List<CarTypeEntity> entityList) {
        // Selection order: the previously selected uuid if present in the list, otherwise the last
        // entry with defaultLevel 1, otherwise index 0. For example, with [A(default), B, C] and C
        // selected before, position 2 wins. With an empty list, the old selection and uuid stay
        // and a price is still requested.
        mSelectModel.setVisibility(View.VISIBLE);
        mLlValuationMessage.setVisibility(View.VISIBLE);
        mIvDefaultCarLevel.setVisibility(View.GONE);
        carTypes.clear();
        carTypes.addAll(entityList);
        // 默认车型
        int selectPos = 0;
        // 上次选择
        int lastSelectPos = -1;
        for (int i=0; i<carTypes.size(); i++) {
            final CarTypeEntity bean = carTypes.get(i);
            if (selectedCarType != null && bean.getUuid().equals(selectedCarType.getUuid())) {
                lastSelectPos = i;
            }
            // DefaultLevel值为1的车型默认选中
            if (bean.getDefaultLevel() == 1) {
                selectPos = i;
            }
        }
        // 优先选择上次车型
        if (lastSelectPos != -1) {
            selectPos = lastSelectPos;
        }
        mSelectModel.setCarTypes(entityList, selectPos);
        if (carTypes.size() > 0) {
            selectedCarType = carTypes.get(selectPos);
            orderParam.setCarModelUuid(selectedCarType.getUuid());
        }
        controller.requestCost(orderParam);
    }

    /**
     * 同步站点信息，供确认行程弹窗展示。
     */
    void setSiteInfo(CarpoolInfoBySiteEntity info) {
        siteInfo = info;
    }

    /**
     * 切换乘车人姓名。
     */
    void setPassenger(PassengerVO passenger) {
        if (passenger != null) {
            mTvConfirmPerson.setText(passenger.getName());
        } else {
            mTvConfirmPerson.setText(R.string.passenger_other_name);
        }
    }

    /**
     * 设置乘车人数。
     *
     * @param peopleNum 人数
     */
    void setPeopleNum(int peopleNum) {
        // Changes the label and orderParam only. The peopleNum field and the presenter's seat
        // count keep their old values.
        mTvPeopleNum.setText(host.getString(R.string.how_much_people, peopleNum));
        orderParam.setAdultNum(peopleNum);
    }

    /**
     * 设置备注文本与已选消息。
     *
     * @param remark 备注填写内容，与 {@code tagNames} 合并写入 {@code orderParam.remark}
     */
    void setRemarkAndMessages(String remark, List<String> tagNames) {
        // Builds the same comma-joined text as onMessagesConfirmed, but adds tagNames onto the
        // current messages and does not notify the presenter.
        this.remark = remark;
        if (tagNames != null) {
            messages.addAll(tagNames);
        }
        final StringBuilder stringBuilder = new StringBuilder();
        for (int i = 0; i < messages.size(); i++) {
            stringBuilder.append(messages.get(i));
            stringBuilder.append(",");
        }

        StringBuilder resultMessage = new StringBuilder();
        if (messages.size() == 0) {
            resultMessage = new StringBuilder(this.remark);
        } else if (TextUtils.isEmpty(this.remark)) {
            resultMessage = new StringBuilder(stringBuilder.substring(0, stringBuilder.length() - 1));
        } else {
            resultMessage = stringBuilder.append(this.remark);
        }

        if (resultMessage.length() > 0) {
            mTvMessage.setText(R.string.have_add);
        } else {
            mTvMessage.setText(R.string.message);
        }

        orderParam.setRemark(resultMessage.toString());
    }

    /**
     * 设置消息标签列表。
     * 标签存入 {@link #tagNames}，下次弹出消息弹窗时使用。
     *
     * @param tags 拼车消息标签实体列表
     */
    void setTags(List<CarPoolTagEntity> tags) {
        // A null or empty tag list leaves tagNames empty, so the next message dialog offers no
        // tags.
        tagNames.clear();
        if (tags != null && tags.size() > 0) {
            for (int i = 0; i < tags.size(); i++) {
                tagNames.add(tags.get(i).getTagName());
            }
        }
    }

    /**
     * 设置拼车 / 包车类型并切换确认按钮文案。
     *
     * @param typeJoin 2 表示包车，其它表示拼车
     */
    public void setJoinType(int typeJoin) {
        // Only 2 switches the button to the charter label; every other value gets the carpool
        // label.
        orderParam.setTypeJoin(typeJoin);
        // 包车时按钮用"包车"文案，拼车用"拼车"文案
        if (typeJoin == 2) {
            mLbCarpoolConfirm.setText("我要包车");
        } else {
            mLbCarpoolConfirm.setText("我要拼车");
        }
    }

    /**
     * 切换面板显示；第一次显示时禁用确认按钮。
     */
    void setRootVisible(boolean rootVisible) {
        // Only the first show disables the button. Later shows keep whatever state showCost or
        // setLoading left.
        rootView.setVisibility(rootVisible ? View.VISIBLE : View.GONE);
        if (rootVisible && initialEnable) {
            mLbCarpoolConfirm.setEnabled(false);
            initialEnable = false;
        }
    }

    /** 缓存原始车型列表，人数变化时过滤用。 */
    void setCarTypes(List<CarTypeEntity> carTypeList) {
        // Only caches the list. Nothing is shown until updateCarTypes runs, and people-count
        // changes filter from this cache.
        allCarTypes.clear();
        allCarTypes.addAll(carTypeList);
    }

    /** 弹出消息备注弹窗。 */
    void showMessageDialog() {
        // The dialog is rebuilt from the current tagNames each time and preselects the stored
        // remark and messages.
        String[] tags = tagNames.toArray(new String[0]);
        if (messageDialog != null) {
            messageDialog.dismissDialog();
        }
        messageDialog = new MessageDialog(host.getContext(), tags);
        messageDialog.create();
        messageDialog.setSelected(remark, messages);
        messageDialog.setOnConfirmListener(this::onMessagesConfirmed);
        messageDialog.showDialog();
    }

    /** 弹出人数弹窗；{@code fromInit=true} 表示初次进入，取消时会释放首页。*/
    void showPeopleDialog(boolean fromInit) {
        // The maximum is 2 when the service type is 4, and the presenter's seat count otherwise.
        // The dialog opens on peopleNum, which is 0 before the first choice.
        int maxNum = controller.getServiceType() == 4 ? 2 : controller.getSeatCount();
        final PeopleNumDialog dialog = new PeopleNumDialog(host.getContext(), maxNum);
        dialog.setPeopleNum(peopleNum);
        dialog.setOnConfirmListener(this::onPeopleNumSelected);
        dialog.setOnCloseListener((dlg) -> {
            onPeopleDialogDismiss(fromInit, dlg);
        });
        dialog.show();
    }

    /** 弹出预约时间选择弹窗。 */
    void showTimeDialog(boolean live) {
        // Any earlier time dialog is dismissed. The new one starts from the current bookingTime
        // and uses the presenter's departure-time config.
        if (timeDialog != null) {
            timeDialog.dismiss();
        }
        final DeparTimeConfigEntity configEntity = controller.getDepartTimeConfig();
        final DepartTimeDialog timeDialog = new DepartTimeDialog(host.getContext(), "请选择用车时间", bookingTime, configEntity);
        timeDialog.setOnTimeSelectListener((time) -> {
            onBookingTimeSelected(live, time);
        });
        timeDialog.setOnCancelListener(() -> {
            onTimeDialogDismiss(live);
        });
        timeDialog.show();
        this.timeDialog = timeDialog;
    }

    /** 直接显示价格文本，并禁用确认按钮。 */
    void showPrice(String airPrice) {
        // Shows a raw price string at 24sp with the button disabled and the coupon line hidden.
        mLbCarpoolConfirm.setEnabled(false);
        mTvCost.setVisibility(View.VISIBLE);
        mClCost.setVisibility(View.VISIBLE);
        mTvCost.setTextSize(TypedValue.COMPLEX_UNIT_SP, 24);
        mTvCost.setText(airPrice);
        mTvCoupons.setVisibility(View.GONE);
    }

    /** 估价 loading 开关：true 显示 loading 并禁用按钮，false 结束 loading 并显示费用。 */
    void setLoading(boolean loading) {
        // Turning loading off shows the cost area but does not re-enable the button; showCost does
        // that.
        if (loading) {
            mBounceLoading.start();
            mTvCost.setVisibility(View.GONE);
            mClCost.setVisibility(View.GONE);
            mTvCoupons.setVisibility(View.GONE);
            mLbCarpoolConfirm.setEnabled(false);
        } else {
            mBounceLoading.stop();
            mTvCost.setVisibility(View.VISIBLE);
            mClCost.setVisibility(View.VISIBLE);
        }
    }

    /** 显示估价结果（一口价 - 优惠券 = 实付）。 */
    void showCost(CostVO costVO) {
        // The displayed amount is fare minus coupon with one decimal; for example, fare 30.0 and
        // coupon 5.0 show 25.0. The spans set the label and unit at 13 and the amount at 25.
        mLbCarpoolConfirm.setEnabled(true);
        mTvCost.setVisibility(View.VISIBLE);
        mClCost.setVisibility(View.VISIBLE);
        double price = costVO.getOrderFare();
        if (costVO.getCouponMoney() != null) {
            price = price - costVO.getCouponMoney();
        }
        //一口价
        final SpanBuilder.Builder priceBuilder = SpanBuilder.create("一口价");
        priceBuilder.textSize(13, rootView.getContext());
        priceBuilder.append(String.format(Locale.CHINA, "%.01f", price));
        priceBuilder.textSize(25, rootView.getContext());
        priceBuilder.append(rootView.getResources().getString(R.string.yuan));
        priceBuilder.textSize(13, rootView.getContext());
        priceBuilder.into(mTvCost);
        //优惠券抵扣
        if (costVO.getCouponMoney() != null) {
            mTvCoupons.setVisibility(View.VISIBLE);
            final SpanBuilder.Builder couponsBuilder = SpanBuilder.create(rootView.getResources().getString(R.string.counpons));
            couponsBuilder.append(String.format(Locale.CHINA, "%.01f", costVO.getCouponMoney()));
            couponsBuilder.color(rootView.getResources().getColor(R.color.coupons_deduction));
            couponsBuilder.append(rootView.getResources().getString(R.string.yuan));
            couponsBuilder.into(mTvCoupons);
        } else {
            mTvCoupons.setVisibility(View.GONE);
        }

        //起点加价
        BigDecimal originRaise = new BigDecimal(Double.toString(costVO.getOriginRaisePrice()));
        //目的地加价
        BigDecimal destRaise = new BigDecimal(Double.toString(costVO.getDestRaisePrice()));
        //夜间服务费
        BigDecimal nightRaise = new BigDecimal(Double.toString(costVO.getNightRaisePrice()));
        //加价钱
        BigDecimal extraRaise = originRaise.add(destRaise).add(nightRaise);
        // The surcharges are summed as BigDecimal built from Double.toString, so 1.1 plus 2.2
        // gives 3.3 exactly. The extra line appears only when the sum is positive.
        if (extraRaise.doubleValue() > 0) {
            mTvExtra.setVisibility(View.VISIBLE);
            final SpanBuilder.Builder extraBuilder = SpanBuilder.create("加价");
            extraBuilder.append(String.format(Locale.CHINA, "%.01f", extraRaise));
            extraBuilder.color(rootView.getResources().getColor(R.color.coupons_deduction));
            extraBuilder.append(rootView.getResources().getString(R.string.yuan));
            extraBuilder.into(mTvExtra);
        } else {
            mTvExtra.setVisibility(View.GONE);
        }
    }

}
