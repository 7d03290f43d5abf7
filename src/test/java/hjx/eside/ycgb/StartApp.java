package hjx.eside.ycgb;

import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The start: Robolectric hosts the app; this builds the launcher, runs what it starts, prints the screen. */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		main screen = Robolectric.buildActivity(main.class).setup().get();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		Intent service = shadowOf(screen.getApplication()).getNextStartedService();
		if (service != null)
			Robolectric.buildService(servicebt.class, service).create().startCommand(0, 0);
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
		print(screen.getWindow().getDecorView());
	}

	private static void print(View v) {
		if (v instanceof TextView)
			System.out.println((v.getTag() == null ? "title" : v.getTag()) + ": " + ((TextView) v).getText());
		if (v instanceof ViewGroup)
			for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++)
				print(((ViewGroup) v).getChildAt(i));
	}
}
