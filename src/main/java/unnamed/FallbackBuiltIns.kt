/*
 * Provides one shared BuiltIns instance on a lock-based storage manager, created eagerly with the
 * companion and completing its initialization during construction.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.storage.LockBasedStorageManager

class FallbackBuiltIns private constructor() : BuiltIns(LockBasedStorageManager("FallbackBuiltIns")) {
    init {
        completeInitialization(true)
    }

    override fun getLoopHandling(): BuiltInsKinds.Default = BuiltInsKinds.Default

    companion object {
        private val fallback: BuiltIns = FallbackBuiltIns()
        fun getInstance(): BuiltIns{
            return fallback
        }
    }
}
