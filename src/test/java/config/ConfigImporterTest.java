/*
 * Checks how ConfigImporter stores servers in MMKV under Robolectric. The first test imports two
 * JSON configs and expects each call to return 1, the newest guid first and selected, and the raw
 * text kept. ServerConfigManager.prepare is then expected to empty the list. The second test
 * expects a Base64 batch to import nothing until ActivityHelper.decode has decoded it.
 */
package config;

import static org.junit.Assert.assertEquals;

import android.util.Base64;

import com.tencent.mmkv.MMKV;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import helpers.ActivityHelper;
import util.MmkvManager;

@RunWith(RobolectricTestRunner.class)
public class ConfigImporterTest {
    /**
     * %s takes the outbound's address, so the two imports differ only in it.
     */
    private static final String JSON = "{\"outbounds\":[{\"protocol\":\"vless\",\"settings\":{\"vnext\":[{\"address\":\"%s\",\"port\":443}]}}]}";

    @Before
    public void setUp() {
        MMKV.initialize(RuntimeEnvironment.getApplication());
    }

    @Test
    public void importedConfigsAreStoredNewestFirstAndTheNewestIsSelected() {
        assertEquals(1, ConfigImporter.importConfig(String.format(JSON, "a.example"), "", true));
        assertEquals(1, ConfigImporter.importConfig(String.format(JSON, "b.example"), "", true));

        List<String> guids = MmkvManager.loadServerGuids();
        assertEquals(2, guids.size());
        assertEquals(guids.get(0), MMKV.mmkvWithID("MAIN").decodeString("SELECTED_SERVER"));
        assertEquals(String.format(JSON, "b.example"), MmkvManager.INSTANCE.decodeServerRaw(guids.get(0)));
        assertEquals("b.example", MmkvManager.decodeServerConfig(guids.get(0)).getFullConfig()
                .getOutbounds().get(0).getSettings().getVnext().get(0).getAddress());

        ServerConfigManager.prepare();
        assertEquals(0, MmkvManager.loadServerGuids().size());
    }

    @Test
    public void aShareLinkBatchImportsItsLinksOnceDecoded() {
        String vmess = "{\"ps\":\"m\",\"add\":\"c.example\",\"port\":\"443\",\"id\":\"u1\",\"net\":\"ws\",\"tls\":\"tls\"}";
        // Five lines, one of which is not a link, so four are expected; the vmess body and the ss
        // user part are Base64 as those schemes carry them.
        String batch = "vless://u2@a.example:443?type=grpc&security=reality#first\nnot a link\n"
                + "trojan://pw@b.example:8443#second\nvmess://" + Base64.encodeToString(vmess.getBytes(), Base64.NO_WRAP)
                + "\nss://" + Base64.encodeToString("aes-128-gcm:pw".getBytes(), Base64.URL_SAFE | Base64.NO_PADDING | Base64.NO_WRAP)
                + "@d.example:8388#fourth";
        // DEFAULT wraps the output in lines, so the encoded text is no longer a list of links.
        String encoded = Base64.encodeToString(batch.getBytes(), Base64.DEFAULT);

        assertEquals(0, ConfigImporter.importConfig(encoded, "", true));
        assertEquals(4, ConfigImporter.importConfig(ActivityHelper.decode(encoded), "sub", true));

        List<String> guids = MmkvManager.loadServerGuids();
        // Newest first: the ss link is at 0, vmess at 1, trojan at 2 and the first vless at 3,
        // which carries the "sub" id passed on import.
        assertEquals("fourth", MmkvManager.decodeServerConfig(guids.get(0)).getRemarks());
        assertEquals("sub", MmkvManager.decodeServerConfig(guids.get(3)).getSubscriptionId());
        // The vmess link becomes a JSON outbound: the string port "443" turns into a number, net
        // and tls move into streamSettings, and security "auto" is added.
        assertEquals("{\"outbounds\":[{\"protocol\":\"vmess\",\"settings\":{\"vnext\":[{\"address\":\"c.example\",\"port\":443,"
                + "\"users\":[{\"id\":\"u1\",\"security\":\"auto\"}]}]},\"streamSettings\":{\"network\":\"ws\",\"security\":\"tls\"}}]}",
                MmkvManager.INSTANCE.decodeServerRaw(guids.get(1)));
    }
}
