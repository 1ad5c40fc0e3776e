/* Stand-in for an XD purchase to restore; the payment stand-in has none. */
package com.xd.intl.payment.entities;

public class XDGTransactionInfo {
}
