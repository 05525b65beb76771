/*
 * Lets a passenger file a help or complaint request for one order and see how it is being handled.
 * On attach it injects the presenter and asks for the order's existing request. showStatus then
 * shows the status, or for status 4 reopens the form and requests tags, which arrive in showTags.
 * The user ticks tags or checks "other" and enters at least 8 characters, can attach an image
 * through the host activity, and confirms whether recordings may be fetched. submit either uploads
 * the image and sends the comment from onImagesUploaded, or sends the comment at once;
 * selectedTags, imagePath and commitType carry state between these callbacks.
 */
package com.ellaria.gechuan.passenger.module.needhelp;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.module.vo.CommentVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.passenger.util.PhoneUtils;
import com.ellaria.gechuan.passenger.view.dialog.ImageFileUtils;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.view.dialog.ConfirmDialog;

import java.util.ArrayList;
import java.util.List;

public class NeedHelpFragment extends AuthFragment implements NeedHelpView {

    @BindView(R.id.tv_number)
    TextView tvNumber;
    @BindView(R.id.tv_company_title)
    TextView tv_company_title;
    @BindView(R.id.tv_complaint)
    TextView tvComplaint;
    @BindView(R.id.tv_company_content)
    TextView tv_company_content;
    @BindView(R.id.tv_company_result)
    TextView tv_company_result;
    @BindView(R.id.ll_complain_has_been_processed)
    LinearLayout llComplainProcessed;
    @BindView(R.id.tv_processing)
    TextView tvProcessing;
    @BindView(R.id.ll_processing)
    LinearLayout llProcessing;
    @BindView(R.id.tv_contract)
    TextView mTvContract;
    @BindView(R.id.ll_contract)
    LinearLayout mLlContract;
    @BindView(R.id.recycler_view)
    RecyclerView recyclerView;
    @BindView(R.id.btn_commit)
    TextView btnCommit;
    NeedHelpPresenter presenter;

    private TagAdapter adapter;
    /**
     * tags is the list the adapter shows and is replaced in showTags; selectedTags holds the
     * ticked TagVO objects in the order they were ticked and feeds buildComplaintText.
     */
    private List<TagVO> tags = new ArrayList<>();
    private List<TagVO> selectedTags = new ArrayList<>();
    /**
     * These footer views are found in initFooter rather than bound by ButterKnife, so they exist
     * only after onCreateView has run.
     */
    private EditText etOther;
    private CheckBox checkOther;
    private ImageView ivAdd;
    private ImageView ivDelete;
    /**
     * Set by showImage and cleared by onDeleteImageClick; when it is non-empty, submit uploads the
     * image before sending the comment.
     */
    private String imagePath;
    private String orderId;
    private int commitType;//=1当事人同意调取录音0不同意

    @OnClick({R.id.btn_commit, R.id.ll_contract})
    public void onClick(View view) {
        // Both clicks fill in a ConfirmDialog and a single show() after the switch displays it;
        // the default return keeps show() from running on a null dialog.
        ConfirmDialog confirmDialog = null;
        switch (view.getId()) {
            case R.id.btn_commit:
                confirmDialog = new ConfirmDialog(getContext());//是否同意调取录音
                confirmDialog.builder();
                confirmDialog.setTitle("是否同意调取录音？");
                confirmDialog.setMessage("为了更好的判定责任，客服人员需要您授权听取本次行程的录音，是否同意？");
                // Either answer sets commitType and submits, so the request is sent whichever
                // button is pressed.
                confirmDialog.setPositiveButton("同意", this::agreeRecording);
                confirmDialog.setNegativeButton("不同意", this::refuseRecording);
                break;
            case R.id.ll_contract:
                confirmDialog = new ConfirmDialog(getContext());
                confirmDialog.builder();
                // Falls back to the app's configured contact number when the presenter has no
                // service phone; callCustomerService and initViews use the same fallback.
                confirmDialog.setMessage(getString(R.string.call_customer_hot, TextUtils.isEmpty(presenter.getServiceTel()) ? getString(R.string.app_config_contact_us_phone) : presenter.getServiceTel()));
                confirmDialog.setNegativeButton(getString(R.string.cancel), ConfirmDialog::dismiss);
                confirmDialog.setPositiveButton(getString(R.string.confirm), this::callCustomerService);
                break;
            default:
                return;
        }
        confirmDialog.show();
    }

