/*
 * Base implementation of IMerge whose hooks do nothing. Each hook receives the object it acts on,
 * and the lifecycle hooks also receive the lifecycle and exception managers.
 */
package com.special.synthesize.secret.inject.tags

import android.view.LayoutInflater
import android.view.ViewGroup
import com.special.synthesize.essential.EventAny
import com.special.synthesize.layer.alayer.assist.IMerge
import com.special.synthesize.secret.manager.exception.ExceptionManager
import com.special.synthesize.secret.manager.lifecycle.LifecycleManager

open class Merge: IMerge {

    // All hooks are empty here; subclasses override the ones they need.

    override fun bindTarget(obj: Any, target: Any, any: Any) {

    }

    /**
     * inflater and group are nullable, so an override must cope with a missing inflater or parent.
     */
    override fun inflateView(
        obj: Any,
        inflater: LayoutInflater?,
        group: ViewGroup?,
        lifecycleManager: LifecycleManager,
        exceptionManager: ExceptionManager
    ) {

    }

    override fun onCreate(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {

    }

    override fun onStart(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {

    }

    override fun onStop(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {

    }

    override fun onDestroy(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {

    }

    override fun release(obj: Any, lifecycleManager: LifecycleManager, exceptionManager: ExceptionManager) {

    }

    /**
     * An override must allow for a null event.
     */
    override fun onEvent(obj: Any, any: EventAny<*>?) {

    }

}
