/*
 * Ties MVPModel to MainContract.Model and adds no state or behavior of its own.
 */
package com.app.xianmaoc.layout.main.assist;

import com.special.synthesize.layer.clayer.assist.MVPModel;

public final class MainModel extends MVPModel implements MainContract.Model {
}
