/*
 * Holds one linked sign-in record, used as an entry in the passport list of UserInfoBean: an
 * ssoid, an ssotype and an unbind value, all Strings.
 */
package com.quavivex.android.animation.bean;

import java.io.Serializable;

public class UserInfoPassportBean implements Serializable {

	/**
	 * Fixed stream identifier; changing it makes previously serialized entries fail to load.
	 */
	private static final long serialVersionUID = -7031649785503085432L;
	private String ssoid;
	private String ssotype;
	private String unbind;

	public String getSsoid() {
		return ssoid;
	}

	public String getSsotype() {
		return ssotype;
	}

	public String getUnbind() {
		return unbind;
	}

	public void setSsoid(String ssoid) {
		this.ssoid = ssoid;
	}

	public void setSsotype(String ssotype) {
		this.ssotype = ssotype;
	}

	public void setUnbind(String unbind) {
		this.unbind = unbind;
	}

	@Override
	public String toString() {
		return "UserInfoPassportBean [ssoid=" + ssoid + ", ssotype=" + ssotype
				+ ", unbind=" + unbind + "]";
	}

}
