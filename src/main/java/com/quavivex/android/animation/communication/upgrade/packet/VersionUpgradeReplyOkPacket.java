/*
 * Success reply for the version-upgrade check; its bean is created together with the packet, so it
 * starts non-null.
 */
package com.quavivex.android.animation.communication.upgrade.packet;

import com.quavivex.android.animation.bean.VersionUpgradeBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 版本提示更新
 */
public class VersionUpgradeReplyOkPacket extends ReplyPacket{
	public VersionUpgradeBean bean = new VersionUpgradeBean();
}
