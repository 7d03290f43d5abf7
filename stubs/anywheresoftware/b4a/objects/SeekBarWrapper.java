// Stand-in for B4A's SeekBar, which no registry serves. A value set here is not the user's.
package anywheresoftware.b4a.objects;

import android.widget.SeekBar;

public class SeekBarWrapper extends ViewWrapper<SeekBar> {
	public void setValue(int value) {
		getObject().setProgress(value);
	}
}
