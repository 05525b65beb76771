/*
 * Plain screen that start opens from a Context and whose onCreate only shows the extra-cost rule
 * layout.
 */
package com.ellaria.gechuan.passenger.module.home.carpool;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.ellaria.gechuan.passenger.R;

public class ExtraCostRuleActivity extends AppCompatActivity {

    public static void start(Context context) {
        context.startActivity(new Intent(context, ExtraCostRuleActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_extra_cost_rule);
    }
}
