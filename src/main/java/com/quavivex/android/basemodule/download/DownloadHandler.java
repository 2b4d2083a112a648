/*
 * Delivers download events on the main looper. DownloadClient and DownloadScheduler post Messages
 * to it, and it turns them into success or fail packets for the owner's save, stop, resume and
 * delete callbacks, or into progress writes to the owner's store. Callbacks fire only for tasks
 * whose notifyFlag is 1, and addTasks leaves that flag on just the last item of a batch. Each
 * packet copies url, tag and extra from the task as they are when the message is handled, not when
 * it was sent.
 */
package com.quavivex.android.basemodule.download;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.quavivex.android.basemodule.business.download.DownloadTaskInfo;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.common.log.LogUtil;

/**
 * Turns messages into calls on the owner's callbacks, on the looper passed in. what selects the
 * kind of event, obj carries the DownloadTaskInfo, and arg1 carries the result code. This handler is
 * also handed to DownloadScheduler, so codes 3 and 4, which DownloadClient never sends itself,
 * arrive through it.
 */
final class DownloadHandler extends Handler {
    /**
     * Read when each message is handled, for its callbacks and its dataStore, so setCallbacks must
     * have run before any flag-1 event arrives.
     */
    final DownloadClient owner;

    DownloadHandler(DownloadClient client, Looper looper) {
        super(looper);
        owner = client;
    }

