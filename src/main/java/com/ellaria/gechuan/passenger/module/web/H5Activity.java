/*
 * Shows a web page in an activity whose header title comes from the launch intent. The static
 * starters pack a type, a URL and an optional title into extras. onCreate reads them back and sets
 * the header. It then stores the URL in the static BaseWebActivity.url before calling initWebView
 * and loadPendingContent, in that order.
 */
package com.ellaria.gechuan.passenger.module.web;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.ellaria.gechuan.passenger.R;
import com.ellaria.gechuan.passenger.common.BaseWebActivity;
import com.ellaria.gechuan.passenger.constant.AgreementType;
import com.ellaria.gechuan.view.HeadView;

public class H5Activity extends BaseWebActivity {

    @BindView(R.id.head_view)
    HeadView headView;

    /**
     * Without a title extra, onCreate falls back to the type's string form, so callers of this
     * starter must pass a non-null type.
     */
    public static void start(Context context, AgreementType type, String url) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("H5_TYPE", type);
        intent.putExtra("URL", url);
        context.startActivity(intent);
    }

    public static void startWithTitle(Context context, AgreementType type, String url, String linkTitle) {
        Intent intent = new Intent(context, H5Activity.class);
        intent.putExtra("H5_TYPE", type);
        intent.putExtra("URL", url);
        intent.putExtra("TITLE", linkTitle);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_h5);
        ButterKnife.bind(this);

        AgreementType type = (AgreementType) getIntent().getSerializableExtra("H5_TYPE");
        String linkTitle = getIntent().getStringExtra("TITLE");

        // Titles over 10 characters are cut: a 14-character title shows its first 10 characters
        // plus "...", while a title of exactly 10 characters stays whole.
        if (!TextUtils.isEmpty(linkTitle)) {
            if (linkTitle.length() > 10) {
                headView.setTitle(linkTitle.substring(0, 10) + "...");
            } else {
                headView.setTitle(linkTitle);
            }
        } else {
            headView.setTitle(type.toString());
        }
        // Assigned through the class name, so it is a static field shared by every BaseWebActivity
        // subclass; the URL from the latest onCreate replaces any earlier one.
        BaseWebActivity.url = getIntent().getStringExtra("URL");
        common.util.log.Logger.error(url);
        initWebView();
        loadPendingContent();
    }


}
