/*
 * Fragment counterpart of MVPActivity: it creates and attaches its presenter in onCreate ahead of
 * the superclass, and hands finishing over to the host activity.
 */
package com.special.synthesize.layer.clayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.special.synthesize.layer.blayer.MVVMFragment
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPFragment<M: MVPContract.Model, V, P: MVPContract.Presenter<M, V, I>, B, I>: MVVMFragment<B, I>(), MVPContract.View where B: ViewDataBinding, I: BaseInfo {

    lateinit var presenter: P

    abstract fun initPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = initPresenter()
        setViewModel()
        presenter.attach(this as V, viewModel!!)
        super.onCreate(savedInstanceState)
    }

    /**
     * The host activity must be an MVPActivity, otherwise this cast throws ClassCastException.
     */
    override fun finishMVPActivity() {
        (activity as MVPActivity<*, *, *, *, *>).finishMVPActivity()
    }

}
