// Stand-in for the MoPub ad SDK, whose service no longer exists: it never fails, so it names no error.
package com.mopub.mobileads;

public enum MoPubErrorCode {
}
