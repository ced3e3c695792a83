/*
 * Forwards ad readiness to a settable condition, and reports ready while no condition is set.
 */
package unnamed

object ConditionDelegate : AdCondition {
    private var delegate: AdCondition? = null

    fun setDelegate(condition: AdCondition) {
        this.delegate = condition
    }

    override fun isAdReady(): Boolean {
        return delegate?.isAdReady() ?: true
    }
}
