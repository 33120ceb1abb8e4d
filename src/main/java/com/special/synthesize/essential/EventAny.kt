package com.special.synthesize.essential

/**
 * An event sent to every live screen (MVVMActivity and MVVMFragment) through their onEvent.
 * Each receiver picks the events it handles by name and tag.
 */
class EventAny<T>(val name: String, val tag: String, val data: T?) {

    /**
     * The screen route the event is meant for, the same as name.
     */
    val target: String
        get() = name

    fun name(): String = name

    fun tag(): String = tag

    fun value(): T? = data

    interface Receiver {
        fun <T> onEvent(data: EventAny<T>?)
    }

    companion object {

        private val receivers = mutableListOf<Receiver>()

        fun register(receiver: Receiver) {
            if (!receivers.contains(receiver)) {
                receivers.add(receiver)
            }
        }

        fun unregister(receiver: Receiver) {
            receivers.remove(receiver)
        }

        /**
         * Delivers at once, on the calling thread. An event nobody handles is dropped.
         */
        fun <T> post(name: String, tag: String, data: T?) {
            val event = EventAny(name, tag, data)
            // A copy, since a receiver may register or unregister screens while handling the event.
            for (receiver in receivers.toList()) {
                receiver.onEvent(event)
            }
        }

        fun <T> postEvent(name: String, tag: String, data: T?) {
            post(name, tag, data)
        }
    }

}
