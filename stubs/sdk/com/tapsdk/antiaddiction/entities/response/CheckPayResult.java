/* Stand-in for the anti-addiction payment check. */
package com.tapsdk.antiaddiction.entities.response;

public class CheckPayResult {
    public final boolean status;
    public final long remaining;

    public CheckPayResult(boolean status, long remaining) {
        this.status = status;
        this.remaining = remaining;
    }
}
