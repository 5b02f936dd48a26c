/*
 * Stand-in for AllenVersionChecker's AllenVersionChecker (com.allenliu.versionchecklib.v2), written for this app: the update downloader VersionManager calls. downloadOnly gives a DownloadBuilder for one update; executeMission shows its dialogs (ui.VersionDialogActivity) and downloads the APK through okhttp; cancelAllMission stops a running download.
 */
package com.allenliu.versionchecklib.v2;

import com.allenliu.versionchecklib.v2.builder.DownloadBuilder;
import com.allenliu.versionchecklib.v2.builder.UIData;
import com.allenliu.versionchecklib.v2.ui.VersionDialogActivity;

public class AllenVersionChecker {
    private static final AllenVersionChecker INSTANCE = new AllenVersionChecker();

    private DownloadBuilder mission;
    private VersionDialogActivity host;

    public static AllenVersionChecker getInstance() {
        return INSTANCE;
    }

    public DownloadBuilder downloadOnly(UIData versionBundle) {
        return new DownloadBuilder(versionBundle);
    }

    /** Stops the running download, if any; the mission's cancel listener is told. */
    public void cancelAllMission() {
        if (host != null) {
            host.cancelMission();
        }
    }

    /** The mission executeMission started (read by its dialog activity). */
    public DownloadBuilder getMission() {
        return mission;
    }

    public void setMission(DownloadBuilder mission) {
        this.mission = mission;
    }

    /** The activity showing the mission's dialogs, while it is there. */
    public void setHost(VersionDialogActivity host) {
        this.host = host;
    }
}
