/*
 * Handles the version upgrade dialog. Confirm installs the APK for the packet's version if it
 * already exists at CommonUtil.getApkPath; otherwise it downloads it from the version URL. If a
 * download is already running, confirm deletes the update_apk task and closes the dialog. Cancel
 * closes the dialog and, for a forced upgrade, exits the app through
 * CommonUtil.onExitSystem(true).
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.view.View;

import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;

import java.io.File;

final class VersionUpgradeDialogListener implements DownloadDialog.DownloadDialogListener {

    VersionUpgradeDialogListener(DownloadDialog dialog, Context context, VersionUpgradeReplyOkPacket packet,
            DownloadBusiness downloader) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.packet = packet;
        this.downloader = downloader;
    }

    private final DownloadBusiness downloader;

    private final DownloadDialog dialog;

    private final Context context;

    private final VersionUpgradeReplyOkPacket packet;

    @Override
    public final void cancel(View view) {
        dialog.dismiss();
        // With a forced upgrade, dismissing the dialog leaves no way to keep using the app.
        if (packet.bean.isForce()) {
            CommonUtil.onExitSystem(true);
        }
    }

    @Override
    public final void confirm(View view) {
        dialog.setDownloadApkConfrimBtnValue(context.getResources().getString(2131099850));
        String apkPath = CommonUtil.getApkPath(packet.bean.getVersionNum());
        if (new File(apkPath).exists()) {
            CommonUtil.installApk(apkPath);
            dialog.dismiss();
            return;
        }
        // Unlike the plugin dialog, aborting here leaves the calling activity running; the
        // deletion uses the same fixed update_apk tag.
        if (downloader.isDownloading()) {
            DownloadDeletePacket p = new DownloadDeletePacket();
            p.tag = DownloadTaskInfo.buildTag("update_apk", "update_apk");
            downloader.deleteDownload(p);
            dialog.unregisterBusiness();
            dialog.dismiss();
            return;
        } else {
            // The dialog stays shown after the download starts.
            downloader.download(packet.bean.getVersionUrl(), apkPath);
            return;
        }
    }

    @Override
    public final void contentBottom(View view) {
    }

    @Override
    public final void contentCenter(View view) {
    }

    @Override
    public final void contentTop(View view) {
    }
}
