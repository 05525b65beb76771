/*
 * Hosts the privacy screen. The activity finds or creates the fragment, then builds a Dagger
 * component whose module hands that fragment to the presenter as its view. Injecting the presenter
 * runs its init, which passes the presenter back to the fragment.
 */
package com.ellaria.gechuan.passenger.module.privacy

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.Fragment
import com.ellaria.gechuan.passenger.R
import com.ellaria.gechuan.passenger.common.Application
import com.ellaria.gechuan.passenger.common.PortraitActivity
import javax.inject.Inject

class PrivacyActivity: PortraitActivity() {
    @Inject lateinit var presenter: PrivacyPresenter

    private var fragment: PrivacyFragment? = null

    /**
     * When the activity is recreated, the restored fragment is reported here, so the field is set
     * before the check in onCreate and no second fragment is added.
     */
    override fun onAttachFragment(fragment: Fragment) {
        super.onAttachFragment(fragment)
        if(fragment is PrivacyFragment){
            this.fragment = fragment
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_privacy)
        // A new fragment is created and added to the container only when none was captured.
        fragment ?: run {
            fragment = PrivacyFragment.newInstance()
            addFragment(R.id.fragment_container, fragment!!)
        }
        // This must come after the fragment is set, because the module needs it non-null.
        DaggerPrivacyComponent.builder().appComponent(Application.getAppComponent())
                .apiModule(PrivacyViewHolder(fragment!!))
                .build().inject(this)
    }

    companion object {
        fun start(context: Context) {
            context.startActivity(Intent(context, PrivacyActivity::class.java))
        }
    }
}
