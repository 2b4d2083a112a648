/*
 * Test screen built on LoginActivity that drives ModifyPswBusiness. initView writes the test
 * heading and shows the modify view, and the first test button sends a password change. The
 * business's ok and fail callbacks append the result to the message log. The business is obtained
 * in registerBusiness and nulled in unregisterBusiness, so onModifyPsw needs registration to have
 * happened first.
 */
package com.quavivex.android.animation.ui.modifypsw;

import com.quavivex.android.animation.appframe.ExBusinessManager;
import com.quavivex.android.animation.communication.packet.ModifyPswPacket;
import com.quavivex.android.animation.communication.packet.ModifyPswReplyFailPacket;
import com.quavivex.android.animation.communication.packet.ModifyPswReplyOkPacket;
import com.quavivex.android.animation.ui.login.LoginActivity;
import com.quavivex.clientframe.business.BusinessListeners;

public class ModifyPswActivity extends LoginActivity implements ModifyPswBusiness.ModifyPswBusinessEventListener {

	private ModifyPswBusiness mModifyPswBusiness;

	@Override
	protected void initView() {
		appendMessage("测试项目：");
		appendMessage("1.修改密码。");
		appendMessage("\n");
        showModifyPswView();
	}

	@Override
	public void registerBusiness() {
		super.registerBusiness();
		mModifyPswBusiness = (ModifyPswBusiness) getBusinessManager().registerBusiness(ExBusinessManager.ExType.MODIFY_PSW, new BusinessListeners(this, this));
	}

	@Override
	public void unregisterBusiness() {
		super.unregisterBusiness();
		getBusinessManager().unregisterBusiness(ExBusinessManager.ExType.MODIFY_PSW, new BusinessListeners(this, this));
		mModifyPswBusiness = null;
	}

	@Override
	protected void onTestBtn1() {
		// 开始修改密码
		onModifyPsw();
	}

	private void onModifyPsw() {
		appendMessage("开始修改密码");
		ModifyPswPacket packet = new ModifyPswPacket();
		// The inherited user name and password fields are reused here: the first holds the new
		// password and the second its confirmation, both trimmed.
		packet.newPsw = mUserNameET.getText().toString().trim();
		packet.reCheckedPsw = mUserPswET.getText().toString().trim();
		mModifyPswBusiness.modifyPsw(packet);
	}
	@Override
	public void onModifyPswOk(ModifyPswReplyOkPacket packet) {
		appendMessage("修改密码成功");
	}
	
    @Override
    public void onModifyPswFail(ModifyPswReplyFailPacket packet) {
    	// The failure text comes from the reply packet itself.
    	appendMessage(packet.getMsg());
    }

}
