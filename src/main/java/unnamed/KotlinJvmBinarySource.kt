/*
 * Source element for a class read from a JVM binary: it reports no source file, while toString and
 * the description both name the wrapped binary class, the description through its location's
 * source file path.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.serialization.deserialization.descriptors.DeserializedContainerAbiStability

class KotlinJvmBinarySource(val binaryClass: KotlinJvmBinaryClass, private val classData: ClassDataHolder<ClassProto>?, private val isPreRelease: Boolean, private val abiStability: DeserializedContainerAbiStability): SourceElement {
    override val containingFile: SourceFile
        get() = SourceFile.NO_SOURCE_FILE

    override fun toString(): String = javaClass.simpleName + ": " + binaryClass
    override val presentableDescription: String
        get() = "Class '"+binaryClass.getLocation().getSourceFile().path+"'"
}
