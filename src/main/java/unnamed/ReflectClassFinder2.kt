/*
 * Loads classes through the given ClassLoader and returns them as KotlinClass results only when
 * KotlinClassInfo.create yields a header. Package resources are read only for packages under
 * KOTLIN_PACKAGE, at the path Mapper derives.
 */
package unnamed

import java.io.InputStream

class ReflectClassFinder2(private val classLoader: ClassLoader) :
    ClassFinder {
    private val resourceReader = ResourceReader()

    private fun createKotlinClass(fqName: String): ClassFinder.Result? {
        // A class that fails to load or has no header gives null, for both findClass and
        // findClassFromJavaClass.
        val klass = loadClass(classLoader, fqName)
        if (klass != null) {
            val header = KotlinClassInfo.create(klass)
            if (header != null) return ClassFinder.Result.KotlinClass(header)
        }
        return null
    }

    override fun getPackageResource(packageFqName: FqName): InputStream? {
        if (!packageFqName.isSubpackageOf(KOTLIN_PACKAGE)) return null

        return resourceReader.read(Mapper.toPath(packageFqName))
    }

    override fun findClass(classId: ClassId): ClassFinder.Result? = createKotlinClass(classId.toJavaName())

    override fun findClassFromJavaClass(javaClass: JavaClassModel): ClassFinder.Result? {
        // A Java class model without an fqName returns null without loading anything.
        val fqName = javaClass.fqName ?: return null

        return createKotlinClass(fqName.asString())
    }
}
