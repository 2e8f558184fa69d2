/*
 * Binds NavDrawerItem rows to a ListView. getView reuses a recycled row when one is given and
 * inflates the layout only when convertView is null. It then sets the icon and title from the item
 * at that position.
 */
package lormeto.com.lormeto;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;

/**
 * Shows NavDrawerItem rows with the layout_basic row (or a subclass's row): icon and title.
 */
public class NavDrawerListAdapter extends BaseAdapter {
	protected Context context;
	/**
	 * The wildcard type lets a subclass pass a list of a NavDrawerItem subtype, such as
	 * NavDrawerItem_Esl.
	 */
	private ArrayList<? extends NavDrawerItem> navDrawerItems;
	private int layout;

	public NavDrawerListAdapter(Context context, ArrayList<NavDrawerItem> navDrawerItems) {
		this(context, navDrawerItems, R.layout.layout_basic);
	}

	/** For a row layout that also has the icon and title views. */
	protected NavDrawerListAdapter(Context context, ArrayList<? extends NavDrawerItem> navDrawerItems, int layout) {
		this.context = context;
		this.navDrawerItems = navDrawerItems;
		this.layout = layout;
	}

	@Override
	public int getCount() {
		return navDrawerItems.size();
	}

	@Override
	public Object getItem(int position) {
		return navDrawerItems.get(position);
	}

	@Override
	public long getItemId(int position) {
		// The position doubles as the id, so ids shift whenever the list changes.
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(layout, parent, false);
		}
		ImageView imgIcon = (ImageView) convertView.findViewById(R.id.icon);
		TextView txtTitle = (TextView) convertView.findViewById(R.id.title);
		// Both views are set on every call so that a recycled row keeps nothing from its previous
		// item.
		imgIcon.setImageResource(navDrawerItems.get(position).getIcon());
		txtTitle.setText(navDrawerItems.get(position).getTitle());
		return convertView;
	}
}
