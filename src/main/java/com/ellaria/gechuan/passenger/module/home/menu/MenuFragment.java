/*
 * Shows the passenger side menu (avatar and name, menu entries, an ad banner and a share entry)
 * and routes taps to other screens. onAttach builds the component that injects the presenter.
 * onCreateView then reads the cached sidebar config from that presenter to pick the wallet label
 * and decide whether sharing shows. onResume asks the presenter to load data, and its callbacks
 * set the isLoggedIn and isInvited flags that onClick reads. Until showUserInfo runs, every
 * account-only entry sends the user to login.
 */
package com.ellaria.gechuan.passenger.module.home.menu;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.api.ApiUrls;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.data.entity.InvitationEntity;
import com.ellaria.gechuan.passenger.module.coupon.CouponActivity;
import com.ellaria.gechuan.passenger.module.custom.CustomActivity;
import com.ellaria.gechuan.passenger.module.login.LoginActivity;
import com.ellaria.gechuan.passenger.module.person.PersonActivity;
import com.ellaria.gechuan.passenger.module.route.RouteActivity;
import com.ellaria.gechuan.passenger.module.security.SecurityActivity;
import com.ellaria.gechuan.passenger.module.setting.SettingActivity;
import com.ellaria.gechuan.passenger.module.wallet.WalletActivity;
import com.ellaria.gechuan.passenger.module.web.H5Activity;
import com.ellaria.gechuan.passenger.module.web.ShareActivity;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.SpanBuilder;
import com.ellaria.gechuan.view.BannerView;
import com.ellaria.gechuan.view.admanager.AdFixedVO;

import java.util.List;

/**
 * 个人中心
 */
