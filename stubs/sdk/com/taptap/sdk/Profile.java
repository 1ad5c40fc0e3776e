/* Stand-in for the TapTap sign-in SDK's player profile. */
package com.taptap.sdk;

public class Profile {
    private final String unionid, name;

    Profile(String unionid, String name) {
        this.unionid = unionid;
        this.name = name;
    }

    public String getUnionid() {
        return unionid;
    }

    public String getName() {
        return name;
    }
}
