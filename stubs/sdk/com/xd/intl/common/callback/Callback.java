/* Stand-in for the XD SDK's result callback. */
package com.xd.intl.common.callback;

import com.xd.intl.common.base.XDGError;

public interface Callback<T> {
    void onCallback(T object, XDGError error);
}
