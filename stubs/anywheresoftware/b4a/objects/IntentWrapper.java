// Stand-in for B4A's Intent object, which no registry serves.
package anywheresoftware.b4a.objects;

import android.content.Intent;
import android.net.Uri;

import anywheresoftware.b4a.AbsObjectWrapper;

public class IntentWrapper extends AbsObjectWrapper<Intent> {
	public void Initialize(String action, String uri) {
		setObject(uri.length() == 0 ? new Intent(action) : new Intent(action, Uri.parse(uri)));
	}
}
