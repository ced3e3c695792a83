/*
 * Declares one method for reporting a named event with an integer error code.
 */
package unnamed;

import android.content.Context;

public interface EventReporter {
    void reportEvent(Context context, String eventName, int errorCode);
}
