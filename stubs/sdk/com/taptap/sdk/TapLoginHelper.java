/* Stand-in for the TapTap sign-in SDK: signs a new player in on this machine, with no server. */
package com.taptap.sdk;

import android.app.Activity;
import android.content.Context;

import java.util.UUID;

public class TapLoginHelper {
    public interface TapLoginResultCallback {
        void onLoginSuccess(AccessToken token);
        void onLoginError(AccountGlobalError error);
        void onLoginCancel();
    }

    static String clientId;
    static TapLoginResultCallback callback;
    static AccessToken accessToken;
    static Profile profile;

    public static void init(Context context, String clientId) {
        TapLoginHelper.clientId = clientId;
    }

    public static void registerLoginCallback(TapLoginResultCallback callback) {
        TapLoginHelper.callback = callback;
    }

    /**
     * Signs in at once with no UI, so this stub never calls onLoginCancel; each sign-in gets a new
     * random unionid and the name player.
     */
    public static void startTapLogin(Activity activity, String... permissions) {
        if (clientId == null) {
            callback.onLoginError(new AccountGlobalError("TapLoginHelper.init was not called"));
            return;
        }
        accessToken = new AccessToken();
        profile = new Profile(UUID.randomUUID().toString(), "player");
        callback.onLoginSuccess(accessToken);
    }

    public static Profile getCurrentProfile() {
        return profile;
    }

    public static AccessToken getCurrentAccessToken() {
        return accessToken;
    }

    public static void logout() {
        accessToken = null;
        profile = null;
    }
}
