package lormeto.com.esl;

import lormeto.com.lormeto.NavDrawerItem;

/**
 * One row of the ESL list: title and icon, the esl_lab row_id and its like flag ("1" liked).
 */
public class NavDrawerItem_Esl extends NavDrawerItem {
	private String row_id;
	private String like;

	public NavDrawerItem_Esl(String title, int icon) {
		super(title, icon);
	}

	public String getRow_id() {
		return row_id;
	}

	public void setRow_id(String row_id) {
		this.row_id = row_id;
	}

	public String getLike() {
		return like;
	}

	public void setLike(String like) {
		this.like = like;
	}
}
