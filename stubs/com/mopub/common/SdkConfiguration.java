// Stand-in for the MoPub ad SDK, whose service no longer exists: the stand-in needs no settings.
package com.mopub.common;

import com.mopub.common.logging.MoPubLog;

public class SdkConfiguration {

    public static class Builder {

        public Builder(String adUnitId) {
        }

        public Builder withLogLevel(MoPubLog.LogLevel logLevel) {
            return this;
        }

        public Builder withLegitimateInterestAllowed(boolean allowed) {
            return this;
        }

        public SdkConfiguration build() {
            return new SdkConfiguration();
        }
    }
}
