/*
 * Bridges the shared DownloadClient and the UI's listeners. registerData installs four callbacks
 * on the client, each turning a success or failure reply into one of the event codes 1401 to 1408,
 * while store progress reaches onDataChanged and becomes a percent packet under 1409. The handles
 * from getEventHandles map each code to the matching DownloadBusinessEventListener method.
 * Commands are passed straight to the client, and the query methods read the client's task map,
 * keyed by tag, without changing it.
 */
package com.quavivex.android.basemodule.business.download;

import com.quavivex.android.basemodule.appframe.data.AppDataManager;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadAddOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeleteOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadDeletePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadProgressPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadReplyPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadRequest;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumeOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadResumePacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopFailPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopOkPacket;
import com.quavivex.android.basemodule.communication.download.packet.DownloadStopPacket;
import com.quavivex.android.basemodule.data.download.DownloadTaskStore;
import com.quavivex.android.basemodule.download.DownloadClient;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;
import com.quavivex.clientframe.business.DataHandle;
import com.quavivex.clientframe.business.DataListener;
import com.quavivex.clientframe.business.EventHandle;
import com.quavivex.clientframe.business.EventListener;
import com.quavivex.clientframe.callback.UiCallBack;
import com.quavivex.clientframe.module.BaseBusiness;
import com.quavivex.clientframe.packet.Packet;
import com.quavivex.clientframe.packet.ReplyPacket;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * The UI's side of DownloadClient (BusinessType.DOWNLOAD_TASK). The client's results and the
 * store's progress arrive on the main thread and go to every registered listener; listeners
 * pick their tasks by tag.
 */
public class DownloadBusiness extends BaseBusiness {
	/** Name of the app-upgrade task. */
	public static final String APK_NAME = "update_apk";

	/**
	 * One ok and fail pair per client command, then progress; getEventHandles registers every
	 * value from ADD_OK to PROGRESS, so these codes must stay consecutive.
	 */
	private static final int ADD_OK = 1401;
	private static final int ADD_FAIL = 1402;
	private static final int DELETE_OK = 1403;
	private static final int DELETE_FAIL = 1404;
	private static final int STOP_OK = 1405;
	private static final int STOP_FAIL = 1406;
	private static final int RESUME_OK = 1407;
	private static final int RESUME_FAIL = 1408;
	private static final int PROGRESS = 1409;

	/**
	 * Assigned only in registerData; every command and query method uses it directly, so
	 * registerData must have run before any of them.
	 */
	private DownloadClient mClient;

	public DownloadBusiness(AppDataManager dataManager, UiCallBack uiCallBack) {
		super(dataManager, uiCallBack);
	}

	@Override
	public boolean filter(int what) {
		// Results come from DownloadClient, not from the communication client.
		return false;
	}

	@Override
	public boolean interest(int what) {
		// Only the store's add and progress notices pass; every other data change is ignored by
		// this business.
		return what == DownloadTaskStore.UPDATE_ADD_INFO || what == DownloadTaskStore.UPDATE_PROGRESS;
	}

	@Override
	public void registerData() {
		// One Callback per command, passed in the order add, delete, stop, resume, each carrying
		// that command's ok and fail codes.
		mClient = DownloadClient.getInstance();
		mClient.setCallbacks(new Callback(ADD_OK, ADD_FAIL), new Callback(DELETE_OK, DELETE_FAIL),
				new Callback(STOP_OK, STOP_FAIL), new Callback(RESUME_OK, RESUME_FAIL));
	}

	@Override
	public void onDataChanged(int what, Object data) {
		if (what == DownloadTaskStore.UPDATE_PROGRESS) {
			// The data of a progress notice must be a DownloadTaskInfo, or this cast throws.
			DownloadTaskInfo info = (DownloadTaskInfo) data;
			DownloadProgressPacket packet = new DownloadProgressPacket();
			packet.tag = info.tag;
			packet.url = info.url;
			packet.extra = info.extra;
			packet.taskId = info.taskId;
			// The multiplication is done in long, so large files do not overflow: 512000 of
			// 2048000 bytes gives 51200000 / 2048000 = 25; a total of 0 gives 0 instead of
			// dividing by zero.
			packet.progress = info.totalSize > 0 ? (int) (info.downloadedSize * 100 / info.totalSize) : 0;
			onEvent(PROGRESS, packet);
		} else {
			// The add notice takes the base class's path, for which getDataHandles supplies the
			// handle.
			super.onDataChanged(what, data);
		}
	}

