/*
 * A Robolectric harness that stands in for Android around the app. newProcess clears the modules'
 * statics, start launches main and then builds and starts the service main asked for, and follow
 * brings up the activity the app started last. device, frame and written drive and inspect a
 * simulated peripheral through servicebt's manager. front tracks the screen in front, so follow
 * can pause and stop it. Every step idles the main looper, so posted work such as the 5 ms layout
 * polls has run before the test checks.
 */
package hjx.eside.ycgb;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.objects.BleManager2;

import java.lang.reflect.Field;
import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

/** Test helper: does Android's part for the app (a new process, started activities and service) and plays the controller. */
class AppHost {
	/**
	 * The same service and characteristic that dm._sendbt writes to.
	 */
	static final String SERVICE = "0000ffe0-0000-1000-8000-00805f9b34fb";
	static final String CHARACTERISTIC = "0000ffe1-0000-1000-8000-00805f9b34fb";
	static ActivityController<? extends Activity> front;

	static void idle(long ms) {
		// Robolectric's paused looper runs posted and delayed work only as its clock is advanced
		// here.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
	}

	/** A new process: the modules' static state as at first load. */
	static void newProcess() throws Exception {
		java.util.Map<String, Object> first = new java.util.HashMap<String, Object>();
		for (String name : new String[] {"processBA", "mostCurrent", "previousOne"})
			first.put(name, null);
		first.put("isFirst", true);
		first.put("afterFirstLayout", false);
		first.put("processGlobalsRun", false);
		// Fields are matched by name, so a class that lacks one is skipped; without this reset,
		// statics would carry over from an earlier test in the same JVM.
		for (Class<?> c : new Class<?>[] {main.class, frmdelaytakephoto.class, frmvideomode.class, servicebt.class})
			for (Field f : c.getDeclaredFields())
				if (first.containsKey(f.getName())) {
					f.setAccessible(true);
					f.set(null, first.get(f.getName()));
				}
		front = null;
	}

	/** The launcher opens with the radio on or off, and Android runs the service it starts. */
	static main start(boolean poweredOn) throws Exception {
		newProcess();
		// Set before the launcher starts, so the service's state text reflects it.
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(poweredOn);
		front = Robolectric.buildActivity(main.class).setup();
		idle(50);
		// Robolectric only records started services, so the helper builds and starts the service
		// itself.
		Intent service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(servicebt.class.getName(), service.getComponent().getClassName());
		Robolectric.buildService(servicebt.class, service).create().startCommand(0, 0);
		idle(50);
		return (main) front.get();
	}

	/** Android opens the activity that the app started last; the one in front is paused. */
	static <T extends Activity> T follow(Class<T> cls) {
		Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
		assertEquals(cls.getName(), intent.getComponent().getClassName());
		// The old screen is paused as Android would do it, so its onPause raises activity_pause
		// and clears its mostCurrent.
		if (front != null)
			front.pause().stop();
		ActivityController<T> c = Robolectric.buildActivity(cls, intent).setup();
		front = c;
		idle(50);
		return c.get();
	}

	/** The controller (or another device) comes into range, with service ffe0 / characteristic ffe1. */
	static BleManager2.Peripheral device(String name, String id) {
		BleManager2.Peripheral p = new BleManager2.Peripheral(name, id, -60).addCharacteristic(SERVICE, CHARACTERISTIC);
		servicebt._manager.comeInRange(p);
		idle(50);
		return p;
	}

	/** Start, the controller is found and connected, and the time-lapse screen opens. */
	static BleManager2.Peripheral connected() throws Exception {
		start(true);
		BleManager2.Peripheral p = device("MLT-BT05", "00:11:22:33:44:55");
		follow(frmdelaytakephoto.class);
		return p;
	}

	/** The controller notifies a frame. */
	static void frame(BleManager2.Peripheral p, String hex) {
		p.notifyValue(SERVICE, CHARACTERISTIC, new ByteConverter().HexToBytes(hex));
		idle(50);
	}

	static String written(BleManager2.Peripheral p, int fromEnd) {
		// fromEnd 0 is the latest write, and 1 is the one before it.
		return new ByteConverter().HexFromBytes(p.written.get(p.written.size() - 1 - fromEnd));
	}

	static View view(Activity a, String tag) {
		// Views are found by their tag; text then throws if no such view exists or if it is not a
		// TextView.
		return a.getWindow().getDecorView().findViewWithTag(tag);
	}

	static String text(Activity a, String tag) {
		return ((TextView) view(a, tag)).getText().toString();
	}
}
