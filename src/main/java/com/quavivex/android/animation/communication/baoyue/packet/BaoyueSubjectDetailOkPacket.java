/*
 * Success reply carrying a magazine's detail bean. The bean is pre-created, so the field is
 * non-null even before a result is filled in.
 */
package com.quavivex.android.animation.communication.baoyue.packet;

import com.quavivex.android.animation.bean.BaoyueSubjectDetailBean;
import com.quavivex.clientframe.packet.ReplyPacket;

/**
 * 获取杂志期刊详情成功
 *
 */
public class BaoyueSubjectDetailOkPacket extends ReplyPacket {
	public BaoyueSubjectDetailOkPacket(){}
   public BaoyueSubjectDetailBean baoyueSubjectDetailBean = new BaoyueSubjectDetailBean();
}
