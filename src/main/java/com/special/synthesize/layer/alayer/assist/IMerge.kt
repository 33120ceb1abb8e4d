/*
 * Lifecycle hooks take a LifecycleManager and an ExceptionManager alongside the screen. bindTarget
 * and onEvent take neither, and onEvent receives an EventAny that may be null.
 */
package com.special.synthesize.layer.alayer.assist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.special.synthesize.essential.EventAny
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager

/**
 * Hooks into a screen's life; obj is the screen.
 */
interface IMerge {

    fun bindTarget(obj: Any, target: Any, any: Any)

    /**
     * inflater and group may be null, so an implementation must handle a screen that has no parent
     * view yet.
     */
    fun inflateView(obj: Any, inflater: LayoutInflater?, group: ViewGroup?, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun onCreate(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun onStart(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun onStop(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun onDestroy(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun release(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager)

    fun onEvent(obj: Any, any: EventAny<*>?)

}
