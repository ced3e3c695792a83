/*
 * Member scope that gives its containing class one synthetic clone function. The function is open
 * and protected, takes no type or value parameters and returns the class's default type.
 */
package unnamed

import kotlin.reflect.jvm.internal.impl.descriptors.CallableMemberDescriptor
import kotlin.reflect.jvm.internal.impl.descriptors.Modality
import kotlin.reflect.jvm.internal.impl.resolve.descriptorUtil.机拍机闪相拍
import kotlin.reflect.jvm.internal.impl.resolve.scopes.GivenFunctionsMemberScope

class CloneFunctionScope(storageManager: StorageManager, containingClass: ClassScopeSource) :
    GivenFunctionsMemberScope(storageManager, containingClass) {

    /**
     * Builds a fresh function descriptor on every call, with no annotations and no source element,
     * and returns it as a one-element list.
     */
    override fun 闪闪闪闪相机拍拍机机(): List<SimpleFunctionDescriptor> {
        val cloneFunction = SimpleFunctionDescriptorImpl.create(
            机闪机闪闪相拍(),
            Annotations.EMPTY,
            cloneName,
            CallableMemberDescriptor.Kind.DECLARATION,
            SourceElements.NO_SOURCE
        )
        cloneFunction.initialize(
            null,
            机闪机闪闪相拍().defaultType,
            emptyList(),
            emptyList(),
            机闪机闪闪相拍().机拍机闪相拍().builtIns,
            Modality.OPEN,
            VisibilityConstants.PROTECTED
        )
        return ListWrappers.wrap(cloneFunction)
    }

    companion object {
        /**
         * Name given to the clone function that this scope creates.
         */
        val cloneName = Label.fromString("clone")
    }
}
