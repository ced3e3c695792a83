/*
 * Immutable holder for a Java type's nullability and mutability qualifiers plus two not-null
 * flags; default carries no qualifiers, and both of its flags are false.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.MutabilityQualifier
import kotlin.reflect.jvm.internal.impl.load.java.typeEnhancement.NullabilityQualifier

class JavaTypeQualifiers(val nullabilityQualifier: NullabilityQualifier?, val mutabilityQualifier: MutabilityQualifier?, val isDefinitelyNotNull: Boolean, val isNotNullTypeParameter: Boolean = false) {
    companion object {
        val default = JavaTypeQualifiers(null, null, false)
    }
}
