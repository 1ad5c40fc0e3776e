/* Stand-in for the XD SDK's init callback. */
package com.xd.intl.common.callback;

public interface XDGInitCallback {
    void initCallback(boolean success, String error);
}
