/* Stand-in for the XD payment result. */
package com.xd.intl.payment.wallet;

public class XDGPaymentResult {
    public final int code;
    public final String message;

    public XDGPaymentResult(int code, String message) {
        this.code = code;
        this.message = message;
    }
}
