package com.app.xianmaoc.layout.main.assist;

import com.special.synthesize.layer.clayer.assist.MVPContract$Model;

/**
 * Adds no members of its own. It only gives the main screen its own model type.
 */
public interface MainContract$Model extends MVPContract$Model {
}
