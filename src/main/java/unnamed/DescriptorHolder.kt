package unnamed

/**
 * Represents an object which has [Descriptor].
 */
public interface DescriptorHolder {
    /**
     * The [Descriptor] of this object.
     */
    public val descriptor: Descriptor
}
