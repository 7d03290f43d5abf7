// Stand-in for B4A's Msgbox helper, which no registry serves: keeps the dialog that is shown.
package anywheresoftware.b4a;

import android.app.AlertDialog;

public class Msgbox {
	public static boolean isDismissing;
	static AlertDialog shown;

	public static void dismiss(boolean onlyMsgbox) {
		if (shown != null && shown.isShowing())
			shown.dismiss();
		shown = null;
	}

	public static void show(AlertDialog dialog) {
		dismiss(true);
		shown = dialog;
		dialog.show();
	}
}
