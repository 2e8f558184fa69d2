package lormeto.com.lormeto;

import android.app.Activity;
import android.os.Bundle;

/**
 * The about screen: the about layout with its about_text.
 */
public class HelloJni extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
