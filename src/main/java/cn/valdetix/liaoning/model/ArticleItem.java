/*
 * Plain holder of one article, filled through setters and read through getters. Several getters
 * are named differently from the fields they return.
 */
package cn.valdetix.liaoning.model;

/**
 * Article in a list: title, content, picture path, id, the info line shown as date and the link
 * of discover entries. Nothing marks an article as top or new, so both stay false.
 */
public class ArticleItem {

	private String title;
	private String content;
	private String pic;
	private String articleId;
	private String articleInfo;
	private String linkInfo;
	private boolean top;
	private boolean newItem;
	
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
	
	/**
	 * Returns pic, the value passed to setPic.
	 */
	public String getImageUrl() {
		return pic;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public String getArticleId() {
		return articleId;
	}
	
	public void setArticleId(String articleId) {
		this.articleId = articleId;
	}
	
	/**
	 * Returns articleInfo unchanged, and no date parsing happens here.
	 */
	public String getDate() {
		return articleInfo;
	}
	
	public void setArticleInfo(String articleInfo) {
		this.articleInfo = articleInfo;
	}
	
	/**
	 * Returns linkInfo, the value passed to setLinkInfo.
	 */
	public String getLinkUrl() {
		return linkInfo;
	}
	
	public void setLinkInfo(String linkInfo) {
		this.linkInfo = linkInfo;
	}
	
	/**
	 * top and newItem have no setters and keep Java's default of false.
	 */
	public boolean isTop() {
		return top;
	}
	
	public boolean isNew() {
		return newItem;
	}
	
}
