/* Stand-in for the anti-addiction payment record. */
package com.tapsdk.antiaddiction.entities.response;

public class SubmitPayResult {
    public final long total;

    public SubmitPayResult(long total) {
        this.total = total;
    }
}
