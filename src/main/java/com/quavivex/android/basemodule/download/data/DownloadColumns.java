package com.quavivex.android.basemodule.download.data;

/** The download task table. */
public final class DownloadColumns {
	public static final String TABLE = "download_task";
	public static final String TASK_ID = "task_id";
	public static final String TAG = "tag";
	public static final String NAME = "name";
	public static final String URL = "url";
	public static final String FILE_PATH = "file_path";
	public static final String EXTRA = "extra";
	public static final String STATE = "state";
	public static final String NOTIFY_FLAG = "notify_flag";
	public static final String TASK_TYPE = "task_type";
	public static final String DOWNLOADED_SIZE = "downloaded_size";
	public static final String TOTAL_SIZE = "total_size";
	public static final String FILE_SIZE = "file_size";

	private DownloadColumns() {
	}

	public static String getCreateTableSQL() {
		return "CREATE TABLE IF NOT EXISTS " + TABLE + " (_id INTEGER PRIMARY KEY AUTOINCREMENT, " + TASK_ID + " TEXT, "
				+ TAG + " TEXT, " + NAME + " TEXT, " + URL + " TEXT, " + FILE_PATH + " TEXT, " + EXTRA + " TEXT, "
				+ STATE + " INTEGER, " + NOTIFY_FLAG + " INTEGER, " + TASK_TYPE + " INTEGER, " + DOWNLOADED_SIZE
				+ " INTEGER, " + TOTAL_SIZE + " INTEGER, " + FILE_SIZE + " INTEGER)";
	}
}
