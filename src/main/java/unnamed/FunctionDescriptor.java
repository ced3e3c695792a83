/*
 * Describes a callable function: its container, original descriptor, non-null return type, type
 * parameters and whether it is suspended. substitute applies a TypeSubstitutor and may return
 * null.
 */
package unnamed;

import java.util.List;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface FunctionDescriptor extends CallableMember {

    @NotNull
    ClassScopeSource getContainer();

    @NotNull
    OriginalDescriptor getOriginal();

    @Override
    @NotNull
    KotlinType getReturnType();

    @Override
    @NotNull
    List<TypeParameterDescriptor> getTypeParameters();

    boolean isSuspended();

    @Nullable
    FunctionDescriptor substitute(@NotNull TypeSubstitutor substitutor);
}
