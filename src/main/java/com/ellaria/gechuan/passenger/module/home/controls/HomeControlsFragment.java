/*
 * Drives the top controls of the home screen: header icons and title, service-type tabs, a notice
 * card, a network-error tip and an order-summary banner. The presenter updates these through the
 * HomeControlsView methods. onAttach injects presenter, preferences and orderManager before
 * onCreateView binds the views, and onResume and onPause forward to the presenter. Tab positions
 * map to presenter.getBusinessTypes(), and a selected tab posts its type back. showState switches
 * the header and tabs per HomeState. CONFIRM may take some tabs out of the bar, and a later HOME
 * puts them back through selectedTypeNames.
 */
package com.ellaria.gechuan.passenger.module.home.controls;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayout.Tab;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.constant.OrderStatus;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.home.presenter.HomePresenter;
import com.ellaria.gechuan.passenger.module.detail.OrderDetailActivity;
import com.ellaria.gechuan.passenger.module.home.HomeState;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.message.MessageActivity;
import com.ellaria.gechuan.passenger.module.route.RouteActivity;
import com.ellaria.gechuan.passenger.module.vo.CarpoolOrderVO;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.view.NoticeView;
import com.ellaria.gechuan.view.admanager.AdCarousel;
import com.ellaria.gechuan.view.admanager.AdEntity;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import javax.inject.Inject;

public class HomeControlsFragment extends AuthFragment implements HomeControlsView {
    @BindView(R.id.tv_head_title) TextView mTvHeadTitle;
    @BindView(R.id.iv_head_title) ImageView mIvHeadTitle;
    @BindView(R.id.img_head_left) ImageView mIvHeadLeft;
    @BindView(R.id.img_head_right) ImageView mIvHeadRight;
    @BindView(R.id.msg_flag) ImageView mMsgFlag;
    @BindView(R.id.tl_car_types) TabLayout mTlCarTypes;
    @BindView(R.id.iv_car_types_more) ImageView mIvCarTypesMore;
    @BindView(R.id.tv_home_network_error_tip) TextView mTvHomeNetworkErrorTip;
    @BindView(R.id.notice_view) NoticeView mNoticeView;
    @BindView(R.id.card_notice) CardView mCardView;
    @BindView(R.id.tv_home_order) TextView mTvHomeOrder;

    /**
     * Every tab created by setCarTypes is appended here. addOrderTabs scans this list, not the
     * bar, to find the tabs to remove.
     */
    private List<Tab> pendingTabs = new ArrayList<>();
    /**
     * Texts of the tabs removed by addOrderTabs, kept until rebuildTabs re-adds them and drains
     * the list.
     */
    private List<String> selectedTypeNames = new ArrayList<>();

    @Inject HomeControlsPresenter presenter;
    @Inject PreferenceHelper preferences;
    @Inject HomePresenter orderManager;
    /**
     * Set by showOrders just as the banner becomes visible; the banner click reads it.
     */
    private List<CarpoolOrderVO> orders;

