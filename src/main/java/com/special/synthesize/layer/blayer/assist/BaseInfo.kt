package com.special.synthesize.layer.blayer.assist

/**
 * Base type of the data a screen keeps in its BaseViewModel. It holds nothing itself.
 */
open class BaseInfo
