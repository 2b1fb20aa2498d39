/*
 * Bean holding three dynamic-header values for a message body: a sub type, a source URL and a
 * content style.
 */
package com.melbebex.newtonmessage.entity.msgbody;

public class MBMessageDynamicHeader {
	private int subType;
	private String bizSourceUrl;
	private int contentStyle;


	public int getSubType() {
		return subType;
	}

	public void setSubType(int subType) {
		this.subType = subType;
	}

	public String getBizSourceUrl() {
		return bizSourceUrl;
	}

	public void setBizSourceUrl(String bizSourceUrl) {
		this.bizSourceUrl = bizSourceUrl;
	}

	public Integer getContentStyle() {
		return contentStyle;
	}

	/**
	 * Unboxes into the primitive int field, so passing null throws NullPointerException.
	 */
	public void setContentStyle(Integer contentStyle) {
		this.contentStyle = contentStyle;
	}
}
