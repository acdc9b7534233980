package tasks;

import android.util.Log;

/**
 * Started by the core SdkInitializer; nothing in the app hands it a task, so starting it is only logged.
 */
public class TaskScheduler {
    /**
     * Built eagerly; the private constructor keeps it the only instance.
     */
    private static final TaskScheduler instance = new TaskScheduler();

    private TaskScheduler() {}

    public static TaskScheduler getInstance() {
        return instance;
    }

    /**
     * Calling it again only logs again.
     */
    public void init() {
        Log.v("TaskScheduler", "started");
    }
}
