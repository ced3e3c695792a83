/*
 * Declares a store type that adds nothing to StatStoreBase.
 */
package unnamed;

public interface StatStore
        extends StatStoreBase {
}
