package lormeto.com.lormeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.ListView;

import java.util.function.BooleanSupplier;

import org.robolectric.Robolectric;

/** Test support: runs the main looper until a background task's result arrives, opens screens. */
public class Screens {
	/** Idles the main looper until done holds, for at most ten seconds. */
	public static void await(BooleanSupplier done) throws InterruptedException {
		for (int i = 0; i < 500 && !done.getAsBoolean(); i++) {
			Thread.sleep(20);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Creates, starts and shows the activity that intent names, as Android would. */
	public static Activity open(Intent intent) throws ClassNotFoundException {
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		Activity activity = Robolectric.buildActivity(screen, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		return activity;
	}

	/** Taps row position of a list and returns the activity that the tap started. */
	public static Intent tap(Activity activity, ListView list, int position) {
		list.performItemClick(list.getAdapter().getView(position, null, list), position, position);
		return shadowOf(activity).getNextStartedActivity();
	}

	/** The text of each row that a list shows. */
	public static java.util.List<String> rows(ListView list) {
		java.util.List<String> rows = new java.util.ArrayList<String>();
		for (int i = 0; i < list.getAdapter().getCount(); i++) {
			View row = list.getAdapter().getView(i, null, list);
			rows.add(((android.widget.TextView) row.findViewById(R.id.title)).getText().toString());
		}
		return rows;
	}
}
