/*
 * Default presenter whose model is a BaseModel.
 */
package com.special.synthesize.layer.clayer.base

import android.content.Context
import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract
import com.special.synthesize.layer.clayer.assist.MVPPresenter

class BasePresenter<M: MVPContract.Model, V: MVPContract.View, I: BaseInfo>(context: Context): MVPPresenter<M, V, I>(context),
    MVPContract.Presenter<M, V, I> {

    /**
     * The cast is unchecked under erasure, so a mismatched M fails only later, where model is used
     * as M.
     */
    override fun initModel(): M = BaseModel() as M

}
