/*
 * Shows the emergency-contact list with an on/off switch and forwards user actions to
 * EmergencyPresenter, which reports back through the EmergencyView callbacks. onAttach injects the
 * presenter, and onCreateView binds the views and sets up the switch and adapter. Each onResume
 * makes the presenter reload, and the result replaces the local status, uuid and member list. A
 * delete goes through a confirm dialog and records the chosen item; the row is dropped only when
 * onMemberRemoved arrives. The add-contact footer row is shown only while fewer than ten contacts
 * are listed.
 */
package com.ellaria.gechuan.passenger.module.security.emergency;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.passenger.PassengerActivity;
import com.ellaria.gechuan.passenger.module.vo.EmergencyInfoVO;
import com.ellaria.gechuan.passenger.module.vo.MemberInfoVO;
import com.ellaria.gechuan.utils.ToastUtils;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class EmergencyFragment extends AuthFragment implements EmergencyView {

    @BindView(R.id.switch_open)
    SwitchCompat mSwitchOpen;
    @BindView(R.id.recycler_view)
    RecyclerView mRecyclerView;

    EmergencyPresenter presenter;

    /**
     * members, emergencyStatus and emergencyUuid mirror the last loaded info. Switch changes and
     * deletions then update them locally.
     */
    private List<MemberInfoVO> members = new ArrayList<>();
    private int emergencyStatus; // 1紧急联系人模式开启 0未开启
    private String emergencyUuid;

    private MemberAdapter adapter;
    /**
     * Holds the item whose deletion was last confirmed, so onMemberRemoved knows which row to
     * drop.
     */
    private MemberInfoVO selectedMember;
    private View tailView;
    private ConfirmDialog dialog;

    public static EmergencyFragment newInstance(int emergencyStatus) {
        EmergencyFragment fragment = new EmergencyFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("AUTO_SHARE_STATUS", emergencyStatus);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void setupViews() {
        // The status from the arguments applies only until the first load replaces it.
        emergencyStatus = getArguments().getInt("AUTO_SHARE_STATUS");
        final boolean isOpen = emergencyStatus == 1;
        mSwitchOpen.setChecked(isOpen);
        // emergencyStatus is read on every change, so onSwitchChanged compares against the latest
        // known status.
        mSwitchOpen.setOnCheckedChangeListener((buttonView, isChecked) -> onSwitchChanged(emergencyStatus == 1, buttonView, isChecked));

        adapter = new MemberAdapter(getContext());
        mRecyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        mRecyclerView.setAdapter(adapter);

        tailView = LayoutInflater.from(getContext()).inflate(R.layout.lay_emergency_tail, mRecyclerView, false);
        ((LinearLayout) tailView.findViewById(R.id.ll_add_contact)).setOnClickListener(this::onAddContactClick);
        adapter.addFooterView(tailView);
        adapter.setOnItemChildClickListener(R.id.img_delete, (position, view, item) -> onDeleteContactClick(position, view, item));
        adapter.setOnItemChildClickListener(R.id.img_edit, (position, view, item) -> onEditContactClick(position, view, item));
    }

    /**
     * Example: with no contacts and status 0, turning the switch on shows a toast and sets the
     * switch back to off. That second change re-enters this method with initStatus false and the
     * switch unchecked, so nothing is sent. Turning the switch off while the status is 1 sends
     * status 0 and records it, so the next change is compared against 0.
     */
    private void onSwitchChanged(boolean initStatus, CompoundButton buttonView, boolean isChecked) {
        if (members.size() == 0 && mSwitchOpen.isChecked()) {
            ToastUtils.getInstance().show("没有设置紧急联系人，不能设置哦");
            mSwitchOpen.setChecked(false);
        } else {
            // A status update is sent only when the switch differs from the current status.
            if (initStatus != mSwitchOpen.isChecked()) {
                presenter.updateEmergencyStatus(emergencyUuid, isChecked ? 1 : 0);
                emergencyStatus = isChecked ? 1 : 0;
            }
        }
    }

    private void onAddContactClick(View view) {
        PassengerActivity.startWithMember(getContext(), "KEY_TYPE_EMERGENCY", null);
    }

    private void onDeleteContactClick(int position, View view, MemberInfoVO item) {
        // A dialog that is still showing is dismissed first, so only one confirmation is open at a
        // time.
        if (null != dialog && dialog.isShowing()) {
            dialog.dismiss();
        }
        final ConfirmDialog dialog = new ConfirmDialog(getContext());
        dialog.initView();
        dialog.setTitle(getResources().getString(R.string.security_delete_contact));
        dialog.setNegativeButton("取消", ConfirmDialog::dismiss);
        dialog.setPositiveButton("确定", clicked -> confirmDelete(item, clicked));
        dialog.show();
        this.dialog = dialog;
    }

    private void onEditContactClick(int position, View view, MemberInfoVO item) {
        // The edit screen receives the current emergencyUuid through the item itself, which this
        // call modifies.
        item.setEmergencyUuid(emergencyUuid);
        PassengerActivity.startWithMember(getContext(), "KEY_TYPE_EMERGENCY", item);
    }

    private void confirmDelete(MemberInfoVO item, ConfirmDialog clicked) {
        // The row is not removed here. Removal waits for onMemberRemoved, which the presenter
        // calls only when the delete succeeds.
        clicked.dismiss();
        presenter.deleteMember(emergencyUuid, item.getMemberUuid());
        selectedMember = item;
    }

    @Override
    public void onEmergencyInfoLoaded(EmergencyInfoVO emergencyInfoVO) {
        members.clear();
        // The status is stored before setChecked runs. The listener that setChecked fires
        // therefore finds no difference and sends nothing, except when the list is empty and the
        // status is 1. In that case the toast path switches it off and sends status 0.
        emergencyStatus = emergencyInfoVO.getEmergencyStatus();
        emergencyUuid = emergencyInfoVO.getEmergencyUuid();
        members = emergencyInfoVO.getMembers();

        mSwitchOpen.setChecked(emergencyStatus == 1);
        presenter.syncMembers(members);
        // Ten contacts is the threshold at which the tail view with the add-contact row is
        // handled.
        adapter.replaceAll(emergencyInfoVO.getMembers());
        // Example: a list of ten contacts removes the footer, and nine or fewer restore it. The
        // hasFooterView checks keep the footer from being added twice or removed when it is
        // absent.
        if (emergencyInfoVO.getMembers().size() >= 10) {
            if (adapter.hasFooterView()) {
                adapter.removeFooterView(tailView);
            }
        } else {
            if (!adapter.hasFooterView()) {
                adapter.addFooterView(tailView);
            }
        }
    }

    @Override
    public void onMemberRemoved() {
        // The removal is applied to the local list, then to the model through syncMembers, then to
        // the adapter. Dropping below ten contacts brings the footer back.
        members.remove(selectedMember);
        presenter.syncMembers(members);
        adapter.remove(selectedMember);
        if (members.size() < 10 && !adapter.hasFooterView()) {
            adapter.addFooterView(tailView);
        }
        // Removing the last contact while the mode is on sends status 0 through the presenter.
        // emergencyStatus is set to 0 before setChecked(false), so the listener sees no change and
        // sends no second update.
        if (members.size() < 1 && emergencyStatus == 1) {
            emergencyStatus = 0;
            presenter.updateEmergencyStatus(emergencyUuid, 0);
            mSwitchOpen.setChecked(false);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Each attach builds a new injector with this fragment as the view. This sets presenter
        // before onCreateView and onResume use it.
        DaggerEmergencyInjector.builder()
                .setApplicationComponent(Application.getAppComponent())
                .setEmergencyModule(new EmergencyModule(this))
                .build()
                .inject(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_emergency, container, false);
        ButterKnife.bind(this, rootView);
        // setupViews reads the bound switch and recycler view, so it must run after
        // ButterKnife.bind.
        setupViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    /**
     * presenter.resume reloads the emergency info, so every return to the foreground refreshes
     * the list.
     */
    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