    /**
     * Flips the tapped tag and works out again whether submit is allowed. If "other" is checked,
     * its text must have at least 8 characters whatever tags are ticked; otherwise at least one
     * tag must be ticked. For example, two tags with "other" checked and 5 characters leaves the
     * button disabled.
     */
    private void onTagToggled(int position, View v, TagVO model) {
        // The add/remove below reads model.isSelected() after this flip, which gives the new state
        // only when tags.get(position) is the same object as model.
        tags.get(position).setSelected(!model.isSelected());
        adapter.notifyItemChanged(position);
        if (model.isSelected()) {
            selectedTags.add(model);
        } else {
            selectedTags.remove(model);
        }
        if (selectedTags.size() > 0) {
            if (checkOther.isChecked()) {
                if (etOther.getText().toString().length() >= 8) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            } else {
                btnCommit.setEnabled(true);
            }
        } else {
            if (checkOther.isChecked()) {
                if (etOther.getText().toString().length() >= 8) {
                    btnCommit.setEnabled(true);
                } else {
                    btnCommit.setEnabled(false);
                }
            } else {
                btnCommit.setEnabled(false);
            }
        }
    }

    private void openAlbum() {
        ImageFileUtils.openAlbum(getActivity());
    }

    private void openCamera() {
        ImageFileUtils.takePhoto(getActivity());
    }


    /**
     * Asks for storage permission for the album and camera permission for the camera, and passes
     * the matching opener with its explanation text to requestPermission. Both openers use
     * getActivity(), so their results arrive in NeedHelpActivity.onActivityResult.
     */
    private void requestPhotoPermission(ImageFileUtils.PhotoSource photoSource) {
        if (photoSource == ImageFileUtils.PhotoSource.FROM_ALBUM) {
            String[] permissions = {"android.permission.WRITE_EXTERNAL_STORAGE"};
            requestPermission(permissions, this::openAlbum, getString(R.string.album_permission_needed));
        } else if (photoSource == ImageFileUtils.PhotoSource.TAKE_PHOTO) {
            String[] permissions = {"android.permission.CAMERA"};
            requestPermission(permissions, this::openCamera, getString(R.string.camera_permission_needed));
        }
    }

    /**
     * Dismisses the dialog first, then dials with the same fallback number as the dialog text.
     */
    private void callCustomerService(ConfirmDialog dialog) {
        dialog.dismiss();
        PhoneUtils.call(getContext(), TextUtils.isEmpty(presenter.getServiceTel()) ? getString(R.string.app_config_contact_us_phone) : presenter.getServiceTel());
    }

    private void agreeRecording(ConfirmDialog dialog) {
        dialog.dismiss();
        commitType = 1;
        submit();
    }

    private void refuseRecording(ConfirmDialog dialog) {
        dialog.dismiss();
        commitType = 0;
        submit();
    }

