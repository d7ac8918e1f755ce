package com.google.android.play.core.splitinstall;

import android.content.Context;

import com.google.android.play.core.tasks.Task;

import java.util.List;

/**
 * Stand-in for Play Core's module delivery through the Play Store, which isn't here. The modules
 * ship inside this app, so every request completes successfully at once.
 **/
public class SplitInstallManagerFactory {

    public static SplitInstallManager create(Context context) {
        return new SplitInstallManager() {
            @Override
            public Task<Integer> startInstall(SplitInstallRequest request) {
                return new Task<>(true);
            }

            @Override
            public Task<Void> deferredInstall(List<String> moduleNames) {
                return new Task<>(true);
            }
        };
    }
}
