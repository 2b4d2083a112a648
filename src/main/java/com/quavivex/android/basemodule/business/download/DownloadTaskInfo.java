package com.quavivex.android.basemodule.business.download;

import java.io.Serializable;
import java.util.UUID;

/**
 * One file to download. Tasks of one chapter or book share a tag (buildTag); state: 0 waiting,
 * 1 downloading, 2 paused or failed, 3 done, 5 deleted.
 */
public class DownloadTaskInfo implements Serializable {
	private static final long serialVersionUID = 1L;

	public String taskId;
	public String tag;
	/** "update_apk" for the app's own upgrade, else the file name. */
	public String name;
	public String url;
	public String filePath;
	/** JSON of the caller's description (DownloadBookDescriptBean for books). */
	public String extra;
	public int state;
	/** 1: results reach the UI; 2: a non-last entry of a batch; 0: silent. */
	public int notifyFlag = 1;
	/** 1: the file that stands for its chapter (a batch's last); 2: another file of the chapter; 0: the app's upgrade. */
	public int taskType = 1;
	public long downloadedSize;
	public long totalSize;
	/** Size of the whole chapter the file belongs to, as the server announced it. */
	public Long fileSize;

	public static String newTaskId() {
		return UUID.randomUUID().toString();
	}

	/** The tag of a book's chapter: "bookId=..&outBookId=..". */
	public static String buildTag(String bookId, String outBookId) {
		return "bookId=" + bookId + "&outBookId=" + outBookId;
	}

	public String getTag() {
		return tag;
	}

	/** Takes every field of a new request for the same tag and url (its state and progress too). */
	public void apply(DownloadTaskInfo info) {
		taskId = info.taskId;
		name = info.name;
		filePath = info.filePath;
		extra = info.extra;
		state = info.state;
		notifyFlag = info.notifyFlag;
		taskType = info.taskType;
		downloadedSize = info.downloadedSize;
		totalSize = info.totalSize;
		fileSize = info.fileSize;
	}

	@Override
	public String toString() {
		return "DownloadTaskInfo[" + taskId + ", " + tag + ", " + url + ", state=" + state + ", "
				+ downloadedSize + "/" + totalSize + "]";
	}
}
