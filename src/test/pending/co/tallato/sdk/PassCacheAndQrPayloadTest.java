package co.tallato.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.ArrayList;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import co.tallato.sdk.passcache.PassCacheManager;

@RunWith(RobolectricTestRunner.class)
public class PassCacheAndQrPayloadTest {

    private static Pass pass(String uuid, String payload) throws Exception {
        return new Pass(new JSONObject().put("uuid", uuid).put("encrypted_payload", payload));
    }

    @After
    public void clear() {
        PassCacheManager.get().evictAll();
    }

    @Test
    public void cacheKeepsPassesUntilRemovedOrEvicted() throws Exception {
        ArrayList<Pass> list = new ArrayList<>();
        list.add(pass("a", "A"));
        list.add(pass("b", "B"));
        PassCacheManager.get().cacheCloudPasses(new Passes(list, null));
        PassCacheManager.get().cacheLocalPasses(new ArrayList<>(list));

        PassCacheManager.get().removeCloudPass("a");
        PassCacheManager.get().removeLocalPass("b");

        assertEquals("b", PassCacheManager.get().cloudPasses().getPasses().get(0).getUuid());
        assertEquals(1, PassCacheManager.get().cloudPasses().getPasses().size());
        assertEquals("a", PassCacheManager.get().localPassesObservable().toBlocking().first().get(0).getUuid());

        PassCacheManager.get().evictAll();
        assertNull(PassCacheManager.get().cloudPassesObservable().toBlocking().first());
    }

    @Test
    public void combinedQrPayloadJoinsNonEmptyPayloads() throws Exception {
        ArrayList<Pass> list = new ArrayList<>();
        list.add(pass("a", "A"));
        list.add(pass("b", ""));
        list.add(pass("c", "C"));
        assertEquals("A|C", new V3PresenterImpl().prepareQrCodesForCombinedUsage(new Passes(list, null)));
    }
}
