/* Stand-in for the XD account's user. */
package com.xd.intl.common.bean;

public class XDGUser {
    private final String id;
    /**
     * Every user gets new random token keys.
     */
    private final XDAccessToken accessToken = new XDAccessToken();

    public XDGUser(String id) {
        this.id = id;
    }

    public String getId() {
        return id;
    }

    public XDAccessToken getAccessToken() {
        return accessToken;
    }
}
