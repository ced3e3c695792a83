/*
 * Read-only contract, extending ScopedDescriptor, that exposes type parameters, a qualified source
 * name, a member scope, a type constructor and an emptiness flag.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.resolve.scopes.MemberScope;

import org.jetbrains.annotations.NotNull;

public interface ClassDescriptorInfo extends ScopedDescriptor
{

    @NotNull List<TypeParameterInfo> getTypeParameters();

    @NotNull QualifiedName getSource();

    @NotNull MemberScope getMemberScope();

    @NotNull TypeConstructorInfo getTypeConstructor();

    boolean isEmpty();
}
