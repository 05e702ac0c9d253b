/*
 * Holds a VersionManager and an app update manager together in one object; both references are
 * stored as passed, with no null checks.
 */
package com.evdanor.scanner.repository;

public final class UpdateManagerHolder implements initializer.HotAdapterInitializer {
    public final VersionManager versionManager;
    public final com.google.android.play.core.appupdate.b_2 appUpdateManager;

    public UpdateManagerHolder(VersionManager versionManager, com.google.android.play.core.appupdate.b_2 appUpdateManager) {
        this.versionManager = versionManager;
        this.appUpdateManager = appUpdateManager;
    }
}
