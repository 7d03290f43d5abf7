// Stand-in for B4A's ViewWrapper, which no registry serves: a view's bounds (its BALayout layout
// params), visibility, enabled state and background.
package anywheresoftware.b4a.objects;

import android.graphics.drawable.Drawable;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BALayout;

public class ViewWrapper<T extends View> extends AbsObjectWrapper<T> {
	public static int lastId;

	private BALayout.LayoutParams lp() {
		return (BALayout.LayoutParams) getObject().getLayoutParams();
	}

	private void relayout() {
		getObject().requestLayout();
	}

	public int getLeft() {
		return lp().left;
	}

	public void setLeft(int left) {
		lp().left = left;
		relayout();
	}

	public int getTop() {
		return lp().top;
	}

	public void setTop(int top) {
		lp().top = top;
		relayout();
	}

	public int getWidth() {
		return lp().width;
	}

	public void setWidth(int width) {
		lp().width = width;
		relayout();
	}

	public int getHeight() {
		return lp().height;
	}

	public void setHeight(int height) {
		lp().height = height;
		relayout();
	}

	public boolean getVisible() {
		return getObject().getVisibility() == View.VISIBLE;
	}

	public void setVisible(boolean visible) {
		getObject().setVisibility(visible ? View.VISIBLE : View.GONE);
	}

	public void setEnabled(boolean enabled) {
		getObject().setEnabled(enabled);
	}

	public void setBackground(Drawable drawable) {
		getObject().setBackground(drawable);
	}

	public void Invalidate() {
		getObject().invalidate();
	}
}
