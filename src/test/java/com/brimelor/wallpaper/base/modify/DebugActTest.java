/*
 * Checks that the debug screen's server choice is saved, read by the request config in AppConfig2,
 * and shown again when the screen reopens. Preferences are cleared before and after each test, so
 * a stored choice neither leaks into this test nor out of it.
 */
package com.brimelor.wallpaper.base.modify;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.widget.RadioGroup;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.utils.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.AppConfig2;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DebugActTest {

    @Before
    @After
    public void clearPreferences() {
        SPUtils.getInstance().clear(true);
    }

    @Test
    public void savedServerChoiceIsTheOneTheRequestLayerUsesAndTheScreenShowsNextTime() {
        DebugAct act = Robolectric.buildActivity(DebugAct.class).setup().get();
        RadioGroup servers = act.findViewById(R.id.rgServer);
        // With cleared preferences, the screen starts on rbText.
        assertEquals(R.id.rbText, servers.getCheckedRadioButtonId());

        servers.check(R.id.rbPre);
        act.findViewById(R.id.tvSetServer).performClick();
        // Saving with rbPre checked maps the choice to server type 2.
        assertEquals(2, AppConfig2.INSTANCE.getServerType());

        // A second, newly built activity must restore rbPre from what was stored by the first.
        DebugAct again = Robolectric.buildActivity(DebugAct.class).setup().get();
        assertEquals(R.id.rbPre, ((RadioGroup) again.findViewById(R.id.rgServer)).getCheckedRadioButtonId());
    }
}
