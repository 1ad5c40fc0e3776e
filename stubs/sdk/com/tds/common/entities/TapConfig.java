/* Stand-in for the TapTap SDK's settings; the sign-in stand-in needs only the client id. */
package com.tds.common.entities;

import android.content.Context;

public class TapConfig {
    public final String clientId;

    TapConfig(String clientId) {
        this.clientId = clientId;
    }

    public static class Builder {
        private String clientId;

        public Builder withClientId(String clientId) {
            this.clientId = clientId;
            return this;
        }

        /**
         * The five settings below are ignored in this stub; only the client id reaches the built
         * TapConfig.
         */
        public Builder withAppContext(Context context) { return this; }
        public Builder withClientToken(String clientToken) { return this; }
        public Builder withServerUrl(String serverUrl) { return this; }
        public Builder withRegionType(int regionType) { return this; }
        public Builder withTapDBConfig(TapDBConfig config) { return this; }

        public TapConfig build() {
            return new TapConfig(clientId);
        }
    }
}
