package com.moxie.client.manager;

import android.app.Application;

/**
 * Stand-in for the Moxie data SDK, which no registry serves: init does nothing.
 */
public class MoxieSDK {
    public static void init(Application application) {
    }
}