public class MenuFragment extends AuthFragment implements MenuView {
    /**
     * MenuFragment_MembersInjector sets this during onAttach; it stays package-private so that
     * injector can assign it.
     */
    MenuPresenter presenter;
    @BindView(R.id.iv_menu_head)
    ImageView mIvMenuHead;
    @BindView(R.id.tv_menu_name)
    TextView mTvMenuName;
    @BindView(R.id.tv_menu_trip)
    TextView mTvMenuTrip;
    @BindView(R.id.tv_menu_security)
    TextView mTvMenuSecurity;
    @BindView(R.id.tv_menu_wallet)
    TextView mTvMenuWallet;
    @BindView(R.id.tv_menu_share)
    TextView mTvMenuShare;
    @BindView(R.id.tv_menu_setting)
    TextView mTvMenuSetting;
    @BindView(R.id.tv_menu_help)
    TextView mTvMenuHelp;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.bv_banner)
    BannerView bvBanner;
    /**
     * isInvited mirrors the last InvitationEntity result and is sent as the isopen share
     * parameter. isLoggedIn becomes true only in showUserInfo and false only in showNotLogin.
     */
    private boolean isInvited;
    private boolean isLoggedIn;
    private ConfigValueEntity.SidebarBean sidebarConfig;
    /**
     * True only when a sidebar config exists and its isMyWallet flag is false. The wallet entry
     * then reads as coupons and opens CouponActivity.
     */
    private boolean showCoupons;

    public MenuFragment() {
        this.isInvited = false;
        this.isLoggedIn = false;
        this.showCoupons = false;
    }

    /**
     * 处理广告中心
     */
    private void onAdClick(View v, AdFixedVO data) {
        // An ad without a link does nothing: no click is recorded and no page opens.
        if (!TextUtils.isEmpty(data.getLink())) {
            presenter.recordAdClick(data.getUuid());
            H5Activity.startWithTitle(getContext(), AgreementType.ACTIVITY_CENTER, data.getLink(), data.getTitle());
        }
    }

    public static MenuFragment newInstance() {
        Bundle args = new Bundle();
        MenuFragment fragment = new MenuFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void showNotLogin() {
        // Clearing the avatar with resource 0 and redrawing the login prompt undoes an earlier
        // showUserInfo, so a failed or empty user load on resume puts the menu back in its
        // logged-out state.
        mIvMenuHead.setImageResource(0);
        SpanBuilder.Builder builder = SpanBuilder.create(getString(R.string.not_login));
        builder.append(getString(R.string.login_immediately));
        builder.setForegroundColor(getResources().getColor(R.color.primary));
        builder.into(mTvMenuName);
        isLoggedIn = false;
    }

    @Override
    public void showBanners(List<AdFixedVO> data) {
        // An empty list leaves the banner's visibility and items as they were. A non-empty list
        // shows the banner and replaces its items and click listener.
        if (data.isEmpty()) return;
        bvBanner.setVisibility(View.VISIBLE);
        bvBanner.setInfoList(data);
        bvBanner.setOnBannerClickListener((v, advertVO) -> onAdClick(v, advertVO));
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection has to happen here, before onCreateView, because onCreateView calls
        // presenter.getSidebarConfig(). Android attaches a fragment before it creates the
        // fragment's view.
        DaggerMenuFragmentComponent.Builder builder = DaggerMenuFragmentComponent.builder();
        builder.commonComponent(Application.getAppComponent());
        builder.menuModule(new MenuModule(this));
        builder.build().inject(this);
    }

    /**
     * While logged out, entries that need an account open the login screen.
     * Settings and help always open.
     */
    @OnClick({R.id.ll_menu_head, R.id.tv_menu_trip, R.id.tv_menu_security, R.id.tv_menu_wallet, R.id.tv_menu_share,
            R.id.tv_menu_setting, R.id.tv_menu_help})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.ll_menu_head:
                if (!isLoggedIn) {
                    LoginActivity.start(getContext());
                    return;
                } else {
                    PersonActivity.start(getContext());
                    return;
                }
            case R.id.tv_menu_trip:
                if (!isLoggedIn) {
                    LoginActivity.start(getContext());
                } else {
                    RouteActivity.start(getContext());
                }
                break;
            case R.id.tv_menu_security:
                if (!isLoggedIn) {
                    LoginActivity.start(getContext());
                } else {
                    SecurityActivity.start(getContext());
                }
                break;
            case R.id.tv_menu_wallet:
                if (!isLoggedIn) {
                    LoginActivity.start(getContext());
                } else if (showCoupons) {
                    CouponActivity.start(getContext());
                } else {
                    WalletActivity.start(getContext());
                }
                break;
            case R.id.tv_menu_setting:
                SettingActivity.start(getContext());
                break;
            case R.id.tv_menu_help:
                CustomActivity.start(getContext());
                break;
            case R.id.tv_menu_share:
                if (!isLoggedIn) {
                    LoginActivity.start(getContext());
                } else {
                    // presenter.getToken() is assigned just before showUserInfo sets isLoggedIn,
                    // so this branch uses the token from the same user load. isInvited is appended
                    // as true or false.
                    String url = ApiUrls.getBaseUrl() + "/yue/share_passenger?appid=YOUR_APP_ID" +
                            "&token=" + presenter.getToken() + "&isopen=" + isInvited;
                    ShareActivity.start(getContext(), url);
                }
                break;

            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_menu, container, false);
        ButterKnife.bind(this, rootView);
        // The logged-out prompt is drawn first so the name line is never blank before the
        // presenter's first result.
        SpanBuilder.Builder builder = SpanBuilder.create(getString(R.string.not_login));
        builder.append(getString(R.string.login_immediately));
        builder.setForegroundColor(getResources().getColor(R.color.primary));
        builder.into(mTvMenuName);
        sidebarConfig = presenter.getSidebarConfig();
        // A missing config keeps the wallet entry and hides sharing. For example, a config with
        // isMyWallet false and isInviteFriends true gives a coupons label and a visible share
        // entry.
        if (sidebarConfig != null && !sidebarConfig.isMyWallet()) {
            showCoupons = true;
        }
        if (sidebarConfig != null && sidebarConfig.isInviteFriends()) {
            this.mTvMenuShare.setVisibility(View.VISIBLE);
        } else {
            mTvMenuShare.setVisibility(View.GONE);
        }
        if (showCoupons) {
            this.mTvMenuWallet.setText(R.string.electronic_coupons);
        }

        tvVersion.setVisibility(View.GONE);
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume asks the presenter to reload user, banner and invitation data, so coming
        // back from login or the profile screen refreshes the header.
        presenter.resume();
    }

    @Override
    public void showUserInfo(String url, String nickname, String mobile) {
        ImageLoader imageLoader = ImageLoader.create();
        imageLoader.with(this);
        imageLoader.load(url);
        imageLoader.transform(new jp.wasabeef.glide.transformations.CropCircleTransformation());
        imageLoader.into(mIvMenuHead);

        // A null nickname falls back to a placeholder string. The phone number goes on a second
        // line after PhoneUtils.format.
        String name = nickname == null ? getString(R.string.not_name) : nickname;
        mTvMenuName.setText(name + "\n" + PhoneUtils.format(mobile));
        isLoggedIn = true;
    }

    @Override
    public void showInvitation(InvitationEntity data) {
        // The flag is kept for the share URL and also picks the share entry's label.
        isInvited = data.isResult();
        if (data.isResult()) {
            mTvMenuShare.setText(R.string.invitation_friend);
        } else {
            mTvMenuShare.setText(R.string.share_friend);
        }
    }
}
