/*
 * Holds one inbox message. getSummary, getTime, getType, getTargetId and getAttrType return
 * content, sendTime, messageType, linkId and linkType.
 */
package cn.valdetix.liaoning.model;

/**
 * Inbox message: content is shown as summary, sendTime in seconds, messageType picks where a tap
 * leads (0 for a plain letter), linkId and linkType are the target's id and kind.
 */
public class LetterItem {

	private String title;
	private String content;
	/**
	 * Stored in seconds, so multiply by 1000 before using it with APIs that take milliseconds,
	 * such as java.util.Date.
	 */
	private long sendTime;
	private String id;
	private int messageType;
	private String linkId;
	private int linkType;
	/**
	 * read and selected start false. selected changes only through setSelected.
	 */
	private boolean read;
	private boolean selected;
	
	public String getTitle() {
		return title;
	}
	
	public void setTitle(String title) {
		this.title = title;
	}
	
	public String getSummary() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public long getTime() {
		return sendTime;
	}
	
	public void setSendTime(long sendTime) {
		this.sendTime = sendTime;
	}
	
	public String getId() {
		return id;
	}
	
	public void setId(String id) {
		this.id = id;
	}
	
	public int getType() {
		return messageType;
	}
	
	public void setMessageType(int messageType) {
		this.messageType = messageType;
	}
	
	public String getTargetId() {
		return linkId;
	}
	
	public void setLinkId(String linkId) {
		this.linkId = linkId;
	}
	
	public int getAttrType() {
		return linkType;
	}
	
	public void setLinkType(int linkType) {
		this.linkType = linkType;
	}
	
	public boolean isRead() {
		return read;
	}
	
	public void setRead(boolean read) {
		this.read = read;
	}
	
	public boolean isSelected() {
		return selected;
	}
	
	public void setSelected(boolean selected) {
		this.selected = selected;
	}
	
}
