/*
 * The core screen's model; it adds nothing to MVPModel.
 */
package com.special.synthesize.layer.dlayer.assist

import com.special.synthesize.layer.clayer.assist.MVPModel

class CoreModel : MVPModel()
