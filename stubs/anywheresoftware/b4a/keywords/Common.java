// Stand-in for B4A's Core keywords (anywheresoftware.b4a.keywords.Common), which no registry
// serves: the keywords the app calls, written from those calls.
package anywheresoftware.b4a.keywords;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;
import android.widget.Toast;

import java.io.IOException;
import java.io.InputStream;
import java.math.RoundingMode;
import java.text.DecimalFormat;
import java.text.DecimalFormatSymbols;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.Msgbox;
import anywheresoftware.b4a.keywords.constants.KeyCodes;

public class Common {
	public static final boolean True = true;
	public static final boolean False = false;
	public static final Object Null = null;
	public static float Density = 1;
	public static Bit Bit;
	public static Regex Regex;
	public static File File;
	public static KeyCodes KeyCodes;

	public static class Bit {
		public static int ParseInt(String value, int radix) {
			return Integer.parseInt(value, radix);
		}

		public static String ToHexString(int value) {
			return Integer.toHexString(value);
		}

		public static int Xor(int a, int b) {
			return a ^ b;
		}
	}

	public static class File {
		public static String getDirAssets() {
			return "AssetsDir";
		}
	}

	public static void Log(String message) {
		Log.i("B4A", message);
	}

	public static void ToastMessageShow(CharSequence message, boolean longDuration) {
		Toast.makeText(BA.applicationContext, message, longDuration ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT).show();
	}

	/**
	 * Returns at once without waiting, unlike B4A's Msgbox, which is modal and returns only once
	 * the dialog is dismissed.
	 */
	public static void Msgbox(CharSequence message, CharSequence title, BA ba) {
		Msgbox.show(new AlertDialog.Builder(ba.context).setTitle(title).setMessage(message)
				.setPositiveButton("OK", null).create());
	}

	/** Starts a module given by name ("frmDelayTakePhoto"), by class, or an Intent. */
	public static void StartActivity(BA ba, Object activity) throws ClassNotFoundException {
		Intent intent;
		if (activity instanceof Intent)
			intent = (Intent) activity;
		else {
			Class<?> cls = activity instanceof Class ? (Class<?>) activity
					: Class.forName(BA.applicationContext.getPackageName() + "." + ((String) activity).toLowerCase(BA.cul));
			intent = new Intent(BA.applicationContext, cls);
		}
		Context c = ba.activity != null ? ba.activity : BA.applicationContext;
		if (!(c instanceof Activity))
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
		c.startActivity(intent);
	}

	public static void StartService(BA ba, Object service) {
		BA.applicationContext.startService(new Intent(BA.applicationContext, (Class<?>) service));
	}

	/** Calls a sub of another module; nothing happens while that module is paused or not started. */
	public static Object CallSubNew(BA ba, Object component, String sub) throws Exception {
		BA target = (BA) ((Class<?>) component).getField("processBA").get(null);
		return target == null ? "" : target.raiseEvent(component, sub);
	}

	/**
	 * The "0" pattern adds no grouping separators, unlike B4A's NumberFormat, which groups
	 * thousands, so 12345 gives "12,345" there.
	 */
	public static String NumberFormat(double number, int minimumIntegers, int maximumFractions) {
		DecimalFormat f = new DecimalFormat("0", DecimalFormatSymbols.getInstance(BA.cul));
		f.setMinimumIntegerDigits(minimumIntegers);
		f.setMaximumFractionDigits(maximumFractions);
		f.setRoundingMode(RoundingMode.HALF_UP);
		return f.format(number);
	}

	/** Loads an image from the APK's assets, the one folder the app loads from. */
	public static AbsObjectWrapper<Bitmap> LoadBitmap(String dir, String fileName) throws IOException {
		// dir is ignored here, unlike B4A's LoadBitmap, which reads the file from the given
		// folder.
		try (InputStream in = BA.applicationContext.getAssets().open(fileName)) {
			return AbsObjectWrapper.ConvertToWrapper(new AbsObjectWrapper<Bitmap>(), BitmapFactory.decodeStream(in));
		}
	}

	/** Resumes the sub after the delay, on the main thread. */
	public static void Sleep(final BA ba, final BA.ResumableSub rs, int milliseconds) {
		BA.handler.postDelayed(new Runnable() {
			public void run() {
				try {
					rs.resume(ba, null);
				} catch (Exception e) {
					throw new RuntimeException(e);
				}
			}
		}, milliseconds);
	}

	public static Object LastException(BA ba) {
		return ba.sharedProcessBA.lastException;
	}
}
