/*
 * A plain holder for one nearby seller: uid, avatar, sightml and user name. Each field is read and
 * written through its own getter and setter.
 */
package com.brivotra.unique.heyoubbs;

public class NearSellerBean {
	private int uid;
	private String avatar;
	private String sightml;
	private String userName;

	public int getUid() {
		return uid;
	}

	public void setUid(int uid) {
		this.uid = uid;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getSightml() {
		return sightml;
	}

	public void setSightml(String sightml) {
		this.sightml = sightml;
	}

	public String getUserName() {
		return userName;
	}

	public void setUserName(String userName) {
		this.userName = userName;
	}
}
