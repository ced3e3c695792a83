/*
 * Declares read-only access to a callable declaration: its type and value parameters, return type,
 * getter and setter, suspend flag, original, and the declarations it overrides. It also offers
 * per-instance user data looked up by typed key.
 */
package unnamed;

import java.util.Collection;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface CallableDescriptor extends Annotated, Named, Substitutable<CallableDescriptor> {
    interface UserDataKey<V> {
    }

    /**
     * The key's type argument fixes the value type, so a lookup on a UserDataKey<V> returns a V
     * without a cast, or null.
     */
    @Nullable
    <V> V getUserData(UserDataKey<V> key);

    @NotNull
    List<TypeParameterDescriptor> getTypeParameters();

    @Nullable
    AccessorDescriptor getGetter();

    @Nullable
    AccessorDescriptor getSetter();

    boolean isSuspend();

    @Nullable
    KotlinType getReturnType();

    @NotNull
    CallableDescriptor getOriginal();

    @NotNull
    Collection<? extends CallableDescriptor> getOverriddenDescriptors();

    @NotNull
    List<ValueParameterDescriptor> getValueParameters();
}
