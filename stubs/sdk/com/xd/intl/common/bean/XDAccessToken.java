/* Stand-in for the XD account's access token. */
package com.xd.intl.common.bean;

import java.util.UUID;

public class XDAccessToken {
    private final String kid = UUID.randomUUID().toString();
    private final String macKey = UUID.randomUUID().toString();

    public String getKid() {
        return kid;
    }

    public String getMacKey() {
        return macKey;
    }
}
