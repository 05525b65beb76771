/*
 * Shows one driver's profile and ratings, both fetched by the driver uuid handed over through
 * start. onCreate sets up a horizontal tag strip and a vertical ratings list, then starts two
 * independent requests on the same repository, each passed through RxSchedulers.applySchedulers.
 * The driver goes to showDriver, the ratings to showEvaluations, and either failure goes to
 * showError. The tag strip has no request of its own: showEvaluations builds it by counting the
 * tags in the ratings it receives. Both subscriptions sit in one CompositeSubscription that
 * onDestroy clears.
 */
package com.ellaria.gechuan.passenger.module.driverdetail;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.Application;
import com.ellaria.gechuan.passenger.common.PortraitActivity;
import com.ellaria.gechuan.passenger.config2.OrderRepositoryImpl;
import com.ellaria.gechuan.passenger.module.driverdetail.v.OrderEvaluationAdapter;
import com.ellaria.gechuan.passenger.module.driverdetail.v.TagAdapter;
import com.ellaria.gechuan.passenger.module.vo.DriverVO;
import com.ellaria.gechuan.passenger.module.vo.OrderEvaluationVO;
import com.ellaria.gechuan.passenger.module.vo.TagVO;
import com.ellaria.gechuan.utils.ImageLoader;
import com.ellaria.gechuan.utils.RxSchedulers;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import jp.wasabeef.glide.transformations.CropCircleTransformation;
import rx.subscriptions.CompositeSubscription;

/**
 * 司机详情: the driver and the car, the score, the tags passengers gave and their ratings.
 */
public class DriverDetailActivity extends PortraitActivity {
    /**
     * Holds both requests so onDestroy can stop them in one call, keeping a late result from
     * reaching the views of a destroyed screen.
     */
    private final CompositeSubscription subscriptions = new CompositeSubscription();
    private TagAdapter tagAdapter;
    private OrderEvaluationAdapter evaluationAdapter;

    /**
     * The uuid travels as the "DRIVER_UUID" extra that onCreate reads back, so the two keys must
     * stay equal.
     */
    public static void start(Context context, String driverUuid) {
        Intent starter = new Intent(context, DriverDetailActivity.class);
        starter.putExtra("DRIVER_UUID", driverUuid);
        context.startActivity(starter);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_driver_detail);
        tagAdapter = new TagAdapter(this);
        RecyclerView rvTags = findViewById(R.id.rv_driver_tags);
        // Horizontal, so the tags line up in one row.
        rvTags.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        rvTags.setAdapter(tagAdapter);
        evaluationAdapter = new OrderEvaluationAdapter(this);
        RecyclerView rvEvaluations = findViewById(R.id.rv_driver_evaluations);
        rvEvaluations.setLayoutManager(new LinearLayoutManager(this));
        rvEvaluations.setAdapter(evaluationAdapter);

        // Without the extra this is null, and it is passed as is to both requests.
        String driverUuid = getIntent().getStringExtra("DRIVER_UUID");
        // The two requests run independently, so the header and the ratings can appear in either
        // order, and one failing leaves the other's part shown.
        OrderRepositoryImpl repository = Application.getAppComponent().getSocketManager();
        // The response becomes a DriverVO before the schedulers are applied.
        subscriptions.add(repository.fetchDriverDetail(driverUuid)
                .map(DriverVO::createFrom)
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showDriver, this::showError));
        // The first page of ratings
        subscriptions.add(repository.fetchEvaluations(driverUuid, 1)
                .flatMapIterable(list -> list)
                .map(OrderEvaluationVO::createFrom)
                .toList()
                .compose(RxSchedulers.applySchedulers())
                .subscribe(this::showEvaluations, this::showError));
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // clear unsubscribes both requests, so a result that arrives afterwards is not delivered.
        subscriptions.clear();
    }

    /**
     * Fills the header from one DriverVO. The rating bar gets the entity's raw score cast to
     * float, while the score text uses getScoreStr with 分 after it; the order count goes into the
     * order_count string as text.
     */
    private void showDriver(DriverVO driver) {
        // The face is cropped to a circle, with driver_pic shown until it loads.
        ImageLoader.getInstance()
                .with(this)
                .load(driver.getFace())
                .placeholder(R.drawable.driver_pic)
                .transform(new CropCircleTransformation())
                .into((ImageView) findViewById(R.id.img_driver_face));
        ((TextView) findViewById(R.id.tv_driver_name)).setText(driver.getName());
        ((TextView) findViewById(R.id.tv_driver_car)).setText(driver.getPlateNum() + " " + driver.getCarBrandColor() + " " + driver.getCarModelName());
        ((RatingBar) findViewById(R.id.rb_driver_score)).setRating((float) driver.getEntity().getScore());
        ((TextView) findViewById(R.id.tv_driver_score)).setText(driver.getScoreStr() + "分");
        ((TextView) findViewById(R.id.tv_driver_order_count)).setText(getString(R.string.order_count, String.valueOf(driver.getOrderCount())));
    }

    /**
     * Gets the whole first page as one list: the ratings chain flattens the page, maps each entry
     * to an OrderEvaluationVO and gathers them again with toList, which emits once the source
     * completes.
     */
    private void showEvaluations(List<OrderEvaluationVO> evaluations) {
        // The empty text shows only for an empty page; the list is replaced either way, so old
        // entries go.
        findViewById(R.id.tv_driver_no_evaluation).setVisibility(evaluations.isEmpty() ? View.VISIBLE : View.GONE);
        evaluationAdapter.replaceAll(evaluations);
        // Each tag with how many of these ratings chose it
        Map<String, Integer> counts = new LinkedHashMap<>();
        for (OrderEvaluationVO evaluation : evaluations) {
            // TextUtils.isEmpty covers both null and "", so a rating without tags adds nothing.
            if (TextUtils.isEmpty(evaluation.getEvaluateTag())) continue;
            // Tags are comma separated: "A, B,,A" yields A counted twice and B once, and the empty
            // piece is dropped by the check below.
            for (String tag : evaluation.getEvaluateTag().split(",")) {
                String name = tag.trim();
                // LinkedHashMap keeps first-seen order, so the strip lists tags in the order they
                // first appear in the ratings.
                if (!name.isEmpty()) counts.put(name, counts.containsKey(name) ? counts.get(name) + 1 : 1);
            }
        }
        List<TagVO> tags = new ArrayList<>();
        for (Map.Entry<String, Integer> entry : counts.entrySet()) {
            TagVO tag = new TagVO();
            tag.setTagName(entry.getKey());
            tag.setTagCount(entry.getValue());
            tags.add(tag);
        }
        // Replaces any earlier tags with these counts.
        tagAdapter.replaceAll(tags);
    }

    /**
     * Shared by both requests, so each failed request logs its error and shows its own
     * network_error toast.
     */
    private void showError(Throwable e) {
        common.util.log.Logger.error(e);
        showToast(getString(R.string.network_error));
    }
}
