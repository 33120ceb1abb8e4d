/*
 * Presenter for the main screen contract. It builds a MainModel as its model and forwards each
 * submitted data string to WelcomeApi.submitData with fixed remaining arguments, passing a new
 * SubmitDataCallback that receives the server result.
 */
package com.app.xianmaoc.layout.main.assist

import android.app.Activity
import android.content.Context

import com.special.integration.layer.alayer.welcome.join.ConfigInfo
import com.special.integration.layer.alayer.welcome.join.WelcomeApi
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class MainPresenter<M : MainContract.Model, V, I : BaseInfo>(context: Context) : MVPPresenter<M, V, I>(context),MainContract.Presenter<M,V,I>{
    /**
     * Unchecked cast: M is erased, so a mismatched model type surfaces only later as a
     * ClassCastException where M is used.
     */
    override fun initModel(): M {
            return MainModel() as M
    }

    /**
     * Reports data to the server; the reply is only logged.
     */
    override fun submitData(activity: Activity, data: String) {
        WelcomeApi.submitData(activity, "0", WelcomeApi.Companion.EcpmType.ThirdSwitchOff, data, 0, ConfigInfo::class.java, SubmitDataCallback(), emptyList())
    }
}
