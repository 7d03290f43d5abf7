// Stand-in for B4A's Canvas, which no registry serves: draws on a bitmap that it makes the view's
// background, sized as the view's layout params.
package anywheresoftware.b4a.objects.drawable;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Typeface;
import android.view.View;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class CanvasWrapper {
	private Canvas canvas;

	/**
	 * Unlike B4A, whose Canvas starts with the view's old background painted in, this stub does
	 * not draw that background onto the new bitmap, so drawing begins on a transparent one.
	 */
	public void Initialize(View target) {
		Bitmap bitmap = Bitmap.createBitmap(Math.max(1, target.getLayoutParams().width),
				Math.max(1, target.getLayoutParams().height), Bitmap.Config.ARGB_8888);
		canvas = new Canvas(bitmap);
		target.setBackground(new android.graphics.drawable.BitmapDrawable(target.getResources(), bitmap));
	}

	private static Paint paint(int color, boolean filled, float strokeWidth) {
		Paint p = new Paint(Paint.ANTI_ALIAS_FLAG);
		p.setColor(color);
		p.setStyle(filled ? Paint.Style.FILL : Paint.Style.STROKE);
		p.setStrokeWidth(strokeWidth);
		return p;
	}

	public void DrawColor(int color) {
		canvas.drawColor(color);
	}

	public void DrawCircle(float x, float y, float radius, int color, boolean filled, float strokeWidth) {
		canvas.drawCircle(x, y, radius, paint(color, filled, strokeWidth));
	}

	public void DrawText(BA ba, String text, float x, float y, Typeface typeface, float textSize, int color, Paint.Align align) {
		Paint p = paint(color, true, 0);
		p.setTypeface(typeface);
		p.setTextSize(textSize);
		p.setTextAlign(align);
		canvas.drawText(text, x, y, p);
	}

	public void ClipPath(PathWrapper path) {
		canvas.save();
		canvas.clipPath(path.getObject());
	}

	public void RemoveClip() {
		canvas.restore();
	}

	public static class PathWrapper extends AbsObjectWrapper<Path> {
		/** A pie slice: from the centre, along the circle from startingAngle through sweepAngle. */
		public void InitializeArc(float x, float y, float radius, float startingAngle, float sweepAngle) {
			Path p = new Path();
			p.moveTo(x, y);
			p.arcTo(new RectF(x - radius, y - radius, x + radius, y + radius), startingAngle, sweepAngle);
			p.close();
			setObject(p);
		}
	}
}
