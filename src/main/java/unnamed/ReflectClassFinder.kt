/*
 * Resolves class requests by loading each class by name through the given class loader and
 * wrapping it for reflection; packages are created without any lookup, and class-name listing
 * returns null.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.runtime.structure.ReflectJavaClass

class ReflectClassFinder(
    private val classLoader: ClassLoader
) : ClassFinder {
    override fun findPackage(fqName: FqName): PackageNode? {
        return ReflectJavaPackage(fqName)
    }

    override fun findClass(request: ClassFinder.Request): JavaClassModel? {
        val classId = request.classId
        val pkgFqName = classId.packageFqName

        // Nested names use '$', e.g. Outer.Inner in package a.b becomes a.b.Outer$Inner.
        val relativeClassName = classId.relativeClassName.asString().replace('.', '$')
        val fqn =
            if (!pkgFqName.isRoot()) "${pkgFqName.asString()}.$relativeClassName" else relativeClassName
        val clazz = tryLoadClass(classLoader, fqn)

        return if (clazz != null) ReflectJavaClass(clazz) else null
    }

    override fun getPackageClassNames(packageFqName: FqName): Set<String>? {
        return null
    }
}
