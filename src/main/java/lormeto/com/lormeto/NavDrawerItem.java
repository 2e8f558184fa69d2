package lormeto.com.lormeto;

/**
 * One row of a lesson list: its title and the drawable of its icon.
 */
public class NavDrawerItem {
	private String title;
	private int icon;

	public NavDrawerItem(String title, int icon) {
		this.title = title;
		this.icon = icon;
	}

	public String getTitle() {
		return title;
	}

	public int getIcon() {
		return icon;
	}
}
