/*
 * Callback that receives either a list of loaded items or a cancellation.
 */
package unnamed;

import java.util.ArrayList;

public interface DataCallback<T> {
    void onLoaded(ArrayList<T> data);
    void onCancel();
}
