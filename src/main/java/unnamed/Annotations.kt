/*
 * Defines a read-only, iterable set of annotations that is searched linearly by fully qualified
 * name, with one shared empty instance and a factory that returns it for empty lists.
 */
package unnamed

interface Annotations : Iterable<Annotation2> {

    fun isEmpty(): Boolean

    fun findAnnotation(fqName: FqName): Annotation2? {
        // Returns the first annotation whose name matches, so any later duplicates are never
        // reached.
        for (annotation in this) {
            if (annotation.fqName == fqName) {
                return annotation
            }
        }
        return null
    }

    @Suppress("DuplicatedCode")
    fun hasAnnotation(fqName: FqName) = findAnnotation(fqName) != null

    companion object {
        val EMPTY = object : Annotations {
            override fun iterator(): Iterator<Annotation2> = emptyList<Annotation2>().iterator()
            override fun isEmpty() = true
            override fun toString() = "EMPTY"
            override fun findAnnotation(fqName: FqName): Nothing? = null
        }

        fun create(annotations: List<Annotation2>): Annotations = when {
            // An empty list gets the shared EMPTY object instead of a new wrapper.
            annotations.isEmpty() -> EMPTY
            else -> ListAnnotations(annotations)
        }
    }
}
