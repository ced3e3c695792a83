/*
 * Type marker exposing its annotations as KotlinTypeInfo values, a nullable lookup of one by
 * qualified name, and a synthetic flag.
 */
package unnamed;

import java.util.Collection;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface AnnotationHolder extends TypeMarker {
    @NotNull
    Collection<KotlinTypeInfo> getAnnotations();

    @Nullable
    KotlinTypeInfo findAnnotation(@NotNull QualifiedName qualifiedName);

    boolean isSynthetic();
}
