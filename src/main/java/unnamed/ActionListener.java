/*
 * Declares a component that is first initialised with an Android Context and then reports a
 * boolean status through a Listener2 callback.
 */
package unnamed;

import android.content.Context;

public interface ActionListener {

  void init(Context context);

  void queryStatus(Listener2<Boolean> listener);

}
