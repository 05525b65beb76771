/*
 * Asks the user to authorize recording. It shows the same notice and policy link as
 * RecordingActivity, plus a confirm button. Confirming stores true under "RecordingAuth", runs the
 * callback registered through registerAction, and closes the screen. The callback lives in the
 * companion object, so all instances share it, and it must be registered before the user confirms.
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
import com.ellaria.gechuan.utils.PreferenceHelper
import com.ellaria.gechuan.view.LoadingButton
import javax.inject.Inject

class RecordingAuthActivity: PortraitActivity() {
    @Inject lateinit var configRepository: ConfigRepository
    @Inject lateinit var preferences: PreferenceHelper

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_recording_auth)
        Application.getAppComponent().injectRecordingAuthActivity(this)

        // The app name is inserted into the recording_index format string.
        findViewById<TextView>(R.id.tvIndex).text = getString(R.string.recording_index, getString(R.string.app_name))
        findViewById<TextView>(R.id.tvIndex0).text = Html.fromHtml(getString(R.string.recording_index0))
        findViewById<TextView>(R.id.tvIndex1).text = Html.fromHtml(getString(R.string.recording_index1))
        findViewById<TextView>(R.id.tvWeb).setOnClickListener {
            // The config is fetched on an IO thread, and the page is opened on the main thread
            // with the recordingPolicyUrl field. Failures are only logged.
            configRepository.getServiceAgreement()
                    .subscribeOn(rx.schedulers.Schedulers.io())
                    .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe({ json ->
                        val policyUrl = JSON.parseObject(json).getString("recordingPolicyUrl")
                        H5Activity.start(this, AgreementType.RECORDING, policyUrl)
                    }, { common.util.log.Logger.error(it) })
        }
        findViewById<LoadingButton>(R.id.lbConfirm).setOnClickListener {
            // The flag is written before the callback runs.
            preferences.put("RecordingAuth", true)
            // If no action was registered, the call is skipped and the screen simply closes.
            callback?.invoke()
            finish()
        }
    }

    companion object {
        // Run once the user confirms the recording authorization
        private var callback: (()->Unit)? = null
        /**
         * This replaces any earlier action. The action is not cleared after it runs, so a later
         * confirm calls it again unless another action replaces it.
         */
        fun registerAction(action: ()->Unit){ callback = action }

        fun start(context: Context){
            context.startActivity(Intent(context, RecordingAuthActivity::class.java))
        }
    }
}
