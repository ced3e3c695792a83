/*
 * Binds an optional label and a constant value into one constant descriptor.
 */
package unnamed

class AnnotationConstantValue(label: Label?, value: Any) :
    AnnotationDescriptorBase(label), ConstantValue {
    override val value = value
}
