/* Stand-in for the XD SDK's error. */
package com.xd.intl.common.base;

public class XDGError extends Exception {
    public XDGError(String message) {
        super(message);
    }
}
