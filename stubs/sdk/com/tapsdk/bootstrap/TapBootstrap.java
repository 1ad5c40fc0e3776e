/* Stand-in for the TapTap SDK bootstrap: initialises the sign-in stand-in from a TapConfig. */
package com.tapsdk.bootstrap;

import android.app.Activity;

import com.taptap.sdk.TapLoginHelper;
import com.tds.common.entities.TapConfig;

public class TapBootstrap {
    public static void init(Activity activity, TapConfig config) {
        TapLoginHelper.init(activity, config.clientId);
    }
}
