/*
 * Gives a ClassId's Java-style name, for example package a.b with Outer.Inner gives
 * a.b.Outer$Inner.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.name.ClassId

private fun ClassId.buildJavaName(): String {
    val sep = this.relativeClassName.asString()
        .replace('.', '$') // 替换所有 '.' 为 '$'
    return if (!packageFqName.isRoot)
        "$packageFqName.$sep"
    else
        sep
}

val ClassId.javaName: String
    get() = this.buildJavaName()
