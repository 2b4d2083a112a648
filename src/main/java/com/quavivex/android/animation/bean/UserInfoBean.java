/*
 * Holds a user's profile: uid, nickname, group id, registration date, an int status, a list of
 * UserInfoPassportBean entries, and the bind_mobile, is_order_month and is_original values. The
 * int fields report 0 when never set, while passport stays null until setPassport is called, so a
 * caller must check it before iterating.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 用户信息Bean
 */
public class UserInfoBean implements Serializable {
	private String uid;
	private String nickname;
	private String groupid;
	private String regdate;
	private int status;
	/**
	 * Unlike the list fields of the order and product beans, this has no starting list;
	 * getPassport returns whatever was last set, including null.
	 */
	private List<UserInfoPassportBean> passport;
	/**
	 * A String here, while ProductsSynchroBean and UseIdentifierInfo hold bind_mobile as an int,
	 * so copying a value between them needs a conversion.
	 */
	private String bind_mobile;
	private String is_order_month;
	private int is_original;

	public String getBind_mobile() {
		return bind_mobile;
	}

	public String getGroupid() {
		return groupid;
	}

	public String getIs_order_month() {
		return is_order_month;
	}

	public int getIs_original() {
		return is_original;
	}

	public String getNickname() {
		return nickname;
	}

	public List<UserInfoPassportBean> getPassport() {
		return passport;
	}

	public String getRegdate() {
		return regdate;
	}

	public int getStatus() {
		return status;
	}

	public String getUid() {
		return uid;
	}

	public void setBind_mobile(String bind_mobile) {
		this.bind_mobile = bind_mobile;
	}

	public void setGroupid(String groupid) {
		this.groupid = groupid;
	}

	public void setIs_order_month(String is_order_month) {
		this.is_order_month = is_order_month;
	}

	public void setIs_original(int is_original) {
		this.is_original = is_original;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public void setPassport(List<UserInfoPassportBean> passport) {
		this.passport = passport;
	}

	public void setRegdate(String regdate) {
		this.regdate = regdate;
	}

	public void setStatus(int status) {
		this.status = status;
	}

	public void setUid(String uid) {
		this.uid = uid;
	}

	@Override
	public String toString() {
		// The passport list prints through each entry's own toString, or as null when it was never
		// set.
		return "UserInfoBean [uid=" + uid + ", nickname=" + nickname
				+ ", groupid=" + groupid + ", regdate=" + regdate + ", status="
				+ status + ", passport=" + passport + ", bind_mobile="
				+ bind_mobile + ", is_order_month=" + is_order_month
				+ ", is_original=" + is_original + "]";
	}

}
