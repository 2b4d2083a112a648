package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

public class InitActivity extends Activity {
    public static final String EXTRA_FILE = "EXTRA_FILE";
    public static final String EXTRA_MSG = "EXTRA_MSG";
    public static final String FROM_ME = "fromVitamioInitActivity";
    ProgressDialog mPD;
    Handler uiHandler = new VitamioInitHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化期间保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // Library setup runs off the UI thread; the task shows a progress dialog first and posts
        // to uiHandler only when setup was needed.
        new VitamioInitTask(this).execute();
    }
}
