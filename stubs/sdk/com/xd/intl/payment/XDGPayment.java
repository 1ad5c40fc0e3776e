/* Stand-in for the XD web-payment SDK: no order is ever paid. */
package com.xd.intl.payment;

import com.xd.intl.common.utils.XDConfigManager;
import com.xd.intl.payment.callback.XDGPaymentCallback;
import com.xd.intl.payment.entities.XDGTransactionInfo;
import com.xd.intl.payment.wallet.XDGPaymentResult;

import java.util.ArrayList;
import java.util.List;

public class XDGPayment {
    public static void payWithWeb(String sku, String skuName, String skuDesc, double price, String currency,
                                  String orderId, String ext, XDGPaymentCallback<Object> callback) {
        if (XDConfigManager.getInstance().getXdConfig() == null)
            throw new IllegalStateException("XDGSDK.init was not called");
        // Reports result code 1 at once, without opening any payment page.
        callback.onPaymentCallback(new XDGPaymentResult(1, "order " + orderId + " (" + ext + ") was not paid"), orderId);
    }

    public static void queryRestoredPurchases(XDGPaymentCallback<List<XDGTransactionInfo>> callback) {
        callback.onPaymentCallback(new XDGPaymentResult(0, "no purchases to restore"), new ArrayList<>());
    }
}
