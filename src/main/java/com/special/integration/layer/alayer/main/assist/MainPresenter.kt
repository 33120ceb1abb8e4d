/*
 * Creates MainModel as its model and forwards each submitData request to WelcomeApi.submitData,
 * using a new SubmitDataCallback bound to the calling activity.
 */
package com.special.integration.layer.alayer.main.assist

import android.app.Activity
import android.content.Context

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class MainPresenter<M : MainContract.Model, V : MainContract.View, I : BaseInfo> constructor(context: Context) : MVPPresenter<M, V, I>(context), MainContract.Presenter<M, V, I> {

    override fun initModel(): M {
        // Generic erasure leaves this cast unchecked at runtime, so the returned object is a
        // MainModel whatever M is declared as.
        return MainModel() as M
    }

    override fun submitData(activity: Activity, appkey: String?, ecpmType: WelcomeApi.Companion.EcpmType, description: String, scene: Int, errCodes: List<String>) {
        val callback = SubmitDataCallback(activity)
        WelcomeApi.submitData(activity, appkey, ecpmType, description, scene, ConfigInfo::class.java, callback, errCodes)
    }

}
