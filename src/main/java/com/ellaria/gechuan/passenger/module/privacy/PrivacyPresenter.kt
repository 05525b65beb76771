/*
 * Loads the agreement config on an IO thread and hands the raw JSON, with the chosen type, to the
 * view on the main thread. Errors are only logged.
 */
package com.ellaria.gechuan.passenger.module.privacy

import com.ellaria.gechuan.passenger.common.BasePresenter
import com.ellaria.gechuan.passenger.constant.AgreementType
import com.ellaria.gechuan.passenger.config.ConfigRepository
import javax.inject.Inject

class PrivacyPresenter @Inject constructor(private val view: PrivacyView, private val configRepository: ConfigRepository): BasePresenter(),
        PrivacyPresenterContract{
    /**
     * Registering on construction gives the view its presenter as soon as Dagger builds it.
     */
    init {
        view.setPresenter(this)
    }

    override fun onPrivacyOptionSelected(type: AgreementType) {
        configRepository.getServiceAgreement()
                .subscribeOn(rx.schedulers.Schedulers.io())
                .observeOn(rx.android.schedulers.AndroidSchedulers.mainThread())
                .subscribe({ view.showPrivacyOption(type, it) }, { common.util.log.Logger.error(it) })
    }
}
