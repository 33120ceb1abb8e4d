package com.app.xianmaoc.layout.main.assist

import android.app.Activity

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface MainContract {

    /**
     * Adds no members of its own. It only gives the main screen its own model type.
     */
    interface Model : MVPContract.Model

    /**
     * Passes its type parameters on to MVPContract.Presenter and adds the data report.
     */
    interface Presenter<M : Model, V, I : BaseInfo> : MVPContract.Presenter<M, V, I> {
        fun submitData(activity: Activity, data: String)
    }

}
