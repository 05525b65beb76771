/*
 * Dagger module that supplies the given view wherever PrivacyView is injected.
 */
package com.ellaria.gechuan.passenger.module.privacy

import dagger.Module
import dagger.Provides

@Module
class PrivacyViewHolder(private val view: PrivacyView) {
    @Provides
    fun getView(): PrivacyView {
        return view
    }
}