    /**
     * The ORDER_ID argument key must match what onAttach reads.
     */
    public static NeedHelpFragment newInstance(String orderId) {
        Bundle bundle = new Bundle();
        bundle.putString("ORDER_ID", orderId);
        NeedHelpFragment fragment = new NeedHelpFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Joins the ticked tag names with a full-width comma and adds the "other" text when it is
     * checked. For example, tags "A" and "B" plus the text "xxxxxxxx" give "A，B，xxxxxxxx"; with no
     * tags the result is just the text, because the separator is added only when sb is non-empty.
     */
    private String buildComplaintText() {
        StringBuilder sb = new StringBuilder();
        List<String> tagTexts = new ArrayList<>();
        for (TagVO tag : selectedTags) {
            tagTexts.add(tag.getTagName());
        }
        for (int i = 0; i < tagTexts.size(); i++) {
            sb.append(tagTexts.get(i));
            if (i != tagTexts.size() - 1) {
                sb.append("，");
            }
        }
        if (checkOther.isChecked()) {
            if (!TextUtils.isEmpty(sb)) {
                sb.append("，");
            }
            sb.append(etOther.getText().toString());
        }
        return sb.toString();
    }


    /**
     * With an image, only the upload starts here and the comment is sent later from
     * onImagesUploaded, using commitType as it is then; without an image, the image argument is
     * null.
     */
    private void submit() {
        if (!TextUtils.isEmpty(imagePath)) {
            presenter.uploadFile(imagePath);
        } else {
            presenter.submitComment(orderId, buildComplaintText(), null, commitType);
        }
    }

    /**
     * Builds the "other" footer: a checkbox that shows or hides its input area, the text input,
     * and the add and delete image buttons. It is added below the tags with addFooterView.
     */
    private void initFooter() {
        View v = LayoutInflater.from(getContext()).inflate(R.layout.footer_other, recyclerView, false);

        ConstraintLayout clOther = v.findViewById(R.id.clOther);
        ivAdd = v.findViewById(R.id.ivAdd);
        ivDelete = v.findViewById(R.id.ivDelete);
        checkOther = v.findViewById(R.id.check);
        etOther = v.findViewById(R.id.etInput);

        checkOther.setOnClickListener(view -> {
            toggleOther(clOther, view);
        });

        etOther.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                // Each edit sets the button from the text length alone: 8 or more characters
                // enable it and fewer disable it.
                btnCommit.setEnabled(charSequence.length() >= 8);
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });

        ivAdd.setOnClickListener(view -> onAddImageClick(view));
        ivDelete.setOnClickListener(view -> onDeleteImageClick(view));

