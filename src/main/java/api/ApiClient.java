package api;

import app.pomelo.PomeloRouter;

import base.Request;

import events.ResultListener;

/**
 * The app's server calls: each request goes over the game-server connection, and its answer to
 * the listener.
 */
public class ApiClient {
    private static final ApiClient INSTANCE = new ApiClient();

    public static ApiClient getInstance() {
        return INSTANCE;
    }

    /**
     * Returns whatever PomeloRouter.sendRequest returns.
     */
    public boolean send(String route, Request request, ResultListener listener) {
        return PomeloRouter.getInstance().sendRequest(route, request, listener);
    }

    /**
     * Identical to send().
     */
    public boolean post(String route, Request request, ResultListener listener) {
        return send(route, request, listener);
    }
}
