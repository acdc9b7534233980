package tasks;

import android.util.Log;

/**
 * Run once the remote config has handed Adjust its event tokens. Nothing in the app gives it more
 * to do, so running it is only logged.
 */
public class Task {

    /**
     * Only logs, so calling it more than once changes nothing else.
     */
    public void execute() {
        Log.v("Task", "executed");
    }
}