    public static HomeControlsFragment newInstance() {
        Bundle args = new Bundle();
        HomeControlsFragment fragment = new HomeControlsFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_home_controls, container, false);
        ButterKnife.bind(this, rootView);
        initViews();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Runs on every resume, paired with pause() on every pause.
        presenter.resume();
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs here, before onCreateView, so presenter is set by the time initViews
        // registers the tab listener.
        DaggerHomeControlsComponent.builder()
            .appComponent(Application.getAppComponent())
            .homeControlsModule(new HomeControlsModule(this))
            .build()
            .inject(this);
    }

    @Override
    public void showOrders(List<CarpoolOrderVO> orders) {
        // The banner shows only on the home state with at least one order. Otherwise it is hidden
        // and orders keeps its previous value.
        if (!presenter.isHome() || orders.isEmpty()) {
            mTvHomeOrder.setVisibility(View.GONE);
            return;
        }
        mTvHomeOrder.setVisibility(View.VISIBLE);
        this.orders = orders;
        // A single order names its status, taken from OrderStatus.fromCodes on the order's close
        // and join codes. More orders give only the count; for example, three orders display
        // 您有3个订单.
        if (orders.size() == 1) {
            CarpoolOrderVO order = orders.get(0);
            OrderStatus status = OrderStatus.fromCodes(order.getCloseStatus(), order.getJoinStatus());
            String text = status == null ? null : status.toString();
            mTvHomeOrder.setText("您有1个" + text + "的订单");
        } else {
            mTvHomeOrder.setText("您有" + orders.size() + "个订单");
        }
    }

    @Override
    public void selectCarType(ServiceType carType) {
        // Tabs are indexed like presenter.getBusinessTypes(), so the tab at the matching index is
        // selected. This fires onTabSelected and posts the type back, unless that tab was already
        // selected.
        ServiceType[] serviceTypes = presenter.getBusinessTypes();
        for (int i = 0; i < serviceTypes.length; i++) {
            if (serviceTypes[i] == carType) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void syncCarType(ServiceType carType) {
        // Unlike selectCarType, this also hides the notice card and the order banner.
        mCardView.setVisibility(View.GONE);
        mTvHomeOrder.setVisibility(View.GONE);

        ServiceType[] serviceTypes = presenter.getBusinessTypes();
        // Returns before the loop when the selected tab already holds carType, leaving the
        // selection untouched.
        if (serviceTypes[mTlCarTypes.getSelectedTabPosition()] == carType) {
            return;
        }
        for (int i = 0; i < serviceTypes.length; i++) {
            if (serviceTypes[i] == carType) {
                mTlCarTypes.getTabAt(i).select();
            }
        }
    }

    @Override
    public void showAds(List<AdEntity> entities) {
        // An empty list shows nothing. Otherwise a new carousel is shown, and clicks go to
        // onAdClicked, which dismisses it only for ads that have a link.
        if (entities.isEmpty()) return;
        final AdCarousel carousel = new AdCarousel(getActivity(), entities);
        carousel.show();
        carousel.setOnAdClickListener((view, entity) -> onAdClicked(carousel, view, entity));
    }

    @Override
    public void showState(HomeState state) {
        // HOME and CONFIRM break out of the switch and then show the right header icon. WAITING
        // and MESSAGE return early with that icon hidden, and any other state changes nothing.
        switch (state) {
            case HOME:
                setHeadLeftIcon(true);
                mIvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setVisibility(View.INVISIBLE);
                // Tabs are put back before updateTabsVisibility so that its count includes them.
                // Ads and the order summary are then requested again.
                rebuildTabs();
                updateTabsVisibility(true);
                presenter.loadAds();
                presenter.loadOrderSummary();
                break;
            case CONFIRM:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.confirm_title);
                // For service types other than carpool, goods and airport line, the bar stays but
                // without those three tabs. For those three types, the whole bar is hidden.
                if (orderManager.getServiceType() != ServiceType.CARPOOL
                    && orderManager.getServiceType() != ServiceType.GOODS
                    && orderManager.getServiceType() != ServiceType.AIRPORT_LINE) {
                    addOrderTabs();
                } else {
                    updateTabsVisibility(false);
                }
                mCardView.setVisibility(View.GONE);
                mTvHomeOrder.setVisibility(View.GONE);
                break;
            case WAITING:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText(R.string.waiting_title);
                updateTabsVisibility(false);
                mCardView.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                return;
            case MESSAGE:
                setHeadLeftIcon(false);
                mIvHeadTitle.setVisibility(View.GONE);
                mTvHeadTitle.setVisibility(View.VISIBLE);
                mTvHeadTitle.setText("物品信息填写");
                updateTabsVisibility(false);
                mCardView.setVisibility(View.GONE);
                mTvHomeOrder.setVisibility(View.GONE);
                mIvHeadRight.setVisibility(View.GONE);
                return;
            default:
                return;
        }
        mIvHeadRight.setVisibility(View.VISIBLE);
    }

    @Override
    public void showNetworkError(boolean visibility) {
        mTvHomeNetworkErrorTip.setVisibility(visibility ? View.VISIBLE : View.GONE);
    }

    @Override
    public void setCarTypes(ServiceType[] serviceTypes) {
        // Tab i gets the text of serviceTypes[i]. The listener, selectCarType and syncCarType map
        // positions through presenter.getBusinessTypes(), so the array passed here must list the
        // types in that same order.
        mTlCarTypes.removeAllTabs();
        for (ServiceType type : serviceTypes) {
            Tab tab = mTlCarTypes.newTab();
            tab.setText(type.toString());
            pendingTabs.add(tab);
            mTlCarTypes.addTab(tab);
        }
        updateTabsVisibility(true);
    }

    @Override
    public void showNotices(List<AdFixedVO> noticeList) {
        // The card shows only on the home state with a non-empty list; both other cases hide it.
        if (!presenter.isHome()) {
            mCardView.setVisibility(View.GONE);
            return;
        }
        if (noticeList.isEmpty()) {
            mCardView.setVisibility(View.GONE);
            return;
        }
        mCardView.setVisibility(View.VISIBLE);
        List<String> noticeTitles = new ArrayList<>();
        for (AdFixedVO advertisement : noticeList) {
            noticeTitles.add(advertisement.getTitle());
        }
        mNoticeView.setNotices(noticeTitles);
        // The listener keeps noticeList, so a click's index is resolved against the list that was
        // shown.
        mNoticeView.setOnNoticeClickListener((index, title) -> onNoticeClicked(noticeList, index, title));
        mNoticeView.startFlipping();
    }

    @OnClick ({ R.id.tv_home_order, R.id.iv_car_types_more, R.id.img_head_left, R.id.img_head_right })
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.tv_home_order:
                // One order opens its detail under the presenter's business type; any other count
                // opens the route list.
                if (orders.size() == 1) {
                    OrderDetailActivity.start(getContext(), presenter.getBusinessType(), orders.get(0).getUuid());
                } else {
                    RouteActivity.start(getContext());
                }
                break;
            case R.id.iv_car_types_more:
                showMessage("显示车型列表");
                break;
            case R.id.img_head_left:
                presenter.resetState();
                break;
            case R.id.img_head_right:
                // Messages require a login; otherwise the login screen opens.
                if (presenter.isLoggedIn()) {
                    MessageActivity.start(getContext());
                } else {
                    LoginActivity.start(getContext());
                }
                break;
        }
    }

    private void initViews() {
        mTvHeadTitle.setTextColor(getResources().getColor(R.color.white));
        mTlCarTypes.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {

            @Override
            public void onTabReselected(Tab tab) {}

            @Override
            public void onTabSelected(Tab tab) {
                // Maps the tab's position to a business type. Reselecting a tab or leaving one
                // does nothing.
                presenter.postBusinessType(presenter.getBusinessTypes()[tab.getPosition()]);
            }

            @Override
            public void onTabUnselected(Tab tab) {}
        });
        setHeadLeftIcon(true);
        mIvHeadRight.setImageResource(R.drawable.home_icon_message);
    }

    // Takes the carpool, goods and airport line tabs out of the bar and remembers their names
    private void addOrderTabs() {
        // Matches by tab text against each type's toString(), so tab texts must stay equal to
        // those strings. Afterwards the bar stays visible only if more than one tab remains.
        for (Tab tab : pendingTabs) {
            if (ServiceType.CARPOOL.toString().equals(tab.getText()) ||
                ServiceType.GOODS.toString().equals(tab.getText()) ||
                ServiceType.AIRPORT_LINE.toString().equals(tab.getText())) {
                selectedTypeNames.add(tab.getText().toString());
                mTlCarTypes.removeTab(tab);
            }
        }
        updateTabsVisibility(true);
    }

    private void setHeadLeftIcon(boolean isHome) {
        mIvHeadLeft.setImageResource(isHome ? R.drawable.home_icon_profile : R.drawable.nav_icon_back);
    }

    // Adds the tabs taken out by addOrderTabs back to the bar
    private void rebuildTabs() {
        // Re-added tabs go back to their type's position in getBusinessTypes(); draining the list
        // stops a second HOME from adding them twice.
        ServiceType[] serviceTypes = presenter.getBusinessTypes();
        // Example: business types [A, CARPOOL, B, GOODS] leave the bar as [A, B] after
        // addOrderTabs. CARPOOL goes back at position 1, giving [A, CARPOOL, B], then GOODS at
        // position 3, giving [A, CARPOOL, B, GOODS]. A name matching no type is appended at the
        // end.
        for (Iterator<String> iterator = selectedTypeNames.iterator(); iterator.hasNext(); ) {
            String typeName = iterator.next();
            Tab tab = mTlCarTypes.newTab();
            tab.setText(typeName);
            int position = mTlCarTypes.getTabCount();
            for (int i = 0; i < serviceTypes.length; i++) {
                if (serviceTypes[i].toString().equals(typeName)) {
                    position = i;
                    break;
                }
            }
            mTlCarTypes.addTab(tab, position);
            iterator.remove();
        }
    }

    private void updateTabsVisibility(boolean isHome) {
        // The bar shows only with two or more tabs and isHome true. Up to four tabs share the
        // width in fixed mode, and five or more scroll; for example, 5 tabs give MODE_SCROLLABLE.
        // The more icon is hidden only in the branch where the bar shows.
        if (mTlCarTypes.getTabCount() > 1 && isHome) {
            mTlCarTypes.setVisibility(View.VISIBLE);
            final int maxVisibleTabCount = 4;
            if (mTlCarTypes.getTabCount() <= maxVisibleTabCount) {
                mTlCarTypes.setTabMode(TabLayout.MODE_FIXED);
            } else {
                mTlCarTypes.setTabMode(TabLayout.MODE_SCROLLABLE);
            }
            mIvCarTypesMore.setVisibility(View.GONE);
        } else {
            mTlCarTypes.setVisibility(View.GONE);
        }
    }

    private void onAdClicked(AdCarousel carousel, View view, AdEntity entity) {
        // Ads without a link are ignored and the carousel stays open. Otherwise the ad's uuid goes
        // to requestData, the page opens and the carousel closes.
        if (!TextUtils.isEmpty(entity.getLink())) {
            presenter.requestData(entity.getUuid());
            H5Activity.startWithTitle(getContext(), AgreementType.ACTIVITY_CENTER, entity.getLink(), entity.getTitle());
            carousel.dismiss();
        }
    }

    private void onNoticeClicked(List<AdFixedVO> noticeList, int index, String title) {
        // Same rule as onAdClicked, but the notice card is left as it is.
        if (!TextUtils.isEmpty(noticeList.get(index).getLink())) {
            presenter.requestData(noticeList.get(index).getUuid());
            H5Activity.startWithTitle(getContext(), AgreementType.ACTIVITY_CENTER, noticeList.get(index).getLink(), noticeList.get(index).getTitle());
        }
    }

}
