package lormeto.com.lormeto;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import feeds.FeedServer;

import java.nio.file.Paths;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/**
 * Starts the app as Android's launcher would, with the feed stand-in answering from
 * stubs/feeds.tsv, and prints the menu screen that the launcher opened. Not part of the test run:
 * `mvn -B -q test -Dtest=Start`.
 */
@RunWith(RobolectricTestRunner.class)
public class Start {
	@Test
	public void start() throws Exception {
		try (FeedServer feeds = new FeedServer(Paths.get("stubs/feeds.tsv"))) {
			Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
			Tai_Anh splash = Robolectric.buildActivity(Tai_Anh.class, launch).setup().get();
			Screens.await(() -> shadowOf(splash).peekNextStartedActivity() != null);
			Activity screen = Screens.open(shadowOf(splash).getNextStartedActivity());
			System.out.println("Menu: " + screen.getClass().getSimpleName());
			print(screen.getWindow().getDecorView());
		}
	}

	private static void print(View view) {
		if (view instanceof Button) {
			System.out.println("  [" + ((Button) view).getText() + "]");
		} else if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i));
			}
		}
	}
}
