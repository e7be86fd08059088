/*
 * Holds a picture path, a type code and two int ids. The getters and setters copy values without
 * any check.
 */
package cn.valdetix.liaoning.model;

/**
 * Picture link above a goods list: type picks the target, linkId1 and linkId2 its ids.
 */
public class StatsItem {

	private String pic;
	private int type;
	private int linkId1;
	private int linkId2;
	
	public String getPic() {
		return pic;
	}
	
	public void setPic(String pic) {
		this.pic = pic;
	}
	
	public int getType() {
		return type;
	}
	
	public void setType(int type) {
		this.type = type;
	}
	
	/**
	 * Both ids default to 0 when they are never set.
	 */
	public int getLinkId1() {
		return linkId1;
	}
	
	public void setLinkId1(int linkId1) {
		this.linkId1 = linkId1;
	}
	
	public int getLinkId2() {
		return linkId2;
	}
	
	public void setLinkId2(int linkId2) {
		this.linkId2 = linkId2;
	}
	
}
