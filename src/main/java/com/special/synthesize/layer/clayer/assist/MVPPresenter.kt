package com.special.synthesize.layer.clayer.assist

import android.content.Context
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

abstract class MVPPresenter<M: MVPContract.Model, V, I: BaseInfo>(val context: Context): MVPContract.Presenter<M, V, I> {

    lateinit var model: M
    var view: V? = null
    lateinit var viewModel: BaseViewModel<I>

    abstract fun initModel(): M

    /**
     * A new model is built on every attach. Until attach runs, reading model or viewModel throws,
     * and view is null.
     */
    override fun attach(view: V, viewModel: BaseViewModel<I>) {
        model = initModel()
        this.view = view
        this.viewModel = viewModel
    }

}
