/*
 * Supplies built-ins backed by a lock-based storage manager and calls initialize(false) on
 * construction unless told not to; the companion creates and holds one instance.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class DefaultBuiltIns @JvmOverloads constructor(initialize: Boolean = true) : BuiltIns(LockBasedStorageManager("DefaultBuiltIns")) {

    init {
        if (initialize) initialize(false)
    }

    companion object {
        private val defaultInstance = DefaultBuiltIns()

        @JvmStatic
        val instance: DefaultBuiltIns
            get() = defaultInstance
    }
}
