/* Stand-in for the XD account SDK: signs in through the TapTap sign-in stand-in, with no server. */
package com.xd.intl.account;

import com.taptap.sdk.AccessToken;
import com.taptap.sdk.AccountGlobalError;
import com.taptap.sdk.TapLoginHelper;
import com.xd.intl.account.entity.LoginEntryType;
import com.xd.intl.common.base.XDGError;
import com.xd.intl.common.bean.XDGUser;
import com.xd.intl.common.callback.Callback;
import com.xd.intl.common.utils.XDConfigManager;

import java.util.UUID;

public class XDGAccount {
    static XDGUser user;

    public static void getUser(Callback<XDGUser> callback) {
        callback.onCallback(user, null);
    }

    public static void loginByType(LoginEntryType type, final Callback<XDGUser> callback) {
        if (XDConfigManager.getInstance().getXdConfig() == null) {
            callback.onCallback(null, new XDGError("XDGSDK.init was not called"));
            return;
        }
        TapLoginHelper.registerLoginCallback(new TapLoginHelper.TapLoginResultCallback() {
            public void onLoginSuccess(AccessToken token) {
                user = new XDGUser(UUID.randomUUID().toString());
                callback.onCallback(user, null);
            }

            public void onLoginError(AccountGlobalError error) {
                callback.onCallback(null, new XDGError(error.getMessage()));
            }

            public void onLoginCancel() {
            }
        });
        TapLoginHelper.startTapLogin(null, "public_profile");
    }

    public static void logout() {
        user = null;
        TapLoginHelper.logout();
    }
}
