/*
 * Gives every DescriptorVisitor callback a default that forwards to a more general callback, so a
 * subclass overrides only the levels it needs. Class info, package and function visits go through
 * visitDeclaration, and property and value parameter visits go through visitNodeDefault. All other
 * visits go straight to visitBase. Every chain ends in visitBase, which returns null, so a visit
 * that nothing overrides yields null.
 */
package unnamed;

/**
 * Visitor whose methods delegate to a more general visit method; the most general one,
 * {@link #visitBase}, returns null.
 */
public class DefaultVisitor<R, D> implements DescriptorVisitor<R, D> {
    /**
     * Overriding this one method changes the result of every visit not overridden lower down, and
     * data is passed along unchanged at each step.
     */
    public R visitBase(ScopedDescriptor descriptor, D data) {
        return null;
    }

    public R visitNodeDefault(DescriptorNode descriptor, D data) {
        return visitBase(descriptor, data);
    }

    /**
     * Overriding visitDeclaration also changes visitClassInfo, visitPackage and visitFunction
     * unless those are overridden too.
     */
    @Override
    public R visitDeclaration(DeclarationDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitClassInfo(ClassDescriptorInfo descriptor, D data) {
        return visitDeclaration(descriptor, data);
    }

    @Override
    public R visitPackage(PackageDescriptor descriptor, D data) {
        return visitDeclaration(descriptor, data);
    }

    @Override
    public R visitMember(MemberDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitFunction(FunctionDescriptor descriptor, D data) {
        return visitDeclaration(descriptor, data);
    }

    @Override
    public R visitConstructor(ConstructorDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitProperty(PropertyDescriptor descriptor, D data) {
        return visitNodeDefault(descriptor, data);
    }

    @Override
    public R visitValueParameter(ValueParameterDescriptor descriptor, D data) {
        return visitNodeDefault(descriptor, data);
    }

    @Override
    public R visitTypeParameter(TypeParameterDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitTypeConstructor(TypeConstructor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitReceiver(ReceiverDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitClassScope(ClassScopeSource descriptor, D data) {
        return visitBase(descriptor, data);
    }

    @Override
    public R visitAccessor(AccessorDescriptor descriptor, D data) {
        return visitBase(descriptor, data);
    }
}
