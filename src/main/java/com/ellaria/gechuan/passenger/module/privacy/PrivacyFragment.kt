/*
 * Shows two tappable rows, one for the user agreement and one for the privacy policy. A tap goes
 * to the presenter, which fetches the agreement config and calls showPrivacyOption with the raw
 * JSON text. That method picks a URL field by type and opens it in H5Activity. The presenter
 * arrives through setPresenter, so it must be set before a row is tapped or the fragment pauses or
 * resumes.
 */
package com.ellaria.gechuan.passenger.module.privacy

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import com.alibaba.fastjson.JSON
import com.ellaria.gechuan.passenger.R
import com.ellaria.gechuan.passenger.common.AuthFragment
import com.ellaria.gechuan.passenger.constant.AgreementType
import com.ellaria.gechuan.passenger.module.web.H5Activity

class PrivacyFragment : AuthFragment(), PrivacyView {
    /**
     * Using this before setPresenter has run throws, because it is lateinit.
     */
    private lateinit var presenter: PrivacyPresenterContract

    /**
     * Any type other than USER_AGREEMENT, such as PRIVACY_POLICY, opens privacyPolicyUrl.
     */
    override fun showPrivacyOption(type: AgreementType, param: String) {
        val jsonObject = JSON.parseObject(param)
        if (type == AgreementType.USER_AGREEMENT) {
            H5Activity.start(context, AgreementType.USER_AGREEMENT, jsonObject.getString("serviceAgreementUrl"))
        }
        else {
            H5Activity.start(context, AgreementType.PRIVACY_POLICY, jsonObject.getString("privacyPolicyUrl"))
        }
    }

    override fun setPresenter(presenter: PrivacyPresenterContract) {
        this.presenter = presenter
    }

    companion object {
        fun newInstance(): PrivacyFragment {
            val args = Bundle()
            val fragment = PrivacyFragment()
            fragment.arguments = args
            return fragment
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The listeners are attached here because the inflated view exists by this point.
        requireView().findViewById<LinearLayout>(R.id.llUser).setOnClickListener {
            presenter.onPrivacyOptionSelected(AgreementType.USER_AGREEMENT)
        }
        requireView().findViewById<LinearLayout>(R.id.llPrivacy).setOnClickListener {
            presenter.onPrivacyOptionSelected(AgreementType.PRIVACY_POLICY)
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // rootView is a base-class field; it is filled here and returned as the fragment's view.
        rootView = inflater.inflate(R.layout.fragment_privacy, container, false)
        return rootView
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    /**
     * Pausing and resuming are forwarded so the presenter follows the fragment's lifecycle.
     */
    override fun onPause() {
        super.onPause()
        presenter.pause()
    }

    override fun onResume() {
        super.onResume()
        presenter.resume()
    }
}
