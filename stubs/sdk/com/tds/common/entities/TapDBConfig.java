/* Stand-in for the TapTap SDK's analytics settings; the stand-ins keep no analytics. */
package com.tds.common.entities;

public class TapDBConfig {
}
