/* Stand-in for the XD SDK's environment switches; the stand-ins show no agreement UI. */
package com.xd.intl.common.utils;

public class EnvHelper {
    public static void setAgreementUIEnable(boolean enable) {
    }
}
