/*
 * Stores four strings for one banner. The getters are named for their use, while the setters keep
 * the server keys.
 */
package cn.valdetix.liaoning.model;

/**
 * Home banner entry: content is the image URL, tag the kind of target ("1" goods, "2" web page),
 * value the target (goods_attr_id or URL), img the optional header image.
 */
public class BannerItem {

	private String content;
	private String tag;
	private String value;
	private String img;
	
	public String getImageUrl() {
		return content;
	}
	
	public void setContent(String content) {
		this.content = content;
	}
	
	public String getType() {
		return tag;
	}
	
	public void setTag(String tag) {
		this.tag = tag;
	}
	
	/**
	 * Nothing ties value to tag, so a caller must check getType first to know what getTarget
	 * holds.
	 */
	public String getTarget() {
		return value;
	}
	
	public void setValue(String value) {
		this.value = value;
	}
	
	public String getImg() {
		return img;
	}
	
	public void setImg(String img) {
		this.img = img;
	}
	
}
