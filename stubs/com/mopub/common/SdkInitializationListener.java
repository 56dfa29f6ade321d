// Stand-in for the MoPub ad SDK, whose service no longer exists: only the members the app calls.
package com.mopub.common;

public interface SdkInitializationListener {
    void onInitializationFinished();
}
