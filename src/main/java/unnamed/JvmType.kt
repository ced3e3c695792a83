/*
 * Models a JVM type as one of three cases: a primitive, an object identified by its internal name,
 * or an array wrapping an element type, which can itself be any case. Every case gets its text
 * form from JvmTypeMapper.mapType. The companion holds one shared PrimitiveType per primitive kind
 * and hands it out through read-only getters.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.resolve.jvm.JvmPrimitiveType

sealed class JvmType {

    /**
     * Every subclass inherits this, so printing any JvmType goes through the mapper, and the
     * format is decided there.
     */
    public override fun toString(): String = JvmTypeMapper.mapType(type = this)

    /**
     * jvmPrimitiveType is nullable, so a PrimitiveType can exist without a kind; each companion
     * instance sets one.
     */
    class PrimitiveType(val jvmPrimitiveType: JvmPrimitiveType?) : JvmType()

    class ObjectType(val internalName: String) : JvmType()

    /**
     * Arrays nest by wrapping: ArrayType(ArrayType(intType)) describes a two-level int array.
     */
    class ArrayType(val elementType: JvmType) : JvmType()

    public companion object {

        public val byteType: PrimitiveType
            get() = BYTE_TYPE

        public val longType: PrimitiveType
            get() = LONG_TYPE

        public val shortType: PrimitiveType
            get() = SHORT_TYPE

        public val doubleType: PrimitiveType
            get() = DOUBLE_TYPE

        public val intType: PrimitiveType
            get() = INT_TYPE

        public val floatType: PrimitiveType
            get() = FLOAT_TYPE

        public val charType: PrimitiveType
            get() = CHAR_TYPE

        public val booleanType: PrimitiveType
            get() = BOOLEAN_TYPE

        // Subclasses are plain classes without equals, so two separately built PrimitiveType(INT)
        // objects compare unequal; the getters return these same instances on every call, so reuse
        // them when comparing.
        private val BOOLEAN_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.BOOLEAN)

        private val CHAR_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.CHAR)

        private val BYTE_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.BYTE)

        private val SHORT_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.SHORT)

        private val INT_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.INT)

        private val FLOAT_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.FLOAT)

        private val LONG_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.LONG)

        private val DOUBLE_TYPE: PrimitiveType =
                PrimitiveType(jvmPrimitiveType = JvmPrimitiveType.DOUBLE)

    }

}
