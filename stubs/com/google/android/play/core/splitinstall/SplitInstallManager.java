package com.google.android.play.core.splitinstall;

import com.google.android.play.core.tasks.Task;

import java.util.List;

/**
 * Stand-in for Play Core's module installer: only the members the app calls.
 **/
public interface SplitInstallManager {

    Task<Integer> startInstall(SplitInstallRequest request);

    Task<Void> deferredInstall(List<String> moduleNames);
}
