package unnamed;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

import kotlin.reflect.jvm.internal.impl.protobuf.GeneratedMessageLite;

public class ExtensionRegistryLite {

    private static volatile boolean isFullRegistry;
    private static final ExtensionRegistryLite EMPTY = new ExtensionRegistryLite(true);
    private final Map<ObjectIntKey, GeneratedMessageLite.GeneratedExtension<?,?>> extensionsByKey;

    /** Construct a new, empty instance. */
    public static ExtensionRegistryLite newInstance() {
        return new ExtensionRegistryLite();
    }

    /** Get the unmodifiable singleton empty instance. */
    public static ExtensionRegistryLite getEmptyRegistry() {
        return EMPTY;
    }

    /**
     * Find an extension by containing type and field number. Returns null
     * if no such extension exists.
     */
    @SuppressWarnings("unchecked")
    public <ContainingType extends MessageLite2>
    GeneratedMessageLite.GeneratedExtension<ContainingType, ?> findExtension(ContainingType containingTypeDefaultInstance,
                           int fieldNumber) {
        return (GeneratedMessageLite.GeneratedExtension<ContainingType, ?>) extensionsByKey.get(new ObjectIntKey(containingTypeDefaultInstance,
            fieldNumber));
    }

    public final void add(GeneratedMessageLite.GeneratedExtension<?, ?> extension) {
        extensionsByKey.put(
            new ObjectIntKey(extension.getContainingTypeDefaultInstance(), extension.getNumber()), extension);
    }

    private ExtensionRegistryLite(boolean empty) {
        extensionsByKey = Collections.emptyMap();
    }

    /** A (Object, int) pair, used as a map key. */
    public static final class ObjectIntKey {
        private final Object target;
        private final int number;

        public ObjectIntKey(final Object target, final int number) {
            this.target = target;
            this.number = number;
        }

        @Override
        public boolean equals(final Object o) {
            if (!(o instanceof ObjectIntKey)) {
                return false;
            }
            final ObjectIntKey other = (ObjectIntKey) o;
            return (target == other.target)
                && (number == other.number);
        }

        @Override
        public int hashCode() {
            // Since we compare using == we will base hashCode() on
            // System.identityHashCode().
            return System.identityHashCode(target) * ((1 << 16) - 1) + number;
        }
    }

    /** Construct a new, empty instance. */
    public ExtensionRegistryLite() {
        this.extensionsByKey = new HashMap<ObjectIntKey, GeneratedMessageLite.GeneratedExtension<?, ?>>();
    }
}
