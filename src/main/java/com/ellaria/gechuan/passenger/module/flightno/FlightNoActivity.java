/*
 * Lets the user pick a flight number from saved history or type a new one, then stores the choice
 * in the injected FlightModel and closes. onCreate injects, binds views, builds the list and its
 * footer, wires the input, and loads the saved numbers. A tapped row is only set as the selected
 * flight. A typed number that passes PhoneUtils.isFlightNumber is set and also saved. The footer's
 * remove action clears the saved numbers and hides the list.
 */
package com.ellaria.gechuan.passenger.module.flightno;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.flight.FlightModel;
import com.ellaria.gechuan.passenger.module.vo.FlightNoVO;
import com.ellaria.gechuan.utils.PhoneUtils;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.List;

public class FlightNoActivity extends PortraitActivity {

    @BindView(R.id.et_input_number)
    EditText mEtInputNumber;
    @BindView(R.id.img_clear)
    ImageView mImgClear;
    @BindView(R.id.rv_flight_number)
    RecyclerView mRvFlightNumber;

    /**
     * Only written when a typed number is accepted in onSearchAction.
     */
    private FlightNoVO selectedFlight;
    private FlightNoAdapter adapter;
    /**
     * Inflated once in addFooter and added to the adapter only when saved numbers exist.
     */
    private View footerView;

    /**
     * Set by FlightNoActivity_MembersInjector at the start of onCreate.
     */
    FlightModel flightNoRepository;

    /**
     * Picking from history only sets the selection and does not save it again; position and
     * itemView are not used.
     */
    private void onFlightSelected(int position, View itemView, FlightNoVO item) {
        flightNoRepository.setSelectedFlight(item);
        finish();
    }

    /**
     * Only the Go action is handled; other editor actions fall straight through to return false.
     */
    private boolean onSearchAction(TextView textView, int actionId, KeyEvent event) {
        if (actionId == EditorInfo.IME_ACTION_GO) {
            String number = mEtInputNumber.getText().toString().trim();
            // An empty field and a field that fails the flight-number check each give their own
            // toast and keep the screen open.
            if (!TextUtils.isEmpty(number)) {
                if (PhoneUtils.isFlightNumber(mEtInputNumber.getText().toString().trim())) {
                    selectedFlight = new FlightNoVO();
                    selectedFlight.setNumber(number);
                    flightNoRepository.setSelectedFlight(selectedFlight);
                    // A typed number is both selected and saved, so it can show up in the history
                    // list when this screen opens again.
                    flightNoRepository.saveFlightNumber(selectedFlight);
                    finish();
                } else {
                    showToast("请输入正确的航班号");
                }
            } else {
                showToast("请输入航班号");
            }
        }
        // Returning false in every case leaves the event unconsumed, so the editor's default
        // handling still runs.
        return false;
    }

    private void onRemoveClicked(View view) {
        // Clears the stored numbers as well as the on-screen list, so the history stays empty when
        // the screen opens again.
        flightNoRepository.clearFlightNumbers();
        adapter.clear();
        footerView.setVisibility(View.GONE);
        mRvFlightNumber.setVisibility(View.GONE);
    }

    /**
     * Replaces the rows with the given numbers and adds the footer after them before refreshing
     * the list.
     */
    private void showFlights(List<FlightNoVO> numbers) {
        adapter.replaceAll(numbers);
        adapter.addFooterView(footerView);
        adapter.notifyDataSetChanged();
    }

    public static void start(Context context) {
        Intent starter = new Intent(context, FlightNoActivity.class);
        context.startActivity(starter);
    }

    public void addFooter() {
        // Inflating with the RecyclerView as parent but attachToRoot false gives correct layout
        // params without attaching the view, so it must run after setupRecyclerView has bound the
        // list.
        footerView = LayoutInflater.from(this).inflate(R.layout.item_flight_footer, mRvFlightNumber, false);
        TextView textView = footerView.findViewById(R.id.tv_remove);
        textView.setOnClickListener(view -> onRemoveClicked(view));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.lay_flight_information);
        // Injection comes before anything that uses flightNoRepository, and binding comes before
        // setupRecyclerView and setupInputListener touch the views.
        Application.getAppComponent().injectFlightNoActivity(this);
        ButterKnife.bind(this);
        setupRecyclerView();
        addFooter();
        setupInputListener();
        // An empty history is filtered out, so showFlights never runs for it and no footer
        // appears.
        flightNoRepository.getFlightNumbers()
                .compose(RxSchedulers.applySchedulers())
                .filter(numbers -> !numbers.isEmpty())
                .subscribe(flightNos -> showFlights(flightNos));
    }

    @OnClick(R.id.img_clear)
    public void onViewClicked() {
        mEtInputNumber.setText("");
    }

    public void setupRecyclerView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        adapter = new FlightNoAdapter(this);
        mRvFlightNumber.setLayoutManager(layoutManager);
        mRvFlightNumber.setAdapter(adapter);
        adapter.setOnItemClickListener((position, itemView, item) -> onFlightSelected(position, itemView, item));
    }

    public void setupInputListener() {
        mEtInputNumber.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start, int i1, int i2) {

            }

            @Override
            public void onTextChanged(CharSequence charSequence, int start, int i1, int i2) {
                // Reads the field's live length rather than trimmed text, so a single space still
                // shows the clear icon.
                if (mEtInputNumber.length() > 0) {
                    mImgClear.setVisibility(View.VISIBLE);
                } else {
                    mImgClear.setVisibility(View.GONE);
                }
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
        mEtInputNumber.setOnEditorActionListener((textView, actionId, event) -> onSearchAction(textView, actionId, event));
    }
}
