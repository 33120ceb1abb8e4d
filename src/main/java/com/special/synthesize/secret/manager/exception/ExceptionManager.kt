package com.special.synthesize.secret.manager.exception

/**
 * Handed to the IMerge hooks; it holds nothing.
 */
class ExceptionManager
