/*
 * Checks that ViewHandler's net-optimisation listener relays each NetOptCtrl config change to the
 * game through AdRouter's api, by wrapping AdEventLogger in a proxy that records every call's
 * method name and first argument.
 */
package ads.bridge2;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ads.bridge.AdEventListener;
import ads.bridge.AdRouter;
import ads.bridge.AdEventLogger;

import android.app.Application;

import com.unity3d.sdk.core.netopt.netopt.NetOptCtrl;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class ViewHandlerTest {

    // The Application's start registers the net-optimisation listener (its switch is on with hidden
    // strings); each change of that SDK, on then off, reaches the game as an event (its on/off words
    // are hidden).
    @Test
    public void netOptimisationChangesReachTheGame() {
        // Resets the SDK's config before the listener is registered.
        NetOptCtrl.getInstance().setNetOptConfig("", "7");
        final List<String> events = new ArrayList<>();
        final AdEventListener logger = new AdEventLogger();
        // The proxy records each call, then passes it on to the logger so its return value is
        // kept.
        AdRouter.getInstance().setApi((AdEventListener) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdEventListener.class}, (proxy, method, args) -> {
                    events.add(method.getName() + " " + args[0]);
                    return method.invoke(logger, args);
                }));
        ViewHandler.getInstance().initNetOpt((Application) RuntimeEnvironment.getApplication());
        NetOptCtrl.getInstance().setNetOptConfig("{\"on\":1}", "7");
        assertFalse(events.isEmpty());
        // Remembers how many events switching on gave, so switching off can be shown to add the
        // same number.
        int on = events.size();
        NetOptCtrl.getInstance().setNetOptConfig("", "7");

        assertEquals(2 * on, events.size());
        for (String event : events) {
            // Both directions arrive through the same api method.
            assertTrue(event, event.startsWith("onInterstitialAdShowFailed"));
        }
    }
}