	@Override
	protected HashMap<Integer, DataHandle> getDataHandles() {
		HashMap<Integer, DataHandle> handles = new HashMap<Integer, DataHandle>();
		// The listener must implement DownloadBusinessDataListener, and the data is the task that
		// was added.
		handles.put(DownloadTaskStore.UPDATE_ADD_INFO, new DataHandle() {
			@Override
			public void handle(Object data, DataListener listener) {
				((DownloadBusinessDataListener) listener).onDownloadAddInfo((DownloadTaskInfo) data);
			}
		});
		return handles;
	}

	@Override
	protected HashMap<Integer, EventHandle> getEventHandles() {
		HashMap<Integer, EventHandle> handles = new HashMap<Integer, EventHandle>();
		// Builds nine handles, one per code from 1401 to 1409; the code is copied into a final
		// local so each handle keeps its own value.
		for (int code = ADD_OK; code <= PROGRESS; code++) {
			final int what = code;
			handles.put(code, new EventHandle() {
				@Override
				public void handle(Packet p, EventListener l) {
					// Each listener must implement DownloadBusinessEventListener, or this cast
					// throws.
					dispatch(what, p, (DownloadBusinessEventListener) l);
				}
			});
		}
		return handles;
	}

	private static void dispatch(int what, Packet p, DownloadBusinessEventListener l) {
		switch (what) {
		case ADD_OK:
			l.onDownloadAddOK((DownloadAddOkPacket) p);
			break;
		case ADD_FAIL:
			l.onDownloadAddFail((DownloadAddFailPacket) p);
			break;
		case DELETE_OK:
			l.onDownloadDeleteOk((DownloadDeleteOkPacket) p);
			break;
		case DELETE_FAIL:
			l.onDownloadDeleteFail((DownloadDeleteFailPacket) p);
			break;
		case STOP_OK:
			l.onDownloadStopOk((DownloadStopOkPacket) p);
			break;
		case STOP_FAIL:
			l.onDownloadStopFail((DownloadStopFailPacket) p);
			break;
		case RESUME_OK:
			l.onDownloadResumeOk((DownloadResumeOkPacket) p);
			break;
		case RESUME_FAIL:
			l.onDownloadResumeFail((DownloadResumeFailPacket) p);
			break;
		// Only PROGRESS arrives here, because the handles cover 1401 to 1409 and the other eight
		// codes have their own cases.
		default:
			l.onDownloadProgress((DownloadProgressPacket) p);
			break;
		}
	}

	/** Turns one kind of client result into events for the listeners. */
	private final class Callback implements DownloadCallback {
		/**
		 * The codes this callback raises for a successful and for a failed reply.
		 */
		private final int okCode;
		private final int failCode;

		Callback(int okCode, int failCode) {
			this.okCode = okCode;
			this.failCode = failCode;
		}

		@Override
		public void onSuccess(ReplyPacket reply) {
			// The reply gets its task id filled in, where it can be found, before it becomes an
			// event.
			onEvent(okCode, withTaskId(reply));
		}

		@Override
		public void onFail(ReplyPacket reply) {
			onEvent(failCode, withTaskId(reply));
		}
	}

	private ReplyPacket withTaskId(ReplyPacket reply) {
		DownloadReplyPacket packet = (DownloadReplyPacket) reply;
		// Only a reply that has a url but no task id is looked up: the first task whose url
		// matches ignoring case, and whose tag matches when the reply has one, lends its id. With
		// no match taskId stays null. The reply must be a DownloadReplyPacket, and it is changed
		// in place.
		if (packet.taskId == null && packet.url != null) {
			for (DownloadTaskInfo info : allTasks()) {
				if (info.url.equalsIgnoreCase(packet.url) && (packet.tag == null || packet.tag.equals(info.tag))) {
					packet.taskId = info.taskId;
					break;
				}
			}
		}
		return packet;
	}

	/** Adds the request's tasks; each is named after its file unless it has a name. */
	public void startDownloadTasks(DownloadRequest request) {
		// For example a filePath of "/sdcard/books/ch1.txt" names the task "ch1.txt"; the
		// request's own items are changed before they reach the client.
		for (DownloadTaskInfo info : request.items) {
			if (info.name == null && info.filePath != null) {
				info.name = new File(info.filePath).getName();
			}
		}
		mClient.addTasks(request);
	}

