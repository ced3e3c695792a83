/*
 * Callback contract told about a fragment when it is created and when its view has been created.
 */
package unnamed;

import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

public interface FragmentCallbacks {
    void onFragmentViewCreated(Fragment fragment, View view, Bundle savedInstanceState);

    void onFragmentCreated(Fragment fragment);
}
