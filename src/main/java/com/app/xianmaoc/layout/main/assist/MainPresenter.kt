package com.app.xianmaoc.layout.main.assist

import android.content.Context

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class MainPresenter<M : MainContract.Model, V, I : BaseInfo>(context: Context) : MVPPresenter<M, V, I>(context),MainContract.Presenter<M,V,I>{
    /**
     * Builds a new MainModel on each call; this is the model the presenter drives.
     */
    override fun initModel(): MVPContract.Model {
            return MainModel()
    }
}
