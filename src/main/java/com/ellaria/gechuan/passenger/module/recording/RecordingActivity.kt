/*
 * Shows the recording notice and a policy link. Tapping the link loads the agreement config in the
 * background and opens its recordingPolicyUrl in H5Activity. Each load's subscription is kept in a
 * CompositeSubscription that is cleared in onDestroy, so results that arrive after the activity is
 * destroyed are not delivered.
 */
package com.ellaria.gechuan.passenger.module.recording

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Html
import android.widget.TextView
import com.alibaba.fastjson.JSON
import com.ellaria.gechuan.passenger.R
import com.ellaria.gechuan.passenger.common.Application
import com.ellaria.gechuan.passenger.common.PortraitActivity
import com.ellaria.gechuan.passenger.constant.AgreementType
import com.ellaria.gechuan.passenger.config.ConfigRepository
import com.ellaria.gechuan.passenger.module.web.H5Activity
import javax.inject.Inject

class RecordingActivity : PortraitActivity() {
    @Inject lateinit var configRepository: ConfigRepository
    /**
     * Holds every link-tap request. clear unsubscribes them all but leaves the container usable.
     */
    private val subscriptions = rx.subscriptions.CompositeSubscription()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording)
        // configRepository is lateinit, so injection must happen before the link can be tapped.
        Application.getAppComponent().injectRecordingActivity(this)

        // Html.fromHtml renders the markup contained in these string resources.
        findViewById<TextView>(R.id.tvIndex0).text = Html.fromHtml(getString(R.string.recording_index0))
        findViewById<TextView>(R.id.tvIndex1).text = Html.fromHtml(getString(R.string.recording_index1))
        findViewById<TextView>(R.id.tvWeb).setOnClickListener {
            // Each tap starts its own request. The JSON is parsed on the main thread, and only the
            // recordingPolicyUrl field is read from it.
            subscriptions.add(configRepository.getServiceAgreement()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ json ->
                        val policyUrl = JSON.parseObject(json).getString("recordingPolicyUrl")
                        H5Activity.start(this, AgreementType.RECORDING, policyUrl)
                    }, { common.util.log.Logger.error(it) }))
        }
    }

    override fun onDestroy() {
        // Pending requests are dropped before the base class tears the activity down.
        subscriptions.clear()
        super.onDestroy()
    }

    companion object {
        fun start(context: Context){
            context.startActivity(Intent(context, RecordingActivity::class.java))
        }
    }
}
