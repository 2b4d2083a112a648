/*
 * Holds an activity's details, with every field kept as a string, including status, whose defined
 * values are "0" for on and "1" for off. The static getActivityCompleteUrl builds a signed
 * completion URL. It takes the current user ID and activity from the global CommonUtil.I() state,
 * not from an instance of this class, so it depends on an activity bean being stored there.
 */
package com.quavivex.android.animation.bean;

import com.quavivex.android.animation.utils.AESUtils;
import com.quavivex.android.animation.utils.CommonUtil;

import java.io.Serializable;

/**
 * 活动详情
 *
 */
public class ActivityInfoBean implements Serializable {
//	activityId:活动ID
//	title：标题
//	content：内容
//	startTime：开始时间
//	endTime：结束时间
//	createTime：创建时间
//	status：状态
	public static final String STATUS_ON = "0";
	public static final String STATUS_OFF = "1";
	
	private String id;
	private String title;
	private String content;
	private String startTime;
	private String endTime;
	private String createTime;
	private String creater;
	/**
	 * Compared as text against STATUS_ON or STATUS_OFF; it is never parsed.
	 */
	private String status;
	private String counter;
	
	private String lastCounterTime;
	private String poster;
	private String totalCounter;
	private String sourceType;
	private String activityURL;

	
	public String getId() {
		return id;
	}
	public String getLastCounterTime() {
		return lastCounterTime;
	}
	public void setLastCounterTime(String lastCounterTime) {
		this.lastCounterTime = lastCounterTime;
	}
	public String getPoster() {
		return poster;
	}
	public void setPoster(String poster) {
		this.poster = poster;
	}
	public String getTotalCounter() {
		return totalCounter;
	}
	public void setTotalCounter(String totalCounter) {
		this.totalCounter = totalCounter;
	}
	public String getSourceType() {
		return sourceType;
	}
	public void setSourceType(String sourceType) {
		this.sourceType = sourceType;
	}
	public String getActivityURL() {
		return activityURL;
	}
	public void setActivityURL(String activityURL) {
		this.activityURL = activityURL;
	}
	public void setId(String id) {
		this.id = id;
	}
	public String getTitle() {
		return title;
	}
	public void setTitle(String title) {
		this.title = title;
	}
	public String getContent() {
		return content;
	}
	public void setContent(String content) {
		this.content = content;
	}
	public String getStartTime() {
		return startTime;
	}
	public void setStartTime(String startTime) {
		this.startTime = startTime;
	}
	public String getEndTime() {
		return endTime;
	}
	public void setEndTime(String endTime) {
		this.endTime = endTime;
	}
	public String getCreateTime() {
		return createTime;
	}
	public void setCreateTime(String createTime) {
		this.createTime = createTime;
	}
	public String getCreater() {
		return creater;
	}
	public void setCreater(String creater) {
		this.creater = creater;
	}
	public String getStatus() {
		return status;
	}
	public void setStatus(String status) {
		this.status = status;
	}
	public String getCounter() {
		return counter;
	}
	public void setCounter(String counter) {
		this.counter = counter;
	}
	
	@Override
	public String toString() {
		return "ActivityInfoBean [id=" + id + ", title=" + title + ", content="
				+ content + ", startTime=" + startTime + ", endTime=" + endTime
				+ ", createTime=" + createTime + ", creater=" + creater
				+ ", status=" + status + ", counter=" + counter
				+ ", lastCounterTime=" + lastCounterTime + ", poster=" + poster
				+ ", totalCounter=" + totalCounter + ", sourceType="
				+ sourceType + ", activityURL=" + activityURL + "]";
	}
	
	/**
	 * @Description:拼接活动完成URL
	 * @param url 原活动完成URL
	 * @return String 
	 */
	public static String getActivityCompleteUrl(String url) {
		// Both inputs are read from global state when the call runs, so the signature belongs to
		// whichever user and activity are current at that moment.
		String leUid = CommonUtil.I().getLeUid();
		CommonUtil.G().getAppInfo().getProductId();
		String activityId = CommonUtil.I()
				.getActivityInfoBean().getId();
		// String.valueOf turns a null ID into the text "null" rather than throwing. For example,
		// uid "7" and activity "15" sign the string "715".
		String signSrc = String.valueOf(leUid) + String.valueOf(activityId);
		String sign = AESUtils.encrypt(signSrc);
		StringBuffer sb;
		// Chooses the separator so that sig joins any existing query: "done" becomes "done?sig=…"
		// and "done?a=1" becomes "done?a=1&sig=…".
		if (url.indexOf("?") == -1) {
			sb = new StringBuffer(url + "?");
		} else {
			sb = new StringBuffer(url + "&");
		}
		return sb.append("sig=").append(sign).toString();
	}
}
