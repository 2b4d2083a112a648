package com.quavivex.android.basemodule.appframe;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import com.quavivex.android.common.thread.ThreadPool;
import com.quavivex.clientframe.core.ClientFrame;

/**
 * Base activity. onCreate runs getContentView (which may call requestWindowFeature), then
 * setContentView, registerBusiness and prepareComplete in that order; onDestroy unregisters.
 * Network changes arrive in eventNetChange; a new intent for other content relaunches the screen.
 */
public abstract class BaseActivity extends Activity {
	private BroadcastReceiver mNetReceiver;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		BaseG g = G();
		if (g != null) {
			g.addActivity(this);
		}
		View view = getContentView();
		if (view != null) {
			setContentView(view);
		}
		registerBusiness();
		prepareComplete();
		mNetReceiver = new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				if (!isInitialStickyBroadcast()) {
					eventNetChange(getNetType());
				}
			}
		};
		registerReceiver(mNetReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
	}

	/** A new intent for other content (see isSameActivity) relaunches the screen with it. */
	@Override
	protected void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		if (!isSameActivity(intent) && !eventRelaunch()) {
			setIntent(intent);
			recreate();
		}
	}

	@Override
	protected void onDestroy() {
		if (mNetReceiver != null) {
			unregisterReceiver(mNetReceiver);
			mNetReceiver = null;
		}
		unregisterBusiness();
		BaseG g = G();
		if (g != null) {
			g.removeActivity(this);
		}
		super.onDestroy();
	}

	protected abstract View getContentView();

	protected abstract void prepareComplete();

	public abstract void registerBusiness();

	public abstract void unregisterBusiness();

	protected abstract int getProcessTag();

	/** The network changed; netType is the active ConnectivityManager type, or -1 without one. */
	protected abstract void eventNetChange(int netType);

	/** Called when the app closes all activities; true if this activity handled it itself. */
	protected abstract boolean eventForceClose();

	/** Whether a new intent shows what this screen already shows. */
	protected boolean isSameActivity(Intent newIntent) {
		return true;
	}

	/** The screen is to be relaunched for a new intent; true if it handled that itself. */
	protected boolean eventRelaunch() {
		return false;
	}

	public boolean eventChangeSkin(int oldSkin, int newSkin) {
		return false;
	}

	public String getEventTag() {
		return getClass().getSimpleName();
	}

	protected BaseG G() {
		return (BaseG) ClientFrame.getInstance();
	}

	public BusinessManager getBusinessManager() {
		return G().getBusinessManager();
	}

	public ThreadPool getThreadPool() {
		return G().getThreadPool();
	}

	public void showToast(String text) {
		toast(text, Toast.LENGTH_SHORT);
	}

	public void showToast(int resId) {
		toast(getString(resId), Toast.LENGTH_SHORT);
	}

	public void showLongToast(String text) {
		toast(text, Toast.LENGTH_LONG);
	}

	public void showLongToast(int resId) {
		toast(getString(resId), Toast.LENGTH_LONG);
	}

	/** Shows on the main looper, so tasks on the pool may call the helpers above. */
	private void toast(final String text, final int duration) {
		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				Toast.makeText(BaseActivity.this, text, duration).show();
			}
		});
	}

	private int getNetType() {
		ConnectivityManager cm = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);
		NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
		return info != null && info.isConnected() ? info.getType() : -1;
	}
}
