/*
 * Main-looper Handler holding its DemoActivity; the switch on msg.what has only a default branch,
 * so messages such as the delayed one DemoActivity posts are ignored.
 */
package com.quavivex.android.animation.ui.demo;

import android.os.Handler;
import android.os.Looper;
import android.os.Message;

/**
 * 
 * 通过一个内部类Handler的子类，Handler的子类可以重写handleMessage方法，以接收并处理消息，和需要处理的定时消息
 */
final class DemoHandler extends Handler {

	final DemoActivity demoActivity;

	DemoHandler(DemoActivity twsActivity, Looper mainLooper) {
		super(mainLooper);
		demoActivity = twsActivity;
	}

	@Override
	public final void handleMessage(Message msg) {
		switch (msg.what) {

		default:
			break;
		}
	}
}
