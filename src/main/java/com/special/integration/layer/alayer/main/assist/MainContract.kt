/*
 * Declares the main screen's model, view and presenter types on top of the shared MVP contract;
 * the presenter adds one call, submitData.
 */
package com.special.integration.layer.alayer.main.assist

import android.app.Activity

import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface MainContract {

    interface Model : MVPContract.Model

    interface View : MVPContract.View

    interface Presenter<M : Model, V : View, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        /**
         * appkey may be null; none of the other arguments may be.
         */
        fun submitData(activity: Activity, appkey: String?, ecpmType: WelcomeApi.Companion.EcpmType, description: String, scene: Int, errCodes: List<String>)
    }

}
