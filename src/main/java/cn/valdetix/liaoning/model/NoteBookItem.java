package cn.valdetix.liaoning.model;

/**
 * Phone book entry: itemId is the section letter, name and mobile come from the contacts. Nothing
 * fills number, so it keeps the text "null" that the list checks before showing mobile instead.
 */
public class NoteBookItem {

	/**
	 * Public fields with no accessors. number starts as the four-letter string "null", not a null
	 * reference.
	 */
	public String itemId;
	public String name;
	public String mobile;
	public String number = "null";
	
}