        adapter.addFooterView(v);
    }

    /**
     * Reads bound views and the presenter, so it must run after ButterKnife.bind and after
     * injection in onAttach. The commit button starts disabled until a tag or valid "other" text
     * enables it.
     */
    private void initViews() {
        btnCommit.setEnabled(false);
        tvNumber.setText(TextUtils.isEmpty(presenter.getServiceTel()) ? getString(R.string.app_config_contact_us_phone) : presenter.getServiceTel());

        adapter = new TagAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
        // Tag clicks are handled only from each row's check_help child view.
        adapter.setOnItemChildClickListener(R.id.check_help, this::onTagToggled);
        initFooter();
    }

    /**
     * A CheckBox changes its checked state before its click listener runs, so isChecked here is
     * the new state. When checked, the input area is shown and 8 characters are required; when
     * unchecked, it is hidden and the button is enabled only if a tag is ticked.
     */
    private void toggleOther(ConstraintLayout clOther, View view) {
        if (checkOther.isChecked()) {
            checkOther.setChecked(true);
            clOther.setVisibility(View.VISIBLE);
            if (etOther.getText().toString().length() >= 8) {
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setEnabled(false);
            }
        } else {
            checkOther.setChecked(false);
            clOther.setVisibility(View.GONE);
            if (selectedTags.size() > 0) {
                btnCommit.setEnabled(true);
            } else {
                btnCommit.setEnabled(false);
            }
        }
    }

    private void onAddImageClick(View view) {
        // Opens the ImageFileUtils source chooser; the chosen source goes to
        // requestPhotoPermission.
        new ImageFileUtils(getContext(), photoSource -> requestPhotoPermission(photoSource)).show();
    }

    /**
     * Clears imagePath so submit skips the upload, restores the add icon, and lets the user pick
     * an image again.
     */
    private void onDeleteImageClick(View view) {
        imagePath = null;
        ivAdd.setImageResource(R.drawable.icon_add);
        ivDelete.setVisibility(View.GONE);
        ivAdd.setEnabled(true);
    }

    /**
     * Switches to the processing view with content as the shown text, and hides both the tag list
     * and the commit button.
     */
    @Override
    public void showReceived(String content) {
        recyclerView.setVisibility(View.GONE);
        llProcessing.setVisibility(View.VISIBLE);
        tvComplaint.setText(content);
        btnCommit.setVisibility(View.GONE);
        toast(R.string.receive_complain);
    }

    public void showImage(String path) {
        // The path is stored even before the footer exists; the image views are updated only once
        // ivAdd has been created.
        imagePath = path;
        if (ivAdd != null) {
            if (!TextUtils.isEmpty(path)) {
                ImageLoader imageLoader = ImageLoader.getInstance();
                imageLoader.setFragment(this);
                imageLoader.setUrl(path);
                imageLoader.into(ivAdd);

                ivAdd.setEnabled(false);
                ivDelete.setVisibility(View.VISIBLE);
            } else {
                ivAdd.setEnabled(true);
                ivDelete.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void showTags(List<TagVO> data) {
        // The adapter and tags get the same list reference.
        tags = data;
        recyclerView.setVisibility(View.VISIBLE);
        llProcessing.setVisibility(View.GONE);
        adapter.replaceAll(data);
    }

    @Override
    public void onImagesUploaded(String json) {
        // Reads imagesPath from the upload response and sends it with the complaint text.
        // buildComplaintText runs now, so it reflects the form as it is when the upload finishes.
        JSONObject jsonObject = JSON.parseObject(json);
        String imagesPath = jsonObject.getString("imagesPath");
        presenter.submitComment(orderId, buildComplaintText(), imagesPath, commitType);
    }

    /**
     * Injection runs here, before onCreateView, so presenter exists when initViews reads it.
     * Arguments must hold ORDER_ID as set by newInstance.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DaggerNeedHelpComponent.Builder builder2 = DaggerNeedHelpComponent.builder();
        builder2.setAppComponent(Application.getAppComponent());
        builder2.setModule(new NeedHelpViewModule(this));
        builder2.build().inject(this);

        orderId = getArguments().getString("ORDER_ID");

        // Requests the order's current state at attach time, before the view is created.
        presenter.loadComment(orderId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_need_help, container, false);
        ButterKnife.bind(this, rootView);

        initViews();
        return rootView;
    }

    @Override
    public void onPause() {
        super.onPause();
        // The presenter is paused and resumed in step with the fragment's lifecycle.
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }

    @Override
    public void showStatus(CommentVO vo) {
        // Status codes pick the layout: 1 and 2 show the submitted text with a processing label, 3
        // shows the text in quotes with the result, and 4 reopens the form and loads tags. Any
        // other value changes nothing. The line after the chain hides the commit button for 1 to
        // 3, while 4 and unknown values return before reaching it.
        if (vo.getStatus() == 1) {
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llComplainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(vo.getContents());
            tvProcessing.setText(getString(R.string.complain_status_do));
        } else if (vo.getStatus() == 2) {
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.VISIBLE);
            llComplainProcessed.setVisibility(View.GONE);
            tvComplaint.setText(vo.getContents());
            tvProcessing.setText(getString(R.string.complain_status_doing));
        } else if (vo.getStatus() == 3) {
            tv_company_title.setVisibility(View.GONE);
            recyclerView.setVisibility(View.GONE);
            llProcessing.setVisibility(View.GONE);
            llComplainProcessed.setVisibility(View.VISIBLE);
            tvProcessing.setText(getString(R.string.complain_status_done));
            tv_company_content.setText("\"" + vo.getContents() + "\"");
            tv_company_result.setText(vo.getResult());
        } else if (vo.getStatus() == 4) {
            tv_company_title.setVisibility(View.VISIBLE);
            recyclerView.setVisibility(View.VISIBLE);
            llProcessing.setVisibility(View.GONE);
            llComplainProcessed.setVisibility(View.GONE);
            btnCommit.setVisibility(View.VISIBLE);
            presenter.loadTags();
            return;
        } else {
            return;
        }
        btnCommit.setVisibility(View.GONE);
    }


}
