/*
 * Keeps a single static Context; getContext returns null until init stores one.
 */
package ads;

import android.content.Context;

/**
 * 应用上下文简单持有者
 */
public class AppContext {
    private static Context CONTEXT;

    public static Context getContext() {
        return CONTEXT;
    }

    public static void init(Context context) {
        CONTEXT = context;
    }
}
