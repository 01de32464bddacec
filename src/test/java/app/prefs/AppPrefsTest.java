/*
 * Checks that AppPrefs getters fall back to per-key defaults when a key is absent, and that
 * passing null to a setter removes the key rather than storing a value. Some defaults are true
 * rather than false, as getServerFind and getForceUpdate show.
 */
package app.prefs;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.robolectric.RuntimeEnvironment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class AppPrefsTest {
    @Before
    public void setUp() {
        AppPrefs.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void absentKeysReadTheirDefaults() {
        assertNull(AppPrefs.getUpdateLink());
        assertEquals(0L, AppPrefs.getUserAutoHandler());
        assertEquals(0, AppPrefs.getConnectionCount());
        assertEquals(0f, AppPrefs.getAppVersion(), 0f);
        assertTrue(AppPrefs.getServerFind());
    }

    @Test
    public void aNullSetterDeletesTheKey() {
        AppPrefs.setUpdateLink("https://example.org/app");
        AppPrefs.setForceUpdate(false);
        assertEquals("https://example.org/app", AppPrefs.getUpdateLink());
        assertFalse(AppPrefs.getForceUpdate());

        // Null removes both keys, so each getter falls back to its default.
        AppPrefs.setUpdateLink(null);
        AppPrefs.setForceUpdate(null);
        assertNull(AppPrefs.getUpdateLink());
        // This is true even though false was set before, because the removed key reads its
        // default.
        assertTrue(AppPrefs.getForceUpdate());
        // The key is absent from the preferences, not stored as an empty value.
        assertFalse(AppPrefs.getPrefs().contains("UPDATE_LINK"));
    }
}
