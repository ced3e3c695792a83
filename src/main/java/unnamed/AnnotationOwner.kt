/*
 * Exposes the annotations of a reflected Java element through AnnotationHolder, mapping its
 * declared annotations with JavaAnnotationMapper and giving empty results when element is null.
 */
package unnamed

import java.lang.reflect.AnnotatedElement

interface AnnotationOwner : AnnotationHolder {
    val element: AnnotatedElement?

    override val annotations: List<AnnotationDescriptor>
        get() = element?.declaredAnnotations?.let { JavaAnnotationMapper.getAnnotations(it) } ?: emptyList()

    /**
     * Returns null both when element is null and when no annotation matches fqName.
     */
    override fun findAnnotation(fqName: FqName): AnnotationDescriptor? {
        val annotations = element?.declaredAnnotations ?: return null
        return JavaAnnotationMapper.findAnnotation(annotations, fqName)
    }

    val isJavaAnnotated: Boolean
        get() = false
}
