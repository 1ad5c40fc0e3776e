/* Stand-in for the anti-addiction settings; the stand-in always limits play and payment. */
package com.tapsdk.antiaddiction.config;

public class AntiAddictionFunctionConfig {
    public static class Builder {
        public Builder enableOnLineTimeLimit(boolean enable) { return this; }
        public Builder enablePaymentLimit(boolean enable) { return this; }
        public Builder showSwitchAccount(boolean show) { return this; }

        public AntiAddictionFunctionConfig build() {
            return new AntiAddictionFunctionConfig();
        }
    }
}
