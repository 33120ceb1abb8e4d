package com.special.synthesize.secret.manager.lifecycle

/**
 * Handed to the IMerge hooks; it holds nothing.
 */
class LifecycleManager
