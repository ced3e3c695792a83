package unnamed

object ConditionDelegate : MatchCondition {
    private var delegate: MatchCondition? = null

    fun setDelegate(condition: MatchCondition) {
        this.delegate = condition
    }

    override fun isSatisfied(): Boolean {
        return delegate?.isSatisfied() ?: true
    }
}
