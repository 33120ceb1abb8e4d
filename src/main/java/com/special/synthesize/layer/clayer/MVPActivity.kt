/*
 * Base activity that creates its presenter and connects it to itself and the view model before the
 * superclass's onCreate runs, and lets the presenter finish the screen through the view contract.
 */
package com.special.synthesize.layer.clayer

import android.os.Bundle
import androidx.databinding.ViewDataBinding
import com.special.synthesize.layer.blayer.MVVMActivity
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

abstract class MVPActivity<M: MVPContract.Model, V: MVPContract.View, P: MVPContract.Presenter<M, V, I>, B, I>: MVVMActivity<B, I>(), MVPContract.View where B: ViewDataBinding, I: BaseInfo {

    lateinit var presenter: P

    abstract fun initPresenter(): P

    override fun onCreate(savedInstanceState: Bundle?) {
        presenter = initPresenter()
        setViewModel()
        // setViewModel must leave viewModel non-null, or the !! throws here.
        presenter.attach(this as V, viewModel!!)
        super.onCreate(savedInstanceState)
    }

    override fun finishMVPActivity() {
        finish()
    }
}
