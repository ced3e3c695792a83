/*
 * Wraps a Java annotation as a config source; each getConfig call builds a new
 * AnnotationDescriptor from it.
 */
package unnamed

import java.lang.annotation.Annotation

class AnnotationSource(fqNameSafe: Label?, private val annotation: Annotation) :
    AnnotationDescriptorBase(fqNameSafe, null), ConfigSource {

    override fun getConfig(): KotlinTypeInfo = AnnotationDescriptor(annotation)
}
