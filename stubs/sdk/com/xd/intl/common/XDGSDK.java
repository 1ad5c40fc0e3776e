/* Stand-in for the XD SDK: reads XDConfig.json from the app's assets and starts the sign-in stand-in. */
package com.xd.intl.common;

import android.app.Activity;

import com.google.gson.Gson;
import com.taptap.sdk.TapLoginHelper;
import com.xd.intl.common.callback.XDGInitCallback;
import com.xd.intl.common.utils.XDConfigManager;

import java.io.IOException;
import java.io.InputStreamReader;
import java.io.Reader;

public class XDGSDK {
    public static void init(Activity activity, XDGInitCallback callback) {
        try (Reader in = new InputStreamReader(activity.getAssets().open("XDConfig.json"))) {
            XDConfig config = new Gson().fromJson(in, XDConfig.class);
            XDConfigManager.getInstance().setXdConfig(config);
            // Apart from storing the config, only tapSdkConfig.clientId is used, so no other
            // setting takes effect in this stub.
            TapLoginHelper.init(activity, config.tapSdkConfig.clientId);
            callback.initCallback(true, null);
        } catch (IOException e) {
            callback.initCallback(false, e.getMessage());
        }
    }
}
