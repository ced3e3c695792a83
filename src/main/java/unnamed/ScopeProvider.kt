/*
 * Lets callers ask any ClassScopeSource for a refined or substituted member scope. When the
 * receiver is a ScopeProvider, its own abstract implementation answers; otherwise the extensions
 * fall back to unsubstitutedMemberScope or getMemberScope(typeSubstitution) and ignore the
 * refiner.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

abstract class ScopeProvider : ClassScopeSource {
    abstract fun substitutedScope(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: TypeRefiner): MemberScope
    abstract fun refinedScope(kotlinTypeRefiner: TypeRefiner): MemberScope

    companion object {
        fun ClassScopeSource.refinedScopeOf(kotlinTypeRefiner: TypeRefiner): MemberScope =
            (this as? ScopeProvider)?.refinedScope(kotlinTypeRefiner) ?:
                    this.unsubstitutedMemberScope

        fun ClassScopeSource.substitutedScopeOf(typeSubstitution: TypeSubstitution, kotlinTypeRefiner: TypeRefiner): MemberScope =
            (this as? ScopeProvider)?.substitutedScope(typeSubstitution, kotlinTypeRefiner) ?:
                    this.getMemberScope(typeSubstitution)

    }
}
