/*
 * Adds a like icon to each row of the plain lesson-list adapter. The base class binds the icon and
 * title. This class then draws the heart from the row's like flag and wires a click that writes
 * the flipped flag through set_like_hai and redraws the heart.
 */
package lormeto.com.esl;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.io.IOException;
import java.util.ArrayList;

import lormeto.com.lormeto.NavDrawerListAdapter;
import lormeto.com.lormeto.R;

/**
 * Shows ESL rows with the layout_basic_esl row. A tap on the like icon stores the other like
 * value with set_like_hai and redraws the icon.
 */
public class NavDrawerListAdapter_Esl extends NavDrawerListAdapter {
	/**
	 * This is the same list the base class holds, kept with its ESL type so getView can read
	 * row_id and like without casts.
	 */
	private ArrayList<NavDrawerItem_Esl> navDrawerItems;

	public NavDrawerListAdapter_Esl(Context context, ArrayList<NavDrawerItem_Esl> navDrawerItems) {
		super(context, navDrawerItems, R.layout.layout_basic_esl);
		this.navDrawerItems = navDrawerItems;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		convertView = super.getView(position, convertView, parent);
		final NavDrawerItem_Esl item = navDrawerItems.get(position);
		final ImageView like = (ImageView) convertView.findViewById(R.id.like);
		show_like(like, item);
		// The listener is set on every bind because rows are recycled, and the new listener
		// replaces the one left from the row's previous item.
		like.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Only "1" counts as liked, so a null or "0" flag becomes "1" and "1" becomes "0".
				String value = "1".equals(item.getLike()) ? "0" : "1";
				DatabaseHandler_Short_Conversation_Mahoa db = new DatabaseHandler_Short_Conversation_Mahoa(context);
				try {
					db.createDataBase();
				} catch (IOException ioe) {
					throw new Error("Unable to create database");
				}
				// When the write reports failure the item keeps its old flag, so the redraw below
				// shows the unchanged heart.
				if (db.set_like_hai(item.getRow_id(), value)) {
					item.setLike(value);
				}
				db.close();
				show_like(like, item);
			}
		});
		return convertView;
	}

	private void show_like(ImageView like, NavDrawerItem_Esl item) {
		like.setImageResource("1".equals(item.getLike()) ? R.drawable.liked : R.drawable.like);
	}
}
