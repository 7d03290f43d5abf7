// Stand-in for B4A's layout loader, which no registry serves: inflates res/layout/<name>.xml into
// the module's panel, binds each view (android:tag = designer name) to the module's field _<name>
// and to its subs, then runs designerscripts.LS_<name>.LS_general.
package anywheresoftware.b4a.keywords;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;
import android.widget.TextView;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.LabelWrapper;
import anywheresoftware.b4a.objects.ViewWrapper;
import anywheresoftware.b4a.objects.collections.Map;

public class LayoutBuilder {
	private static int width, height;
	private static double autoScale = 1;

	public static class ViewWrapperAndAnchor {
		public final ViewWrapper<View> vw = new ViewWrapper<View>();

		ViewWrapperAndAnchor(View view) {
			vw.setObject(view);
		}
	}

	public static void loadLayout(String name, final BA ba, BALayout parent) throws Exception {
		Context c = ba.context;
		String file = name.toLowerCase(BA.cul);
		// Reads an Android XML layout, unlike B4A's LoadLayout, which reads the designer's .bal
		// file.
		ViewGroup root = (ViewGroup) LayoutInflater.from(c).inflate(
				c.getResources().getIdentifier(file, "layout", c.getPackageName()), parent, false);
		parent.setBackground(root.getBackground());
		while (root.getChildCount() > 0) {
			View v = root.getChildAt(0);
			root.removeViewAt(0);
			parent.addView(v);
		}
		LinkedHashMap<String, ViewWrapperAndAnchor> views = new LinkedHashMap<String, ViewWrapperAndAnchor>();
		collect(parent, views);
		ArrayList<Object[]> customViews = new ArrayList<Object[]>();
		for (java.util.Map.Entry<String, ViewWrapperAndAnchor> e : views.entrySet())
			bind(ba, e.getKey(), e.getValue().vw.getObject(), customViews);
		width = parent.getWidth();
		height = parent.getHeight();
		Class.forName(c.getPackageName() + ".designerscripts.LS_" + file)
				.getMethod("LS_general", LinkedHashMap.class, int.class, int.class, float.class)
				.invoke(null, views, width, height, BALayout.getDeviceScale());
		for (Object[] cv : customViews) {
			Object view = cv[0];
			view.getClass().getMethod("_initialize", BA.class, Object.class, String.class).invoke(view, ba, ba.activity, cv[1]);
			LabelWrapper lbl = new LabelWrapper();
			lbl.setObject(new TextView(c));
			// The label is a new blank TextView and the property map is empty, unlike B4A, which
			// passes the designer's label and custom properties.
			view.getClass().getMethod("_designercreateview", Object.class, LabelWrapper.class, Map.class)
					.invoke(view, cv[2], lbl, new Map());
		}
		if (ba.subExists("activity_touch"))
			parent.setOnTouchListener((v, e) -> {
				ba.raiseEvent(v, "activity_touch", e.getAction(), e.getX(), e.getY());
				return true;
			});
	}

	private static void collect(ViewGroup group, LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (int i = 0; i < group.getChildCount(); i++) {
			View v = group.getChildAt(i);
			if (v.getTag() != null)
				views.put(v.getTag().toString().toLowerCase(BA.cul), new ViewWrapperAndAnchor(v));
			if (v instanceof BALayout)
				collect((ViewGroup) v, views);
		}
	}

	/** Sets the module's field _name to the view and hands its events to the module's subs. */
	private static void bind(final BA ba, final String name, View view, ArrayList<Object[]> customViews) throws Exception {
		Field f;
		try {
			f = ba.activity.getClass().getField("_" + name);
		} catch (NoSuchFieldException e) {
			f = null;
		}
		if (f != null) {
			Object value = f.get(ba.activity);
			if (value == null) {
				value = f.getType().getDeclaredConstructor().newInstance();
				f.set(ba.activity, value);
			}
			if (value instanceof AbsObjectWrapper)
				((AbsObjectWrapper<?>) value).setObject(view);
			else
				customViews.add(new Object[] {value, name, view});
		}
		if (ba.subExists(name + "_click"))
			view.setOnClickListener(v -> ba.raiseEvent(v, name + "_click"));
		if (view instanceof SeekBar && ba.subExists(name + "_valuechanged"))
			((SeekBar) view).setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
				public void onProgressChanged(SeekBar s, int value, boolean fromUser) {
					ba.raiseEvent(s, name + "_valuechanged", value, fromUser);
				}

				public void onStartTrackingTouch(SeekBar s) {
				}

				public void onStopTrackingTouch(SeekBar s) {
				}
			});
	}

	/** B4A's auto-scale: 1 + rate * ((width + height) / (320dip + 480dip) - 1). */
	public static void setScaleRate(double rate) {
		autoScale = 1 + rate * ((width + height) / ((320 + 480) * BALayout.getDeviceScale()) - 1);
	}

	public static void scaleAll(LinkedHashMap<String, ViewWrapperAndAnchor> views) {
		for (ViewWrapperAndAnchor a : views.values()) {
			ViewWrapper<View> vw = a.vw;
			vw.setLeft((int) (vw.getLeft() * autoScale));
			vw.setTop((int) (vw.getTop() * autoScale));
			if (vw.getWidth() > 0)
				vw.setWidth((int) (vw.getWidth() * autoScale));
			if (vw.getHeight() > 0)
				vw.setHeight((int) (vw.getHeight() * autoScale));
			if (vw.getObject() instanceof TextView) {
				TextView t = (TextView) vw.getObject();
				t.setTextSize(android.util.TypedValue.COMPLEX_UNIT_PX, (float) (t.getTextSize() * autoScale));
			}
		}
	}
}
