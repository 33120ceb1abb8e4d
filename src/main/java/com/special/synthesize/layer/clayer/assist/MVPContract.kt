package com.special.synthesize.layer.clayer.assist

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.blayer.assist.BaseViewModel

interface MVPContract {

    interface Model

    interface View {
        fun finishMVPActivity()
    }

    /**
     * V is left unbounded, so a presenter can be driven by any view type.
     */
    interface Presenter<M : Model, V, I : BaseInfo> {
        fun attach(view: V, viewModel: BaseViewModel<I>)
    }

}
