/*
 * Checks PooledResource's lock and pool cycle with Counted, a resource that counts its recycles. A
 * freshly obtained wrapper passes get through. A recycle while it is still locked leaves the inner
 * resource alone, and unlock then recycles it exactly once. A further recycle throws
 * IllegalStateException, and obtain hands the same wrapper back.
 */
package resource.cache;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.fail;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class PooledResourceTest {

    private static final class Counted implements Resource<String> {
        int recycled;

        @Override
        public Class<String> getResourceClass() {
            return String.class;
        }

        @Override
        public String get() {
            return "data";
        }

        @Override
        public int getSize() {
            return 4;
        }

        @Override
        public void recycle() {
            recycled++;
        }
    }

    @Test
    public void recyclesTheWrappedResourceOnlyOnceUnlocked() {
        Counted inner = new Counted();
        PooledResource<String> pooled = PooledResource.obtain(inner);
        assertEquals("data", pooled.get());
        pooled.recycle();
        assertEquals(0, inner.recycled);
        // unlock carries out the recycle that was asked for above, so the count goes from 0 to 1
        // here.
        pooled.unlock();
        assertEquals(1, inner.recycled);
        try {
            pooled.recycle();
            fail("a released resource was recycled again");
        } catch (IllegalStateException expected) {
        }
        // The released wrapper goes back to the pool and is handed out again.
        assertSame(pooled, PooledResource.obtain(new Counted()));
    }
}
