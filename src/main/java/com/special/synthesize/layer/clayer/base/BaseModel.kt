package com.special.synthesize.layer.clayer.base

import com.special.synthesize.layer.clayer.assist.MVPModel

/**
 * The model of screens that need no model of their own.
 */
class BaseModel : MVPModel()