    @Override
    public final void handleMessage(Message message) {
        super.handleMessage(message);
        // Unknown what values fall through to default and are ignored.
        switch (message.what) {
            case 4:
                // The progress sent just before this result reaches the listeners in a post of the
                // store (case 3); the result is sent again to follow it, as in the listeners' order.
                if (message.arg2 == 0) {
                    sendMessage(obtainMessage(4, message.arg1, 1, message.obj));
                    break;
                }
                DownloadTaskInfo downloadinfo = (DownloadTaskInfo) message.obj;
                if (downloadinfo.notifyFlag == 1) {
                    LogUtil.d((new StringBuilder(
                            "DownloadClient--->WHAT_SAVE_DOWNLOAD data="))
                            .append(downloadinfo).toString());
                    // State 2 at handling time reports an add failure with errCode 1, and state 3
                    // reports an add success. Any other state sends nothing.
                    if (downloadinfo.state == 2) {
                        DownloadAddFailPacket downloadfailevent = new DownloadAddFailPacket();
                        downloadfailevent.url = downloadinfo.url;
                        downloadfailevent.tag = downloadinfo.tag;
                        downloadfailevent.extra = downloadinfo.extra;
                        downloadfailevent.errCode = 1;
                        owner.saveCallback.onFail(downloadfailevent);
                    } else if (downloadinfo.state == 3) {
                        DownloadAddOkPacket downloadsaveevent = new DownloadAddOkPacket();
                        downloadsaveevent.url = downloadinfo.url;
                        downloadsaveevent.tag = downloadinfo.tag;
                        downloadsaveevent.extra = downloadinfo.extra;
                        owner.saveCallback.onSuccess(downloadsaveevent);
                    }
                }
                break; 

            case 5:
                DownloadTaskInfo downloadinfo2 = (DownloadTaskInfo) message.obj;
                if (downloadinfo2.notifyFlag == 1) {
                    LogUtil.d(
                            (new StringBuilder(
                                    "DownloadClient handler--->stop 通知UI tag="))
                                    .append(downloadinfo2.tag)
                                    .toString());
                    // 205 and 206 come from DownloadClient.stopTask; any other arg1 is dropped
                    // without a callback.
                    if (message.arg1 == 205) {
                        DownloadStopOkPacket stopsuccessevent = new DownloadStopOkPacket();
                        stopsuccessevent.url = downloadinfo2.url;
                        stopsuccessevent.tag = downloadinfo2.tag;
                        stopsuccessevent.extra = downloadinfo2.extra;
                        owner.stopCallback.onSuccess(stopsuccessevent);
                    } else if (message.arg1 == 206) {
                        DownloadStopFailPacket stopfailevent = new DownloadStopFailPacket();
                        stopfailevent.url = downloadinfo2.url;
                        stopfailevent.tag = downloadinfo2.tag;
                        stopfailevent.extra = downloadinfo2.extra;
                        owner.stopCallback.onFail(stopfailevent);
                    }
                }
                break;

            case 6:
                DownloadTaskInfo downloadinfo3 = (DownloadTaskInfo) message.obj;
                if (downloadinfo3.notifyFlag == 1) {
                    LogUtil.d(
                            (new StringBuilder(
                                    "DownloadClient handler--->resume 通知UI tag="))
                                    .append(downloadinfo3.tag)
                                    .toString());
                    // 207 follows a resume the scheduler accepted, and 208 a task in a blocked
                    // state. The packet carries the task as it is now, after the state was set.
                    if (message.arg1 == 207) {
                        DownloadResumeOkPacket resumesuccessevent = new DownloadResumeOkPacket();
                        resumesuccessevent.url = downloadinfo3.url;
                        resumesuccessevent.tag = downloadinfo3.tag;
                        resumesuccessevent.extra = downloadinfo3.extra;
                        owner.resumeCallback.onSuccess(resumesuccessevent);
                    } else if (message.arg1 == 208) {
                        DownloadResumeFailPacket resumefailevent = new DownloadResumeFailPacket();
                        resumefailevent.url = downloadinfo3.url;
                        resumefailevent.tag = downloadinfo3.tag;
                        resumefailevent.extra = downloadinfo3.extra;
                        owner.resumeCallback.onFail(resumefailevent);
                    }
                }
                break;

            case 2:
                DownloadTaskInfo downloadinfo4 = (DownloadTaskInfo) message.obj;
                // 只有需要通知UI的任务才回调
                if (downloadinfo4.notifyFlag == 1) {
                    LogUtil.d((new StringBuilder(
                            "DownloadClient handler--->delete 通知UI tag="))
                            .append(downloadinfo4.tag).toString());
                    // DownloadClient itself sends only 203 here, from cancelTask. 204 leads to
                    // deleteCallback.onFail, and any other arg1 is dropped.
                    if (message.arg1 == 203) {
                        DownloadDeleteOkPacket deleteSuccessEvent = new DownloadDeleteOkPacket();
                        deleteSuccessEvent.url = downloadinfo4.url;
                        deleteSuccessEvent.tag = downloadinfo4.tag;
                        deleteSuccessEvent.extra = downloadinfo4.extra;
                        owner.deleteCallback.onSuccess(deleteSuccessEvent);
                    } else if (message.arg1 == 204) {
                        DownloadDeleteFailPacket deleteFailEvent = new DownloadDeleteFailPacket();
                        deleteFailEvent.url = downloadinfo4.url;
                        deleteFailEvent.tag = downloadinfo4.tag;
                        deleteFailEvent.extra = downloadinfo4.extra;
                        owner.deleteCallback.onFail(deleteFailEvent);
                    }
                }
                break;
                
            case 3: // 保存下载进度
                DownloadTaskInfo downloadinfo5 = (DownloadTaskInfo) message.obj;
                // Flag 0 never saves progress. Flag 2, the items of a batch other than the last,
                // saves only when downloadedSize equals totalSize, and any other flag saves every
                // update. Example: a flag-2 task at 400 of 1000 bytes is skipped, and at 1000 of
                // 1000 it is saved.
                if (downloadinfo5.notifyFlag != 0) {
                    if (downloadinfo5.notifyFlag != 2
                            || downloadinfo5.downloadedSize == downloadinfo5.totalSize)
                        owner.dataStore.updateProgress(downloadinfo5);
                }
                break;
            default:
                break;
        }
    }
}
