package com.quavivex.android.animation.communication.upgrade.packet;

import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 版本提示更新
 */
public class VersionUpgradeReplyFailPacket extends ReplyPacket{

}
