/*
 * Draws the ring onto a canvas bound to the base panel. _designercreateview binds _cvs to that
 * panel and paints once, and _setvalue stores the value in _mvalue and paints again. Every _draw
 * starts by filling the whole surface, so nothing from an earlier value survives, and it reads the
 * panel's current size each time. _draw relies on _cvs having been bound by _designercreateview
 * first.
 */
package hjx.eside.ycgb;

import anywheresoftware.b4a.BA;

/**
 * Custom view: a ring whose arc shows a value from 0 to 100, clockwise from the top, with the value
 * written in its middle. The designer's base panel is its surface.
 */
public class circularprogressbar {
public anywheresoftware.b4a.BA ba;
public void innerInitialize(BA _ba) throws Exception {
ba = _ba;
_class_globals();
}
public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.PanelWrapper _mbase = null;
public anywheresoftware.b4a.objects.drawable.CanvasWrapper _cvs = null;
/**
 * Percent shown; the arc sweeps _mvalue * 3.6 degrees, so 100 gives a full turn and 25 a quarter.
 */
public float _mvalue = 0f;
public String  _class_globals() throws Exception{
_mbase = new anywheresoftware.b4a.objects.PanelWrapper();
_cvs = new anywheresoftware.b4a.objects.drawable.CanvasWrapper();
_mvalue = (float) (0);
return "";
}
public String  _designercreateview(Object _base,anywheresoftware.b4a.objects.LabelWrapper _lbl,anywheresoftware.b4a.objects.collections.Map _props) throws Exception{
_mbase = (anywheresoftware.b4a.objects.PanelWrapper) anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.PanelWrapper(), (anywheresoftware.b4a.BALayout)(_base));
_cvs.Initialize((android.view.View)(_mbase.getObject()));
_draw();
return "";
}
public String  _draw() throws Exception{
float _cx = 0f;
float _cy = 0f;
float _r = 0f;
float _stroke = 0f;
anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper _p = null;
_cvs.DrawColor(((int)0xff263238));
_cx = (float) (_mbase.getWidth()/(double)2);
_cy = (float) (_mbase.getHeight()/(double)2);
// The radius is the smaller half-side: a 200 x 100 panel gives cx 100, cy 50 and r 50.
_r = _cx;
if (_cy<_r) { 
_r = _cy;
 };
// The stroke is a fifth of that radius, and the ring's centre line is pulled in by it: r 50 gives
// stroke 10 and r 40, so the stroke's outer edge at 45 stays inside the panel.
_stroke = (float) (_r*0.2);
_r = (float) (_r-_stroke);
// The track is the whole ring; the arc is the same ring clipped to a slice of value * 3.6 degrees.
_cvs.DrawCircle(_cx,_cy,_r,((int)0xff546e7a),anywheresoftware.b4a.keywords.Common.False,_stroke);
_p = new anywheresoftware.b4a.objects.drawable.CanvasWrapper.PathWrapper();
// The clip wedge reaches r + stroke, past the stroke's outer edge, so the full stroke width shows;
// it starts at -90 (the top) and a value of 50 sweeps 180 degrees.
_p.InitializeArc(_cx,_cy,(float) (_r+_stroke),(float) (-90),(float) (_mvalue*3.6));
_cvs.ClipPath(_p);
_cvs.DrawCircle(_cx,_cy,_r,((int)0xff4caf50),anywheresoftware.b4a.keywords.Common.False,_stroke);
// Without RemoveClip the text drawn next would be cut to the wedge.
_cvs.RemoveClip();
// At most 0 fraction digits gives a whole number, so 42.6 shows as 43%; the baseline sits 0.2 r
// below the centre and the text size is half of r.
_cvs.DrawText(ba,anywheresoftware.b4a.keywords.Common.NumberFormat(_mvalue,(int) (1),(int) (0))+"%",_cx,(float) (_cy+_r*0.2),android.graphics.Typeface.DEFAULT,(float) (_r*0.5),((int)0xffeceff1),android.graphics.Paint.Align.CENTER);
// Asks the panel to repaint, so the canvas drawing appears on screen.
_mbase.Invalidate();
return "";
}
public String  _initialize(anywheresoftware.b4a.BA _ba,Object _callback,String _eventname) throws Exception{
innerInitialize(_ba);
return "";
}
public String  _setvalue(float _v) throws Exception{
_mvalue = _v;
_draw();
return "";
}
}
