package com.app.xianmaoc.layout.main.assist;

import com.special.synthesize.layer.blayer.assist.BaseInfo;
import com.special.synthesize.layer.clayer.assist.MVPContract$Presenter;

/**
 * Declares nothing new and only passes its type parameters on to MVPContract$Presenter.
 */
public interface MainContract$Presenter<M extends MainContract$Model, V, I extends BaseInfo> extends MVPContract$Presenter<M, V, I> {
}
