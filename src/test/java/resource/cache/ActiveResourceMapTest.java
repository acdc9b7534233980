/*
 * Checks that ActiveResourceMap keeps one primary and one secondary resource under each key,
 * chosen by the flag given to the resource and to get, and that the two count as one entry in
 * getAll. It also checks that remove clears a slot only when it is handed the very resource held
 * there.
 */
package resource.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.bumptech.glide.signature.ObjectKey;

import org.junit.Test;

public class ActiveResourceMapTest {

    @Test
    public void keepsPrimaryAndSecondaryResourcesApartUntilReleased() {
        ActiveResourceMap map = new ActiveResourceMap();
        ObjectKey key = new ObjectKey("image");
        ActiveResource<String> primary = new ActiveResource<>(null, false);
        ActiveResource<String> secondary = new ActiveResource<>(null, true);
        map.put(key, primary);
        map.put(key, secondary);
        assertSame(primary, map.get(key, false));
        assertSame(secondary, map.get(key, true));
        assertEquals(1, map.getAll().size());

        // Releasing another resource under the same key leaves the one held there.
        map.remove(key, new ActiveResource<String>(null, false));
        assertSame(primary, map.get(key, false));
        // Removing the held primary leaves the secondary under the same key untouched.
        map.remove(key, primary);
        assertNull(map.get(key, false));
        assertSame(secondary, map.get(key, true));
    }
}
