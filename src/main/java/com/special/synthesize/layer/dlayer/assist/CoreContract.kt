/*
 * Lets core screen presenters reuse the MVP presenter type unchanged, with no added calls.
 */
package com.special.synthesize.layer.dlayer.assist

import com.special.synthesize.layer.blayer.assist.BaseInfo
import com.special.synthesize.layer.clayer.assist.MVPContract

interface CoreContract {

    interface Presenter<M : MVPContract.Model, V, I : BaseInfo> : MVPContract.Presenter<M, V, I>

}
