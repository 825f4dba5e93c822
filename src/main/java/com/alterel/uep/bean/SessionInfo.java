/*
 * Local session record. Its first block of fields mirrors Api_SESSION_Session, and the rest hold
 * last-message, group and activity data. Because copyFrom refreshes only the mirrored block from
 * the server entity, the rest of the local state survives a refresh.
 */
package com.alterel.uep.bean;

import com.alterel.uep.client.api.resp.Api_SESSION_Session;

public class SessionInfo {
	public long id;
	public String name;
	public long createUserId;
	public int type;
	public String notice;
	public String intro;
	public String icon;
	public long relatedPatientId;
	public long createTime;
	public long modifiedTime;
	public int showTop;
	/**
	 * These int flags are copied exactly as the session entity delivers them, with no translation.
	 */
	public int messageDisturb;
	public String qrCode;
	public String qrCodeUrl;
	public int isVerify;
	public int status;
	public long lastMessageId;
	public long lastMessageDate;
	public int lastMessageType;
	public String lastMessageContent;
	public String groupDesc;
	public String groupAvatar;
	public long lastActiveTime;

	public String getIcon() {
		return icon;
	}
	
	/**
	 * A null session changes nothing. Only fields through status are copied; lastMessageId,
	 * lastMessageDate, lastMessageType, lastMessageContent, the group fields and lastActiveTime are kept as they were.
	 */
	public void copyFrom(Api_SESSION_Session session) {
		if (session != null) {
			this.id = session.id;
			this.name = session.name;
			this.createUserId = session.createUserId;
			this.type = session.type;
			this.notice = session.notice;
			this.intro = session.intro;
			this.icon = session.icon;
			this.relatedPatientId = session.relatedPatientId;
			this.createTime = session.createTime;
			this.modifiedTime = session.modifiedTime;
			this.showTop = session.showTop;
			this.messageDisturb = session.messageDisturb;
			this.qrCode = session.qrCode;
			this.qrCodeUrl = session.qrCodeUrl;
			this.isVerify = session.isVerify;
			this.status = session.status;
		}
	}
}
