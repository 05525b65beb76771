/*
 * Shows the feedback screen: a list of earlier feedback plus a text box and submit button, bound
 * in onCreateView. onAttach builds a DaggerFeedbackComponent with this fragment as the view and
 * receives a FeedbackPresenter. onResume and onPause are forwarded to the presenter's resume and
 * pause. Submitting sends the trimmed text to the presenter and clears the box. The presenter
 * answers through showFeedbackList and onFeedbackSubmitted, and the latter asks it to reload the
 * list.
 */
package com.ellaria.gechuan.passenger.module.custom.feedback;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.InputFilter;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.AuthFragment;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.module.custom.adapter.FeedbackAdapter;
import com.ellaria.gechuan.passenger.module.vo.FeedbackVO;
import com.ellaria.gechuan.passenger.util.ChineseLengthFilter;
import com.ellaria.gechuan.passenger.util.SpecialCharInputFilter;

import java.util.List;

public class FeedbackFragment extends AuthFragment implements FeedbackView, TextWatcher  {
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.et_advice)
    EditText etAdvice;
    @BindView(R.id.btn_advice)
    TextView btnAdvice;

    /**
     * Attaches an empty Bundle, so getArguments() is non-null.
     */
    public static FeedbackFragment newInstance() {
        Bundle args = new Bundle();
        FeedbackFragment fragment = new FeedbackFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        // Length is counted after trimming. "  abcd " gives 4 and keeps the button disabled;
        // "abcde" gives 5 and enables it.
        boolean is = s.toString().trim().length() >= 5;
        btnAdvice.setEnabled(is);
    }

    private void setupViews() {
        // Starts disabled because afterTextChanged only runs on a later edit.
        btnAdvice.setEnabled(false);
        etAdvice.addTextChangedListener(this);
        // The filters run in array order: ChineseLengthFilter with 200, then
        // SpecialCharInputFilter.
        etAdvice.setFilters(new InputFilter[]{
                new ChineseLengthFilter(200),
                new SpecialCharInputFilter()
        });

        // The adapter is created here, during onCreateView, before onResume starts a load that
        // ends in showFeedbackList.
        adapter = new FeedbackAdapter(getContext());
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter);
    }

    @OnClick({
            R.id.btn_advice,
    })
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_advice:
                // The text is read before the box is cleared. setText("") also fires
                // afterTextChanged, which disables the button until five characters are typed
                // again.
                presenter.submitFeedback(etAdvice.getText().toString().trim());
                etAdvice.setText("");
                break;
        }
    }

    private FeedbackAdapter adapter;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // rootView is inherited. bind needs the inflated tree, and setupViews needs the bound
        // fields, so these steps must keep this order.
        rootView = inflater.inflate(R.layout.fragment_feedback, container, false);
        ButterKnife.bind(this, rootView);

        setupViews();

        return rootView;
    }

    @Override
    public void showFeedbackList(List<FeedbackVO> messages) {
        adapter.setData(messages);
    }

    @Override
    public void onFeedbackSubmitted() {
        // Shows the feedback_submitted string through the inherited showError, then asks the
        // presenter to fetch page 1 again.
        showError(R.string.feedback_submitted);
        presenter.reloadFeedbackList();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // A new component is built on each attach, so a re-attached fragment gets a new presenter.
        // The presenter is set before onCreateView and onResume use it.
        DaggerFeedbackComponent.Builder builder = DaggerFeedbackComponent.builder();
        builder.appComponent(Application.getAppComponent());
        builder.feedbackModule(new FeedbackModule(this));
        builder.build().injectFragment(this);
    }

    /**
     * Package-private so FeedbackFragmentMembersInjector can assign it.
     */
    FeedbackPresenter presenter;

    @Override
    public void onPause() {
        super.onPause();
        presenter.pause();
    }

    @Override
    public void onResume() {
        super.onResume();
        presenter.resume();
    }
}
