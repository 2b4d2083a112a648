/*
 * Screen that prepares the video decoder libraries and, when asked, fetches decoder plugin
 * information. onCreate starts a VitamioInitTask, which fills mPD with a progress dialog and
 * reports back through uiHandler. checkPlugin registers a PluginInfoBusiness under ExType.PLUGIN,
 * with this activity as both listeners, and sends a packet tagged FROM_ME. The reply arrives in
 * onPluginInfoOk or onPluginInfoFail. onDestroy unregisters the PLUGIN business.
 */
package com.quavivex.android.animation.ui.player;

import android.app.Activity;
import android.app.ProgressDialog;
import android.os.Bundle;
import android.os.Handler;
import android.view.WindowManager;

import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyFailPacket;
import com.quavivex.android.animation.communication.plugin.packet.PluginInfoReplyOkPacket;
import com.quavivex.android.animation.utils.CommonUtil;
import com.quavivex.android.basemodule.appframe.BaseBusinessManager;
import com.quavivex.android.basemodule.appframe.BusinessType;
import com.quavivex.android.basemodule.business.download.DownloadBusiness;
import com.quavivex.clientframe.business.BusinessListeners;

public class InitActivity extends Activity implements PluginInfoBusiness.PluginInfoBusinessDataListener,
		PluginInfoBusiness.PluginInfoBusinessEventListener {
    public static final String EXTRA_FILE = "EXTRA_FILE";
    public static final String EXTRA_MSG = "EXTRA_MSG";
    /**
     * Returned by getEventTag and set on the outgoing plugin packet.
     */
    public static final String FROM_ME = "fromVitamioInitActivity";
    /**
     * Created and shown by VitamioInitTask.onPreExecute.
     */
    ProgressDialog mPD;
    /**
     * Receives the empty message 0 that VitamioInitTask sends after its background work.
     */
    Handler uiHandler = new VitamioInitHandler(this);

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 初始化期间保持屏幕常亮
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        // A fresh task is started on every create, including recreation after a configuration
        // change.
        new VitamioInitTask(this).execute();
    }

    /** The bundled decoders could not be set up: ask the back end for the decoder plugin. */
    final void checkPlugin() {
        PluginInfoPacket packet = new PluginInfoPacket();
        // Tagging the packet with the event tag lets the reply be matched to this screen.
        packet.setTag(getEventTag());
        ((PluginInfoBusiness) CommonUtil.G().getBusinessManager().registerBusiness(ExBusinessManager.ExType.PLUGIN,
                new BusinessListeners(this, this))).downladPlugin(packet);
    }

    @Override
    public String getEventTag() {
        return FROM_ME;
    }

    /** Offers the plugin's download; cancelling it closes this screen. */
    @Override
    public void onPluginInfoOk(PluginInfoReplyOkPacket packet) {
        // The dialog is given the DOWNLOAD_TASK business from the shared business manager.
        CommonUtil.pluginDownloadDialog(this, (DownloadBusiness) ((BaseBusinessManager) CommonUtil.G().getBusinessManager())
                .getBusiness(BusinessType.DOWNLOAD_TASK), packet).show();
    }

    @Override
    public void onPluginInfoFail(PluginInfoReplyFailPacket packet) {
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters the PLUGIN business before the base class tears the activity down.
        CommonUtil.G().getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.PLUGIN, new BusinessListeners(this, this));
        super.onDestroy();
    }
}
