/* Stand-in for the XD account's sign-in kinds. */
package com.xd.intl.account.entity;

public enum LoginEntryType {
    TAP_TAP
}
