// Stand-in for B4A's ProgressBar, which no registry serves.
package anywheresoftware.b4a.objects;

import android.widget.ProgressBar;

public class ProgressBarWrapper extends ViewWrapper<ProgressBar> {
	public void setProgress(int value) {
		getObject().setProgress(value);
	}
}
