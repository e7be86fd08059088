/*
 * Holds one product review. The scalar fields are set one by one, and the picture list is filled
 * in place.
 */
package cn.valdetix.liaoning.model;

import java.util.ArrayList;

/**
 * One review of a product: nick name, score, text, time and picture paths (String, never null).
 */
public class CommodityComment {

	private String nickName;
	private int score;
	private String comment;
	private String commentTime;
	private ArrayList pictures = new ArrayList();
	
	public String getNickName() {
		return nickName;
	}
	
	public void setNickName(String nickName) {
		this.nickName = nickName;
	}
	
	/**
	 * The score is stored as given, and no range is enforced here.
	 */
	public int getScore() {
		return score;
	}
	
	public void setScore(int score) {
		this.score = score;
	}
	
	public String getComment() {
		return comment;
	}
	
	public void setComment(String comment) {
		this.comment = comment;
	}
	
	public String getCommentTime() {
		return commentTime;
	}
	
	public void setCommentTime(String commentTime) {
		this.commentTime = commentTime;
	}
	
	/**
	 * The same list is returned each time, so adding to it changes this review.
	 */
	public ArrayList getPictures() {
		return pictures;
	}
	
}
