/*
 * Lets an Annotated type return a substituted T for a given TypeSubstitutor, with @NotNull on both
 * the argument and the result.
 */
package unnamed;

import kotlin.reflect.jvm.internal.impl.types.TypeSubstitutor;
import kotlin.reflect.jvm.internal.impl.descriptors.annotations.Annotated;

import org.jetbrains.annotations.NotNull;

public interface Substitutable<T extends Annotated> {

	@NotNull
	public abstract T substitute(@NotNull TypeSubstitutor typesubstitutor);
}
