/*
 * Derives abstract, static, final and visibility facts from the java.lang.reflect modifier bits
 * that each implementer supplies through modifiers.
 */
package unnamed

import java.lang.reflect.Modifier

interface JavaMember: AnnotatedMember {
    val isAbstract: Boolean
        get() {
            return Modifier.isAbstract(modifiers)
        }

    val isStatic: Boolean
        get() {
            return Modifier.isStatic(modifiers)
        }

    val isFinal: Boolean
        get() {
            return Modifier.isFinal(modifiers)
        }

    val visibility: Visibility
        get() {
            if (Modifier.isPublic(modifiers)) {
                return Visibilities.Public
            }
            if (Modifier.isPrivate(modifiers)) {
                return Visibilities.Private
            }
            // Protected splits on the static bit: protected static maps to
            // ProtectedStaticVisibility, other protected members to ProtectedAndPackage. Members
            // with no public, private or protected bit get PackageVisibility.
            return if (Modifier.isProtected(modifiers)) {
                if (Modifier.isStatic(modifiers)) {
                    JavaVisibilities.ProtectedStaticVisibility
                } else JavaVisibilities.ProtectedAndPackage
            } else JavaVisibilities.PackageVisibility
        }

    val modifiers: Int
}
