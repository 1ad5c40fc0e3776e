/* Stand-in for the TapTap SDK's bundled Gson: hands on to Google's Gson. */
package com.tds.gson;

public class Gson {
    public String toJson(Object src) {
        return new com.google.gson.Gson().toJson(src);
    }
}
