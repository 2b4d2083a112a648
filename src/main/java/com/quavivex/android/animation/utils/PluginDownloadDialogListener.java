/*
 * Handles the plugin download dialog. Confirm installs the plugin APK if it already exists at
 * CommonUtil.getPluginPath(); otherwise it starts the download from the packet's URL, or, if a
 * download is running, deletes the update_apk task and closes everything. The context must be an
 * InitActivity, because cancel and the abort path cast it in order to finish it.
 */
package com.quavivex.android.animation.utils;

import android.content.Context;
import android.view.View;

import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.android.animation.ui.download.DownloadDialog;
import com.quavivex.android.animation.ui.player.InitActivity;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;

import java.io.File;

final class PluginDownloadDialogListener implements DownloadDialog.DownloadDialogListener {

    PluginDownloadDialogListener(DownloadDialog dialog, Context context, DownloadBusiness downloader,
            PluginInfoReplyOkPacket packet) {
        super();
        this.dialog = dialog;
        this.context = context;
        this.downloader = downloader;
        this.packet = packet;
    }

    private final DownloadBusiness downloader;

    private final DownloadDialog dialog;

    private final Context context;

    private final PluginInfoReplyOkPacket packet;

    @Override
    public final void cancel(View view) {
        dialog.dismiss();
        ((InitActivity) context).finish();
    }

    @Override
    public final void confirm(View view) {
        // The button label changes first, so it is updated even when the APK is installed at once.
        dialog.setDownloadApkConfrimBtnValue(context.getResources().getString(2131099850));
        String pluginPath = CommonUtil.getPluginPath();
        if (new File(pluginPath).exists()) {
            CommonUtil.installApk(pluginPath);
            dialog.dismiss();
            return;
        }
        // A confirm during a running download acts as an abort: it deletes the task with the fixed
        // update_apk tag, the same tag VersionUpgradeDialogListener uses, then finishes the
        // activity.
        if (downloader.isDownloading()) {
            DownloadDeletePacket p = new DownloadDeletePacket();
            p.tag = DownloadTaskInfo.buildTag("update_apk", "update_apk");
            downloader.deleteDownload(p);
            dialog.unregisterBusiness();
            dialog.dismiss();
            ((InitActivity) context).finish();
            return;
        } else {
            // The dialog is not dismissed in this branch.
            downloader.download(packet.bean.getUrl(), pluginPath);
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
