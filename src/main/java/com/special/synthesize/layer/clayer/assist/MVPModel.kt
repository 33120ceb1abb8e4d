package com.special.synthesize.layer.clayer.assist

/**
 * Base of the screen models. It holds nothing itself.
 */
open class MVPModel : MVPContract.Model
