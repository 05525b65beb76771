/*
 * Edits a passenger profile: avatar, nickname, sex and the displayed phone. The presenter is
 * injected on attach and gets pause and resume calls from the fragment. Data comes back through
 * the PersonView callbacks showPassenger, showAvatar, onAvatarUploaded and showSaveSuccess. Edits
 * build up in the shared params map: the name watcher writes nickName, submit adds sex and
 * passengerUuid, and an upload adds face. A save either goes straight to saveInfo, or runs
 * uploadAvatar first and then saveInfo from onAvatarUploaded.
 */
package com.ellaria.gechuan.passenger.module.person;

import android.Manifest;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.data.entity.PassengerEntity;
import com.ellaria.gechuan.passenger.util.ChineseLengthFilter;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.passenger.view.dialog.SexPickerDialog;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.view.HeadView;

import java.util.HashMap;

import jp.wasabeef.glide.transformations.CropCircleTransformation;

/**
 * Also acts as its own TextWatcher for the name field, so nickName in params tracks every edit.
 */
public class PersonFragment extends AuthFragment implements PersonView, TextWatcher {

    @BindView(R.id.head_view)
    HeadView headView;
    @BindView(R.id.img_avatar)
    ImageView imgAvatar;
    @BindView(R.id.et_name)
    EditText etName;

    /**
     * Set by the DaggerPersonComponent in onAttach; onPause and onResume assume it is already
     * there.
     */
    PersonPresenter presenter;

    @BindView(R.id.tv_sex)
    TextView tvSex;
    @BindView(R.id.tv_phone)
    TextView tvPhone;

    /**
     * 1 means male and 2 female, matching selectMale and selectFemale and the check in
     * showPassenger.
     */
    private int gender = 1;

    /**
     * Entries are only ever put, never removed, so values from earlier edits or uploads stay in
     * every later saveInfo call.
     */
    private HashMap<String, Object> params = new HashMap<>();

    public static PersonFragment newInstance() {
        Bundle args = new Bundle();
        PersonFragment fragment = new PersonFragment();
        fragment.setArguments(args);
        return fragment;
    }

