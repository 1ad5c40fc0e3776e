/* Stand-in for the XD payment callback. */
package com.xd.intl.payment.callback;

import com.xd.intl.payment.wallet.XDGPaymentResult;

public interface XDGPaymentCallback<T> {
    void onPaymentCallback(XDGPaymentResult result, T data);
}
