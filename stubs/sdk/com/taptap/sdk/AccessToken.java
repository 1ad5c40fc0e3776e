/* Stand-in for the TapTap sign-in SDK's access token. */
package com.taptap.sdk;

import java.util.UUID;

public class AccessToken {
    public final String mac_key = UUID.randomUUID().toString();
    public final String access_token = UUID.randomUUID().toString();
}
