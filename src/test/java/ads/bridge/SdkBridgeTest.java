/*
 * Calls each LayaAir callback variant of SdkBridge with one callback object and compares the
 * answers logged under ExportJavaFunction, in call order, with SdkBridge's own getters.
 */
package ads.bridge;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.net.ConnectivityManager;

import com.unity3d.sdk.core.AppState;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class SdkBridgeTest {

    // The LayaAir variants answer the script's callback object with what the getters return (the
    // answer's method name is hidden, so empty).
    @Test
    public void layaAirCallbacksAnswerTheScriptsCallback() {
        Application app = RuntimeEnvironment.getApplication();
        shadowOf(app).setSystemService("", app.getSystemService(ConnectivityManager.class));
        AppState.setContext(app);
        // Any object serves as the callback; its string form leads each answer line.
        Object callback = "cb";
        SdkBridge.sendCountry(callback);
        SdkBridge.sendLocale(callback);
        SdkBridge.sendNetworkState(callback);
        SdkBridge.sendReadyState(callback);
        SdkBridge.sendSession(callback);
        SdkBridge.sendTimestamp(callback);
        SdkBridge.callbackHasRewardedVideo(callback, "level");

        List<String> answers = new ArrayList<>();
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("ExportJavaFunction")) {
            answers.add(item.msg);
        }
        // Seven calls give seven answers, one per call.
        assertEquals(7, answers.size());
        // Each answer is the callback's string followed by the value, laid out as the expected
        // strings show; the country comes from the default locale.
        assertEquals("cb  " + Locale.getDefault().getCountry(), answers.get(0));
        assertEquals("cb  " + SdkBridge.getLocale(), answers.get(1));
        assertEquals("cb  " + SdkBridge.isNetworkAvailable(), answers.get(2));
        assertEquals("cb  " + SdkBridge.isReady(), answers.get(3));
        assertEquals("cb  " + SdkBridge.getSessionId(), answers.get(4));
        // Index 5, the timestamp, is not compared; callbackHasRewardedVideo answers false for
        // "level" in this setup.
        assertEquals("cb  false", answers.get(6));
    }
}