    private String avatarPath;
    private String passengerUuid;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Injection runs in onAttach, before onCreateView, so the presenter exists before any
        // lifecycle call that uses it.
        DaggerPersonComponent.builder()
                .appComponent(Application.getAppComponent())
                .personModule(new PersonModule(this))
                .build()
                .inject(this);
    }

    @OnClick({R.id.tv_head, R.id.img_avatar, R.id.et_name, R.id.ll_sex, R.id.ll_phone})
    public void onClick(View view) {
        // The avatar image and its text label share one branch, which asks where the photo should
        // come from.
        switch (view.getId()) {
            case R.id.tv_head:
            case R.id.img_avatar:
                // 选择头像
                new ImageFileUtils(getActivity(), new ImageFileUtils.PhotoSourceSelectedCallback() {
                    @Override
                    public void onCallback(ImageFileUtils.PhotoSource source) {
                        handleAvatarSource(source);
                    }
                }).show();
                break;
            case R.id.et_name:
                // Tapping the name field only makes it focusable.
                etName.setFocusable(true);
                break;
            case R.id.ll_sex:
                SexPickerDialog mSexPickerDialog = new SexPickerDialog(getContext());
                mSexPickerDialog.init();
                mSexPickerDialog.setGender(gender);
                mSexPickerDialog.setOnMaleListener(() -> selectMale());
                mSexPickerDialog.setOnFemaleListener(() -> selectFemale());
                mSexPickerDialog.show();
                break;
            case R.id.ll_phone:
                // The phone row only shows the if_change_mobile message; the number cannot be
                // edited here.
                showError(R.string.if_change_mobile);
                break;
        }
    }

    private void openAlbum() {
        ImageFileUtils.openAlbum(getActivity());
    }

    private void openCamera() {
        ImageFileUtils.openCamera(getActivity());
    }

    /**
     * Each source asks for its own permission first: album needs WRITE_EXTERNAL_STORAGE and camera
     * needs CAMERA. Any other source does nothing.
     */
    private void handleAvatarSource(ImageFileUtils.PhotoSource source) {
        if (source == ImageFileUtils.PhotoSource.FROM_ALBUM) {
            requestPermission(new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, () -> openAlbum(), getString(R.string.album_permission_needed));
        } else if (source == ImageFileUtils.PhotoSource.TAKE_PHOTO) {
            requestPermission(new String[]{Manifest.permission.CAMERA}, () -> openCamera(), getString(R.string.camera_permission_needed));
        }
    }

    private void onSubmitClicked(View button) {
        submit();
    }

    /**
     * 提交保存信息
     */
    private void submit() {
        // A name that is blank after trimming blocks the save, so params never carries an empty
        // nickName from here.
        if (TextUtils.isEmpty(etName.getText().toString().trim())) {
            showMessage("昵称不能为空");
            return;
        }

        // sex and passengerUuid are written on every submit, so they reflect the latest picker
        // choice and the last passenger shown.
        params.put("sex", gender);
        params.put("passengerUuid",passengerUuid);
        // With an avatar chosen, saveInfo is not called here; onAvatarUploaded adds face and
        // saves.
        if (TextUtils.isEmpty(avatarPath)) {
            presenter.saveInfo(params);
        } else {
            presenter.uploadAvatar(avatarPath);
        }
    }

    private void selectMale() {
        gender = 1;
        tvSex.setText(getString(R.string.sex_male));
    }

    private void selectFemale() {
        gender = 2;
        tvSex.setText(getString(R.string.sex_female));
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is a base-class field; the layout must define every view the binding looks up.
        rootView = inflater.inflate(R.layout.fragment_person, container, false);
        ButterKnife.bind(this, rootView);
        etName.addTextChangedListener(this);
        // Names are limited by ChineseLengthFilter(20) and stripped of special characters as
        // typed.
        etName.setFilters(new InputFilter[]{new ChineseLengthFilter(20), new SpecialCharInputFilter()});
        // The header's right-hand action is the save button and leads to submit.
        headView.findViewById(R.id.tx_head_right).setOnClickListener(view -> onSubmitClicked(view));
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // Pauses the presenter together with the fragment; onResume resumes it.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showAvatar(String url) {
        // Storing the path makes the next submit upload it before saving.
        avatarPath = url;
        ImageLoader.getInstance()
                .with(getContext())
                .load(url)
                .placeholder(R.drawable.avatar_default)
                .transform(new CropCircleTransformation())
                .into(imgAvatar);
    }

    @Override
    public void showPassenger(PassengerEntity passenger) {
        ImageLoader.getInstance()
                .with(getContext())
                .load(passenger.getFace())
                .placeholder(R.drawable.avatar_default)
                .transform(new CropCircleTransformation())
                .into(imgAvatar);

        // An empty nickname, or one equal to the not_name text, clears the field and shows
        // not_name as a hint.
        if (!TextUtils.isEmpty(passenger.getNickname()) && !getString(R.string.not_name).equals(passenger.getNickname()))
            etName.setText(passenger.getNickname());
        else {
            etName.setText("");
            etName.setHint(getString(R.string.not_name));
        }
        // Places the cursor after the last character of the name.
        etName.setSelection(etName.getText().toString().length());
        // A null sex keeps the current gender, 1 by default; a value other than "1" shows female,
        // and a non-numeric one throws NumberFormatException.
        if (passenger.getSex() != null) {
            gender = Integer.parseInt(passenger.getSex());
            tvSex.setText(getString(gender == 1 ? R.string.sex_male : R.string.sex_female));
        }
        tvPhone.setText(PhoneUtils.formatPhone(passenger.getMobile()));
        // Kept for the next submit, which sends it as passengerUuid.
        passengerUuid = passenger.getUuid();

    }

    @Override
    public void onAvatarUploaded(String url) {
        // The uploaded URL is added as face before the same params map is saved.
        params.put("face", url);
        presenter.saveInfo(params);
    }

    @Override
    public void showSaveSuccess() {
        showError(R.string.save_success);
        // Shows save_success, then closes the host activity, so the screen ends after a successful
        // save.
        getActivity().finish();
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Whitespace-only text is stored as an empty nickName; otherwise the trimmed text is
        // stored.
        if (s.toString().trim().length() > 0) params.put("nickName", s.toString().trim());
        else params.put("nickName", "");
    }
}
