/* Stand-in for the XD SDK's settings holder: empty until XDGSDK.init. */
package com.xd.intl.common.utils;

import com.xd.intl.common.XDConfig;

public class XDConfigManager {
    private static final XDConfigManager instance = new XDConfigManager();
    private XDConfig xdConfig;

    public static XDConfigManager getInstance() {
        return instance;
    }

    public XDConfig getXdConfig() {
        return xdConfig;
    }

    public void setXdConfig(XDConfig xdConfig) {
        this.xdConfig = xdConfig;
    }
}
