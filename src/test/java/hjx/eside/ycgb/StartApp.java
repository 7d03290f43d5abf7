/*
 * Walks the launcher's whole view tree once startup has settled and prints each text view with its
 * tag first, so the screen's state can be read from the test output.
 */
package hjx.eside.ycgb;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric hosts the app; this builds the launcher, runs what it starts, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() throws Exception {
		print(AppHost.start(true).getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v instanceof TextView)
			System.out.println((v.getTag() == null ? "title" : v.getTag()) + ": " + ((TextView) v).getText());
		// Recursion is depth-first, so the lines follow the order of the view tree.
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
