package com.quavivex.android.animation.communication.baoyue;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueChapterListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueContentListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectDetailPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSubjectListPacket;
import com.quavivex.android.animation.communication.baoyue.packet.BaoyueSynchroPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**
 * Monthly-package ("baoyue") requests: package list, package detail, the books of a package,
 * the chapters of a book and the pages of a chapter.
 */
public class BaoyueClient extends ExBaseClient {

	private static BaoyueClient mClient;

	private BaoyueClient() {
	}

	public static BaoyueClient getInstance() {
		if (mClient == null) {
			mClient = new BaoyueClient();
		}
		return mClient;
	}

	/** The books of one package. */
	public void getBaoyueSynchro(BaoyueSynchroPacket packet, DownloadCallback callback) {
		new BaoyueSynchro(packet, new BaoyueSynchroListener(this, packet, callback)).request();
	}

	/** The list of packages. */
	public void getBaoyueSubjectList(BaoyueSubjectListPacket packet, DownloadCallback callback) {
		new BaoyueSubjectList(packet, new BaoyueSubjectListListener(this, packet, callback)).request();
	}

	/** The chapters of one book. */
	public void getBaoyueChapterList(BaoyueChapterListPacket packet, DownloadCallback callback) {
		new BaoyueChapterList(packet, new BaoyueChapterListListener(this, packet, callback)).request();
	}

	/** The pages of one chapter. */
	public void getBaoyueContentList(BaoyueContentListPacket packet, DownloadCallback callback) {
		new BaoyueContentList(packet, new BaoyueContentListListener(this, packet, callback)).request();
	}

	/** The detail of one package. */
	public void getBaoyueSubjectDetail(BaoyueSubjectDetailPacket packet, DownloadCallback callback) {
		new BaoyueSubjectDetail(packet, new BaoyueSubjectDetailListener(this, packet, callback)).request();
	}
}
