/*
 * Drives the carpool home panel: it builds the service-type and airport-line tabs, and turns taps
 * on the origin, destination, locate and service views into presenter calls, line or address
 * pickers, or dialogs. The presenter and fragment push state in through setOriginLine,
 * setDestLine, setOriginAddress and setCityNotOpened. The stored fields (originLine,
 * originAreaShown, destLine, destAreaShown, originAddress, cityNotOpened, airportLineType) then
 * decide which picker onClickHome opens. The holder must be built on an already inflated rootView,
 * because binding happens in the constructor and every later method uses the bound views.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ViewFlipper;

import androidx.constraintlayout.widget.ConstraintLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.constant.AddressType;
import com.ellaria.gechuan.passenger.constant.ServiceType;
import com.ellaria.gechuan.passenger.data.entity.ConfigValueEntity;
import com.ellaria.gechuan.passenger.module.carpool.selectline.SelectLineActivity;
import com.ellaria.gechuan.passenger.module.selectaddress.SelectAddressActivity;
import com.ellaria.gechuan.passenger.module.vo.AddressVO;
import com.ellaria.gechuan.passenger.module.vo.CarpoolLineVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.utils.PreferenceHelper;
import com.ellaria.gechuan.view.admanager.AdFixedVO;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.List;

public class CarpoolHomeHolder {

    @BindView(R.id.tv_origin_area) TextView mTvOriginArea;
    @BindView(R.id.tv_origin_address) TextView mTvOriginAddress;

    @BindView(R.id.tv_dest_area) TextView mTvDestArea;
    @BindView(R.id.tv_dest_address) TextView mTvDestAddress;

    @BindView(R.id.tab_airport_line) TabLayout mTabAirportLine;
    @BindView(R.id.tabLayout) TabLayout tabLayout;

    @BindView(R.id.clFlipper) ConstraintLayout clFlipper;
    @BindView(R.id.flipper) ViewFlipper flipper;
    @BindView(R.id.ivNew)
    ImageView ivNew;

    private String[] tabTitles;
    private CarpoolHomePresenter presenter;

    private CarpoolHomeFragment hostContext;
    /**
     * True only while the origin line has type 1. Origin taps then open an address search inside
     * that line instead of a line picker.
     */
    private boolean originAreaShown = false;
    private boolean destAreaShown = false;

    private CarpoolLineVO originLine;
    private CarpoolLineVO destLine;
    /**
     * Set by setOriginAddress. While originAreaShown is true, destination taps are refused as long
     * as this is null.
     */
    private AddressVO originAddress;
    /**
     * Set by setCityNotOpened(true) and cleared by any non-null setOriginLine. It changes how
     * origin taps are routed.
     */
    private boolean cityNotOpened = false;
    /**
     * Either 1 or 2: the airport tab position plus one. It starts at 1 to match the first tab.
     * With order type 2, the value 1 sends origin taps to the pick-up line picker.
     */
    private int airportLineType = 1;
    final private View rootView;
    private PreferenceHelper preferences;
    /**
     * In-memory copy of the "two-isFirst" preference, so the one-time dialog can be suppressed
     * without reading storage again.
     */
    private boolean firstTwoPersonHint;

    /**
     * ButterKnife.bind must run first, because initTabs and the listeners use the bound
     * TabLayouts. ivNew starts visible only while the stored flag is missing or true.
     */
    CarpoolHomeHolder(View rootView, CarpoolHomePresenter presenter, CarpoolHomeFragment hostContext) {
        this.rootView = rootView;
        this.presenter = presenter;
        this.hostContext = hostContext;
        ButterKnife.bind(this, rootView);

        initTabs();
        setupTabListeners();
        preferences = new PreferenceHelper(hostContext.getContext());
        firstTwoPersonHint = preferences.getBoolean("two-isFirst", true);
        if (firstTwoPersonHint) {
            ivNew.setVisibility(View.VISIBLE);
        } else {
            ivNew.setVisibility(View.GONE);
        }
    }

    /**
     * Listeners are attached after initTabs has added the tabs, so building the tabs never reaches
     * the presenter. notifyTabSelected forwards the current selection on demand.
     */
    private void setupTabListeners() {
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            // Closes the one-time dialog and hides the ivNew badge in the same step.
            private void dismissTwoPersonHint(ConfirmDialog dialog) {
                dialog.dismissDialog();
                ivNew.setVisibility(View.GONE);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // tabTitles is indexed by tab position, so the tab order must stay the one built
                // from R.array.carpool_tab in initTabs.
                presenter.onServiceTypeSelected(tabTitles[tab.getPosition()]);

                // 弹窗提示
                if (firstTwoPersonHint && tab.getPosition() == 1) {
                    // The dialog appears once: the flag is cleared in memory and persisted as
                    // false before showing, so later selections of position 1 skip it. If no
                    // "pax-common" bean is cached, the message is empty.
                    firstTwoPersonHint = false;
                    String content = "";
                    ConfigValueEntity.CommonBean bean = preferences.getObject("pax-common", ConfigValueEntity.CommonBean.class);
                    if (bean != null) {
                        content = bean.getTwoPersonsDescription();
                    }
                    preferences.put("two-isFirst", Boolean.FALSE);
                    ConfirmDialog dialog = new ConfirmDialog(hostContext.getContext());
                    dialog.init();
                    dialog.setTitleText("二人快车");
                    dialog.setMessage(content);
                    dialog.setPositiveButton("确定", hint -> dismissTwoPersonHint(hint));
                    dialog.showDialog();
                }
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
        mTabAirportLine.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // nothing to do.
            }

            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Position 0 gives 1 and position 1 gives 2. Pick-up details are fetched on each
                // new selection, not on reselection.
                airportLineType = tab.getPosition() + 1;
                presenter.fetchPickupDetail(airportLineType);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }
        });
    }

    /**
     * The airport-line tabs are hidden for order type 1. removeAllTabs stops a repeat call from
     * duplicating tabs. TabLayout selects the first tab added to an empty layout.
     */
    private void initTabs() {
        tabTitles = hostContext.getResources().getStringArray(R.array.carpool_tab);

        mTabAirportLine.setVisibility(presenter.getOrderType() == 1 ? View.GONE : View.VISIBLE);
        tabLayout.removeAllTabs();

        for (String tab : tabTitles) {
            View tabView = LayoutInflater.from(hostContext.getContext()).inflate(R.layout.item_tab_home, null);
            ((TextView) tabView.findViewById(R.id.tvTab)).setText(tab);
            TabLayout.Tab newTab = tabLayout.newTab();
            newTab.setCustomView(tabView);
            tabLayout.addTab(newTab);
        }
    }

    /**
     * Positive-button handler for the service dialog: it dismisses the dialog, then starts the
     * call.
     */
    private void dialPhone(String phone, ConfirmDialog dialog) {
        dialog.dismissDialog();
        PhoneUtils.callPhone(hostContext.getContext(), phone);
    }

    void resetOriginView() {
        mTvOriginArea.setText("");
        mTvOriginAddress.setText("");
        mTvOriginAddress.setHint("请先选择机场");
    }

    /**
     * Re-sends the selected tab's title. It relies on a tab being selected, which holds once
     * initTabs has added the first tab.
     */
    void notifyTabSelected() {
        presenter.onServiceTypeSelected(tabTitles[tabLayout.getSelectedTabPosition()]);
    }

    /**
     * Null clears the texts and originAreaShown but keeps the previous originLine and
     * cityNotOpened. A non-null line clears cityNotOpened. For type 1, the area text shows the
     * name plus " · " (name "A" gives "A · ") and the address is left for the user. Any other type
     * puts the name into the address text.
     */
    void setOriginLine(CarpoolLineVO lineVO) {
        if (lineVO == null) {
            originAreaShown = false;
            mTvOriginArea.setText("");
            mTvOriginAddress.setText("");
            mTvOriginAddress.setHint("输入出发地");
        } else {
            cityNotOpened = false;
            originLine = lineVO;

            if (lineVO.getType() == 1) {
                originAreaShown = true;
                mTvOriginArea.setText(lineVO.getName() + " · ");
                mTvOriginAddress.setText("");
                mTvOriginAddress.setHint("输入出发地");

            } else {
                originAreaShown = false;
                mTvOriginArea.setText("");
                mTvOriginAddress.setText(lineVO.getName());
            }

            mTvDestAddress.setHint(R.string.hint_dest_address);
        }
    }

    /**
     * Appends one flipper page per ad, showing its title. Existing pages are not removed, so
     * repeated calls accumulate. The container is shown and flipping starts only for a non-empty
     * list.
     */
    void showAds(List<AdFixedVO> adFixeds) {
        for (AdFixedVO adFixed : adFixeds) {
            View view = LayoutInflater.from(hostContext.getContext()).inflate(R.layout.lay_view_flipper, null);
            TextView tv = view.findViewById(R.id.tvContent);
            tv.setText(adFixed.getTitle());
            flipper.addView(view);
        }
        if (!adFixeds.isEmpty()) {
            clFlipper.setVisibility(View.VISIBLE);
            flipper.startFlipping();
        }
    }



    /**
     * Single handler for six views, chosen by id. Airport pick-up (order type 2 with
     * airportLineType 1) takes priority on both origin views and opens the pick-up picker with
     * zero coordinates.
     */
    @OnClick({R.id.tv_origin_area, R.id.tv_origin_address, R.id.tv_dest_area, R.id.tv_dest_address, R.id.iv_home_locate, R.id.tvService})
    public void onClickHome(View view) {
        switch (view.getId()) {
            case R.id.iv_home_locate:
                presenter.startLocationTimer();
                break;
            case R.id.tv_origin_address:
                if (presenter.getOrderType() == 2 && airportLineType == 1) {
                    SelectLineActivity.startWithLocation(hostContext.getContext(), AddressType.ORIGIN_PICK, 0D, 0D);
                    return;
                }
                // With the city not open, an origin without an area opens the line picker. An area
                // with no originLine does nothing.
                if (cityNotOpened) {
                    if (!originAreaShown) {
                        SelectLineActivity.startWithLocation(hostContext.getContext(), AddressType.ORIGIN, 0D, 0D);
                    } else {
                        if (originLine == null) {
                            return;
                        } else {
                            SelectAddressActivity.startWithLimit(hostContext.getContext(), AddressType.ORIGIN, ServiceType.CARPOOL, originLine.getName(), originLine.getLimitCity(),
                                    originLine.getUuid());
                        }
                    }
                } else {
                    // An area line opens an address search limited to its city and uuid. Any other
                    // line opens the line picker centred on the line's centre point.
                    if (originLine == null) {
                        hostContext.showMessage("暂未开通起点");
                        return;
                    }
                    if (originAreaShown) {
                        SelectAddressActivity.startWithLimit(hostContext.getContext(), AddressType.ORIGIN, ServiceType.CARPOOL, originLine.getName(), originLine.getLimitCity(),
                                originLine.getUuid());
                    } else {
                        SelectLineActivity.startWithLocation(hostContext.getContext(), AddressType.ORIGIN, originLine.getCenterLat(), originLine.getCenterLng());
                    }
                }
                break;
            case R.id.tv_dest_area:
                // && binds tighter than ||, so the tap is refused with no origin line, or with an
                // area origin that has no chosen address. For example, a type-1 originLine with
                // originAddress null shows the message.
                if (originLine == null || originAreaShown && originAddress == null) {
                    hostContext.showMessage("请先选择起点");
                    return;
                } else {
                    SelectLineActivity.startWithOrigin(hostContext.getContext(), AddressType.DESTINATION, originLine.getUuid());
                }
                break;
            case R.id.tv_dest_address:
                if (originLine == null || originAreaShown && originAddress == null) {
                    hostContext.showMessage("请先选择起点");
                    return;
                } else if (destAreaShown) {
                    SelectAddressActivity.startWithOrigin(hostContext.getContext(), AddressType.DESTINATION, ServiceType.CARPOOL,
                            destLine.getName(), destLine.getLimitCity(), destLine.getUuid(), originLine.getUuid());
                    return;
                } else {
                    SelectLineActivity.startWithOrigin(hostContext.getContext(), AddressType.DESTINATION, originLine.getUuid());
                    return;
                }
            case R.id.tv_origin_area:
                if (presenter.getOrderType() == 2 && airportLineType == 1) {
                    SelectLineActivity.startWithLocation(hostContext.getContext(), AddressType.ORIGIN_PICK, 0D, 0D);
                    return;
                }
                // Opens the line picker when the city is not open or a line is known. Otherwise it
                // shows the not-open message.
                if (cityNotOpened || originLine != null) {
                    SelectLineActivity.startWithLocation(hostContext.getContext(), AddressType.ORIGIN, 0D, 0D);
                } else {
                    hostContext.showMessage("暂未开通起点");
                }
                break;
            case R.id.tvService:
                // Falls back to the bundled number when the presenter has none. finalPhone exists
                // because the lambda needs an effectively final value.
                String phone = hostContext.getString(R.string.app_config_contact_us_phone);
                if (presenter.getServiceTel() != null) {
                    phone = presenter.getServiceTel();
                }
                ConfirmDialog dialog = new ConfirmDialog(hostContext.getContext());
                dialog.init();
                dialog.setMessage(hostContext.getString(R.string.call_customer_hot, phone));
                dialog.setNegativeButton(hostContext.getString(R.string.cancel), ConfirmDialog::dismissDialog);
                String finalPhone = phone;
                dialog.setPositiveButton(hostContext.getString(R.string.confirm), confirmDialog -> dialPhone(finalPhone, confirmDialog));
                dialog.showDialog();
                break;
        }

    }

    /**
     * Passing true drops originLine and replaces the origin text with a prompt. Passing false only
     * clears the flag and changes no view.
     */
    public void setCityNotOpened(boolean cityNotOpened) {
        this.cityNotOpened = cityNotOpened;
        if (cityNotOpened) {
            originLine = null;
            mTvOriginAddress.setText("请选择已开通城市");
        }
    }

    /**
     * Null resets destAreaShown but keeps the previous destLine. Type 1 sets the area prefix;
     * other types clear it and reset destAreaShown.
     */
    void setDestLine(CarpoolLineVO destLine) {

        if (destLine == null) {
            destAreaShown = false;
            mTvDestArea.setText("");
            mTvDestAddress.setHint(R.string.hint_dest_address);
        } else {
            // destLine is assigned only here, so destAreaShown is true only together with a
            // non-null destLine.
            this.destLine = destLine;

            if (destLine.getType() == 1) {
                destAreaShown = true;
                mTvDestArea.setText(destLine.getName() + " · ");
                mTvDestAddress.setHint("输入目的地");
            } else {
                destAreaShown = false;
                mTvDestArea.setText("");
            }
        }
    }

    /**
     * Null is stored, which blocks destination taps while originAreaShown is true, but the shown
     * address text is kept.
     */
    void setOriginAddress(AddressVO item) {
        originAddress = item;
        if (item != null)
            mTvOriginAddress.setText(item.getTitle());
    }

    /**
     * GONE removes the whole panel from layout rather than leaving blank space.
     */
    void setVisible(boolean visible) {
        rootView.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
