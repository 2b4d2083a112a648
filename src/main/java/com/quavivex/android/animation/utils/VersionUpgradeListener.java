/*
 * Button handler for the app-upgrade DownloadDialog. Confirm installs the APK for the offered
 * version number if that file exists, and otherwise downloads it from the version URL. Pressing
 * confirm again while that download runs deletes it and closes the dialog. Cancel closes the
 * dialog and, only for a forced upgrade, exits the app, while the content callbacks do nothing.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.view.View;

import com.quavivex.android.animation.R;
import com.quavivex.android.animation.communication.upgrade.packet.VersionUpgradeReplyOkPacket;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.download.DownloadDialog.DownloadDialogListener;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;

import java.io.File;

final class VersionUpgradeListener implements DownloadDialogListener {

    private final DownloadDialog dialog;
    private final Context context;
    private final VersionUpgradeReplyOkPacket upgradePacket;
    private final DownloadBusiness downloader;

    VersionUpgradeListener(DownloadDialog dialog, Context context, VersionUpgradeReplyOkPacket upgradePacket, DownloadBusiness downloader) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.upgradePacket = upgradePacket;
        this.downloader = downloader;
    }

    @Override
    public void contentTop(View v) {
    }

    @Override
    public void contentCenter(View v) {
    }

    @Override
    public void contentBottom(View v) {
    }

    @Override
    public void confirm(View v) {
        dialog.setDownloadApkConfrimBtnValue(context.getResources().getString(R.string.download));
        // The file path is derived from the offered version number, and whether that file exists
        // decides between installing and downloading.
        String path = CommonUtil.getApkPath(upgradePacket.bean.getVersionNum());
        File file = new File(path);
        if (file.exists()) {
            CommonUtil.installApk(path);
            dialog.dismiss();
        } else {
            // Unlike the plugin flow, aborting here deletes the update_apk download and closes the
            // dialog but leaves the host activity running.
            if (downloader.isDownloading()) {
                DownloadDeletePacket p = new DownloadDeletePacket();
                p.tag = DownloadTaskInfo.buildTag("update_apk", "update_apk");
                downloader.deleteDownload(p);
                dialog.unregisterBusiness();
                dialog.dismiss();
            } else {
                downloader.download(upgradePacket.bean.getVersionUrl(), path);
            }
        }
    }

    @Override
    public void cancel(View v) {
        dialog.dismiss();
        // An optional upgrade only closes the dialog, while a forced one also ends the app through
        // onExitSystem(true).
        if (upgradePacket.bean.isForce()) {
            CommonUtil.onExitSystem(true);
        }
    }

}
