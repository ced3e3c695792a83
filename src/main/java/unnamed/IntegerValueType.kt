/*
 * Non-denotable type constructor that holds a Long shown only in toString, with no parameters and
 * no declaration descriptor; it refines to itself.
 */
package unnamed

import java.util.ArrayList

class IntegerValueType(private var value: Long) : DataItem {
    /**
     * Neither lateinit field is assigned here, so getBuiltIns and getSupertypes throw
     * UninitializedPropertyAccessException until they are set.
     */
    private lateinit var typeConstructor: TypeConstructor
    private lateinit var supertypes: ArrayList<KotlinType>

    override fun getDeclarationDescriptor(): Void? = null

    override fun getBuiltIns(): BuiltIns = typeConstructor.getBuiltIns()

    override fun getParameters(): List<TypeParameterDescriptor> = emptyList()

    override fun getSupertypes(): MutableCollection<KotlinType> = supertypes

    override fun isDenotable(): Boolean = false

    override fun toString(): String {
        return "IntegerValueType($value)"
    }

    override fun refine(kotlinTypeRefiner: TypeRefiner): DataItem = this
}
