/*
 * Descriptor that can be annotated and named, and has an optional containing descriptor, a visitor
 * hook and an original.
 */
package unnamed;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ScopedDescriptor extends Named3, Annotatable {
    @Nullable
    ScopedDescriptor getContainingDescriptor();

    <R, D> R accept(DescriptorVisitor<R, D> descriptorVisitor, D d);

    @NotNull
    ScopedDescriptor getOriginal();
}
