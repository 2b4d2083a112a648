/*
 * Serializable holder for an account name, password and uid. The constructor sets only account and
 * password, so uid stays null until setUid is called.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class AccountInfo implements Serializable {
	private static final long serialVersionUID = 7072823504135788634L;
	private String mAccount;
	private String mPassword;
	private String uid;
	public AccountInfo(String account, String password) {
		super();
		this.mAccount = account;
		this.mPassword = password;
	}
	public String getAccount() {
		return mAccount;
	}
	public String getPassword() {
		return mPassword;
	}
	public String getUid() {
		return uid;
	}
	public void setAccount(String account) {
		this.mAccount = account;
	}
	public void setPassword(String password) {
		this.mPassword = password;
	}
	public void setUid(String uid) {
		this.uid = uid;
	}
	
	
}
