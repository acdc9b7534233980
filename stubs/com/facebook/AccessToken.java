// Stand-in for the Facebook SDK's access token (com.facebook.android:facebook-core): no one signs
// in here, so there is no current token.
package com.facebook;

public class AccessToken {

    private AccessToken() {}

    public static AccessToken getCurrentAccessToken() {
        return null;
    }
}
