/* Stand-in for the native game engine behind JNI: records each call that the launcher makes. */
package com.sdk;

import org.libsdl.app.ShadowSDLActivity;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;

import java.util.ArrayList;
import java.util.List;

/**
 * Unlike the engine's native methods, these bodies only add a line of text to calls, so no engine
 * code runs.
 */
@Implements(SDKAdaptor.class)
public class ShadowSDKAdaptor extends ShadowSDLActivity {
    public final List<String> calls = new ArrayList<>();

    @Implementation
    protected void nativeLoginResult(int code, String tapIdentity, String xdIdentity) {
        calls.add("nativeLoginResult(" + code + ", " + tapIdentity + ", " + xdIdentity + ")");
    }

    @Implementation
    protected void nativeLogoutResult(int code) {
        calls.add("nativeLogoutResult(" + code + ")");
    }

    @Implementation
    protected void onJsonEvent(String key, String json) {
        calls.add("onJsonEvent(" + key + ", " + json + ")");
    }

    @Implementation
    protected void urlLaunchGame(String id, boolean isCanary) {
        calls.add("urlLaunchGame(" + id + ", " + isCanary + ")");
    }
}
