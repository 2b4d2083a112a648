/*
 * Single entry point for account requests: each public method builds an HTTP request from a
 * packet, wraps the caller's DownloadCallback in a matching HttpListener that turns raw results
 * into reply packets, and starts the request. getUserInfo and use_identifier first fetch a token
 * through a Token request, and fail at once without sending the main request when no token comes
 * back.
 */
package com.quavivex.android.animation.communication.auth;

import android.text.TextUtils;

import com.quavivex.android.animation.communication.ExBaseClient;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoPacket;
import com.quavivex.android.animation.communication.auth.packet.GetUserInfoReplyFailPacket;
import com.quavivex.android.animation.communication.auth.packet.LeLoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LeRegistPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginPacket;
import com.quavivex.android.animation.communication.auth.packet.LoginReplyFailPacket;
import com.quavivex.android.basemodule.net.callback.DownloadCallback;

/**身份验证请求客户端*/
public class AuthClient extends ExBaseClient{

	private static AuthClient mClient;
	private AuthClient(){
		
	}
	
	/**
	 * Lazily creates the shared instance on the first call; later calls return the same object.
	 */
	public static AuthClient getInstance(){
		if(mClient == null){
			mClient = new AuthClient();
		}
		return mClient;
	}
	
	/**获取token*/
	private String getToken(){
		// Passes no listener and reads the field right after request() returns, so the token is
		// whatever Token.response stored by then; on any failure it stays null, which
		// TextUtils.isEmpty treats as empty.
		Token token = new Token(null);
		token.request();
		return token.getToken();
	}
	
	/**
	 * 获取用户信息
	 * @param packet
	 * @param listener
	 */
	public void getUserInfo(GetUserInfoPacket packet, DownloadCallback listener){
		String token = getToken();
		packet.token = token;
		if(!TextUtils.isEmpty(token)){
			packet.token = token;
			new GetUserInfo(packet, new GetUserInfoCallback(this, packet, listener)).request();
		}else{
			// Without a token the request cannot be sent: report it, as use_identifier does.
			GetUserInfoReplyFailPacket failPacket = new GetUserInfoReplyFailPacket();
			failPacket.id = packet.id;
			failPacket.setMsg("服务器返回 token 错误");
			listener.onFail(failPacket);
		}
	}
	
	/**
	 * 乐乐号登录
	 * @param packet
	 * @param listener
	 */
	public void login4lectek(LeLoginPacket packet, DownloadCallback listener){
		new LeLogin(packet, new LeLoginCallback(this, packet, listener)).request();
	}
	
	/**
	 * 乐乐号注册
	 * @param packet
	 * @param listener
	 */
	public void register4lectek(LeRegistPacket packet, DownloadCallback listener){
		new LeRegister(packet, new LeRegisterCallback(this, packet, listener)).request();
		
	}
	
	/**
	 * 乐乐号账号第三方平台身份验证
	 * @param packet
	 * @param listener
	 */
	public void use_identifier(LoginPacket packet, DownloadCallback listener){
		String token = getToken();
		// The token is set on the packet before the check so that UseIdentifier can add it as a
		// parameter.
		packet.token = token;
		if(!TextUtils.isEmpty(token)){
			new UseIdentifier(packet, new LoginCallback(this, packet, listener)).request();
		}else{
			LoginReplyFailPacket failPacket = new LoginReplyFailPacket();
			failPacket.id = packet.id;
			failPacket.setMsg("服务器返回 token 错误");
			listener.onFail(failPacket);
		}
	}
	
}
