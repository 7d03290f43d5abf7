// Stand-in for B4A's ServiceHelper, which no registry serves: with no starter service here, every
// start goes on at once.
package anywheresoftware.b4a.objects;

import android.app.Service;

import anywheresoftware.b4a.BA;

public class ServiceHelper {
	public ServiceHelper(Service service) {
	}

	public static void init() {
	}

	public static class StarterHelper {
		public static boolean startFromActivity(BA ba, Runnable waitForLayout, boolean b) {
			return true;
		}

		public static boolean startFromServiceCreate(BA ba, boolean b) {
			return true;
		}

		public static boolean onStartCommand(BA ba, Runnable handleStart) {
			handleStart.run();
			return true;
		}

		public static void addWaitForLayout(Runnable r) {
			r.run();
		}

		public static void removeWaitForLayout() {
		}
	}
}
