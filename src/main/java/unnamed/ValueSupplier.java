/*
 * Each call to get() registers the same held ResourceHolder with ResourceRegistry.ResourceHelper
 * before returning it, so calling get() repeatedly registers it repeatedly.
 */
package unnamed;

public final class ValueSupplier implements ValueSupplier2 {
   public final ResourceHolder delegate;

    public ValueSupplier(ResourceHolder resourceHolder) {
        this.delegate = resourceHolder;
    }

    @Override
    public final Object get() {
        ResourceHolder resourceHolder = this.delegate;
        ResourceRegistry.ResourceHelper.register(resourceHolder);
        return resourceHolder;
    }
}