	/** Downloads the app's upgrade package to path. */
	public void download(String url, String path) {
		DownloadTaskInfo info = new DownloadTaskInfo();
		// A random UUID after the "update_apk_" prefix makes each call a new task; the tag is
		// buildTag with APK_NAME for both parts, "bookId=update_apk&outBookId=update_apk".
		info.taskId = APK_NAME + "_" + DownloadTaskInfo.newTaskId();
		info.tag = DownloadTaskInfo.buildTag(APK_NAME, APK_NAME);
		info.name = APK_NAME;
		info.url = url;
		info.filePath = path;
		// Type 0 marks the app's upgrade package.
		info.taskType = 0;
		DownloadRequest request = new DownloadRequest();
		request.items.add(info);
		mClient.addTasks(request);
	}

	public void stopDownload(DownloadStopPacket packet) {
		mClient.stopTasks(packet);
	}

	public void resumeDownload(DownloadResumePacket packet) {
		mClient.resumeTasks(packet);
	}

	public void deleteDownload(DownloadDeletePacket packet) {
		mClient.deleteTasks(packet);
	}

	/** The task with the id, or null. */
	public DownloadTaskInfo getTaskInfo(String taskId) {
		for (DownloadTaskInfo info : allTasks()) {
			if (info.taskId != null && info.taskId.equals(taskId)) {
				return info;
			}
		}
		return null;
	}

	/** The tag's tasks that are not deleted. */
	public LinkedList<DownloadTaskInfo> getTaskInfos(String tag) {
		LinkedList<DownloadTaskInfo> result = new LinkedList<DownloadTaskInfo>();
		// A tag with no entry in the client's map gives an empty list, never null.
		LinkedList<DownloadTaskInfo> tasks = mClient.getTaskMap().get(tag);
		if (tasks != null) {
			for (DownloadTaskInfo info : tasks) {
				// State 5 means deleted.
				if (info.state != 5) {
					result.add(info);
				}
			}
		}
		return result;
	}

	/** Tags holding a task that is not deleted, the upgrade package's excepted. */
	public List<String> getTagList() {
		List<String> tags = new ArrayList<String>();
		for (Map.Entry<String, LinkedList<DownloadTaskInfo>> e : mClient.getTaskMap().entrySet()) {
			for (DownloadTaskInfo info : e.getValue()) {
				// A tag is added at most once, at its first task that is neither deleted nor the
				// upgrade package.
				if (info.state != 5 && !APK_NAME.equals(info.name)) {
					tags.add(e.getKey());
					break;
				}
			}
		}
		return tags;
	}

	/**
	 * Percent downloaded of the tag's tasks: 100 when all are done, negative while one is paused
	 * (at least -1), 0 for no task.
	 */
	public int getProgress(String tag) {
		// Two tasks, 30 of 100 bytes downloading and 50 of 100 paused, give 80 * 100 / 200 = 40,
		// returned as -40; a paused task at 0 bytes gives -1, so a pause never reads as 0.
		LinkedList<DownloadTaskInfo> tasks = getTaskInfos(tag);
		if (tasks.isEmpty()) {
			return 0;
		}
		long done = 0;
		long total = 0;
		boolean allDone = true;
		boolean paused = false;
		for (DownloadTaskInfo info : tasks) {
			done += info.downloadedSize;
			total += info.totalSize;
			allDone &= info.state == 3;
			paused |= info.state == 2;
		}
		if (allDone) {
			return 100;
		}
		// Capped at 99, so 100 comes only when every task has state 3, not merely when the byte
		// counts meet.
		int percent = total > 0 ? (int) Math.min(99, done * 100 / total) : 0;
		return paused ? -Math.max(percent, 1) : percent;
	}

	/** Whether a task is waiting or downloading. */
	public boolean isDownloading() {
		for (DownloadTaskInfo info : allTasks()) {
			// States 0 and 1, waiting and downloading, across every tag.
			if (info.state == 0 || info.state == 1) {
				return true;
			}
		}
		return false;
	}

	/**
	 * Collects every tag's tasks, deleted ones included, into a new list that callers iterate
	 * instead of the map.
	 */
	private List<DownloadTaskInfo> allTasks() {
		List<DownloadTaskInfo> all = new ArrayList<DownloadTaskInfo>();
		for (LinkedList<DownloadTaskInfo> tasks : mClient.getTaskMap().values()) {
			all.addAll(tasks);
		}
		return all;
	}
}
