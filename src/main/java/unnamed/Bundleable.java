/*
 * Contract for converting objects to an Android Bundle and rebuilding them with a Creator.
 */
package unnamed;

import android.os.Bundle;

public interface Bundleable {

    public interface Creator<T extends Bundleable> {
        T fromBundle(Bundle bundle);
    }

    Bundle toBundle();
}
