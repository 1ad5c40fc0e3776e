/* Stand-in for the XD SDK's settings, as read from the app's XDConfig.json. */
package com.xd.intl.common;

public class XDConfig {
    public String clientId;
    public TapSdkConfig tapSdkConfig;

    public static class TapSdkConfig {
        public String clientId;
    }
}
