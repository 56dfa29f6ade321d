// Stand-in for the MoPub ad SDK, whose service no longer exists: only the members the app calls.
package com.mopub.common.logging;

public class MoPubLog {
    public enum LogLevel {
        DEBUG
    }
}
