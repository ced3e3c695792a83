/*
 * Callback that receives a finished list of T results in one call.
 */
package unnamed;

import java.util.List;

public interface ListCallback2<T> {
    void onListResult(List<T> resultList);
}
