package unnamed

import java.util.HashSet

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope

/**
 * Union of the names of all scopes, or null as soon as one scope has none to offer.
 */
fun Iterable<MemberScope>.collectNamesOrNull(): MutableSet<Label>? {
    var set = HashSet<Label>()
    for (memberScope in this) {
        val names = memberScope.相拍闪相相机闪机拍() ?: return null
        CollectionUtils.addAll(set, names)
    }
    return set
}
