/*
 * Positions every view of a detail/edit screen as fixed fractions of the width and height passed
 * in, so the layout stretches to any screen size. LS_general first applies the library's scaling
 * to the whole map and then sets left, top, width and height on each named view, one view at a
 * time. Each name must be present in the map: a missing key makes get return null and the
 * following .vw access throws a NullPointerException. The explicit values are applied after
 * scaleAll, so for these four properties they are the ones left in place.
 */
package hjx.eside.ycgb.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmdetail_edit{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll runs; the absolute positions that follow replace whatever
// position and size scaleAll gave these views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each size is the right (or bottom) fraction minus the left (or top) fraction, worked out in
// double and then truncated to int. For example, with height 1920 the title height is (int)(153.6)
// = 153.
views.get("labtitle").vw.setLeft((int)((0 * width)));
views.get("labtitle").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("labtitle").vw.setTop((int)((0 * height)));
views.get("labtitle").vw.setHeight((int)((0.08 * height)-(0 * height)));
// label4 and textfield1 share the 0.08–0.14 row, and textfield1 begins exactly where label4 ends.
// With width 1080, label4 is 162 wide and textfield1 starts at 162 and is 918 wide, so together
// they fill all 1080 pixels.
views.get("label4").vw.setLeft((int)((0 * width)));
views.get("label4").vw.setWidth((int)((0.15 * width)-(0 * width)));
views.get("label4").vw.setTop((int)((0.08 * height)));
views.get("label4").vw.setHeight((int)((0.14 * height)-(0.08 * height)));
views.get("textfield1").vw.setLeft((int)((0.15 * width)));
views.get("textfield1").vw.setWidth((int)((1 * width)-(0.15 * width)));
views.get("textfield1").vw.setTop((int)((0.08 * height)));
views.get("textfield1").vw.setHeight((int)((0.14 * height)-(0.08 * height)));
views.get("panel4").vw.setLeft((int)((0 * width)));
views.get("panel4").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("panel4").vw.setTop((int)((0.14 * height)));
views.get("panel4").vw.setHeight((int)((0.18 * height)-(0.14 * height)));
// label5, label6 and label7 use top 0 and a height of 0.04*height, which equals the height of
// panel4's 0.14–0.18 band. Positions are in parent coordinates, but the fractions always come from
// the full screen size.
views.get("label5").vw.setLeft((int)((0 * width)));
views.get("label5").vw.setWidth((int)((0.2 * width)-(0 * width)));
views.get("label5").vw.setTop((int)((0 * height)));
views.get("label5").vw.setHeight((int)((0.04 * height)-(0 * height)));
views.get("label6").vw.setLeft((int)((0.2 * width)));
views.get("label6").vw.setWidth((int)((0.4 * width)-(0.2 * width)));
views.get("label6").vw.setTop((int)((0 * height)));
views.get("label6").vw.setHeight((int)((0.04 * height)-(0 * height)));
views.get("label7").vw.setLeft((int)((0.4 * width)));
views.get("label7").vw.setWidth((int)((0.6 * width)-(0.4 * width)));
views.get("label7").vw.setTop((int)((0 * height)));
views.get("label7").vw.setHeight((int)((0.04 * height)-(0 * height)));
// The scroll view takes the middle band from 0.18 to 0.72 of the height, the largest area on the
// screen.
views.get("scrollview1").vw.setLeft((int)((0 * width)));
views.get("scrollview1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("scrollview1").vw.setTop((int)((0.18 * height)));
views.get("scrollview1").vw.setHeight((int)((0.72 * height)-(0.18 * height)));
// label1 is centred across the middle fifth of the width, in the thin 0.72–0.76 band just below
// the scroll view.
views.get("label1").vw.setLeft((int)((0.4 * width)));
views.get("label1").vw.setWidth((int)((0.6 * width)-(0.4 * width)));
views.get("label1").vw.setTop((int)((0.72 * height)));
views.get("label1").vw.setHeight((int)((0.76 * height)-(0.72 * height)));
views.get("panel1").vw.setLeft((int)((0 * width)));
views.get("panel1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("panel1").vw.setTop((int)((0.76 * height)));
views.get("panel1").vw.setHeight((int)((0.92 * height)-(0.76 * height)));
// pala, palb and palc share the 0.78–0.9 row at column fractions 0.1–0.3, 0.4–0.6 and 0.7–0.9.
// laba, labb and labc each use top 0 and a height of 0.12*height, the same as the height of that
// row.
views.get("pala").vw.setLeft((int)((0.1 * width)));
views.get("pala").vw.setWidth((int)((0.3 * width)-(0.1 * width)));
views.get("pala").vw.setTop((int)((0.78 * height)));
views.get("pala").vw.setHeight((int)((0.9 * height)-(0.78 * height)));
views.get("laba").vw.setLeft((int)((0 * width)));
views.get("laba").vw.setWidth((int)((0.2 * width)-(0 * width)));
views.get("laba").vw.setTop((int)((0 * height)));
views.get("laba").vw.setHeight((int)((0.12 * height)-(0 * height)));
views.get("palb").vw.setLeft((int)((0.4 * width)));
views.get("palb").vw.setWidth((int)((0.6 * width)-(0.4 * width)));
views.get("palb").vw.setTop((int)((0.78 * height)));
views.get("palb").vw.setHeight((int)((0.9 * height)-(0.78 * height)));
views.get("labb").vw.setLeft((int)((0 * width)));
views.get("labb").vw.setWidth((int)((0.2 * width)-(0 * width)));
views.get("labb").vw.setTop((int)((0 * height)));
views.get("labb").vw.setHeight((int)((0.12 * height)-(0 * height)));
views.get("palc").vw.setLeft((int)((0.7 * width)));
views.get("palc").vw.setWidth((int)((0.9 * width)-(0.7 * width)));
views.get("palc").vw.setTop((int)((0.78 * height)));
views.get("palc").vw.setHeight((int)((0.9 * height)-(0.78 * height)));
views.get("labc").vw.setLeft((int)((0 * width)));
views.get("labc").vw.setWidth((int)((0.2 * width)-(0 * width)));
views.get("labc").vw.setTop((int)((0 * height)));
views.get("labc").vw.setHeight((int)((0.12 * height)-(0 * height)));
// Four buttons split the bottom 0.92–1 band into quarters. Because top and height are truncated
// separately, the bottom edge can fall one pixel short: with height 1920 the top is 1766 and the
// height 153, ending at 1919.
views.get("button1").vw.setLeft((int)((0 * width)));
views.get("button1").vw.setWidth((int)((0.25 * width)-(0 * width)));
views.get("button1").vw.setTop((int)((0.92 * height)));
views.get("button1").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button2").vw.setLeft((int)((0.25 * width)));
views.get("button2").vw.setWidth((int)((0.5 * width)-(0.25 * width)));
views.get("button2").vw.setTop((int)((0.92 * height)));
views.get("button2").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button4").vw.setLeft((int)((0.5 * width)));
views.get("button4").vw.setWidth((int)((0.75 * width)-(0.5 * width)));
views.get("button4").vw.setTop((int)((0.92 * height)));
views.get("button4").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button5").vw.setLeft((int)((0.75 * width)));
views.get("button5").vw.setWidth((int)((1 * width)-(0.75 * width)));
views.get("button5").vw.setTop((int)((0.92 * height)));
views.get("button5").vw.setHeight((int)((1 * height)-(0.92 * height)));
// panel2 and panel3 get the same 0.7–0.92 rectangle, which overlaps the bottom of the scroll view
// (0.7–0.72) and all of panel1. Which panel shows is decided by stacking and visibility, not by
// this method.
views.get("panel2").vw.setLeft((int)((0 * width)));
views.get("panel2").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("panel2").vw.setTop((int)((0.7 * height)));
views.get("panel2").vw.setHeight((int)((0.92 * height)-(0.7 * height)));
// label2 and button6 get the same top-right rectangle, so one is drawn over the other.
views.get("label2").vw.setLeft((int)((0.8 * width)));
views.get("label2").vw.setWidth((int)((1 * width)-(0.8 * width)));
views.get("label2").vw.setTop((int)((0 * height)));
views.get("label2").vw.setHeight((int)((0.08 * height)-(0 * height)));
views.get("button6").vw.setLeft((int)((0.8 * width)));
views.get("button6").vw.setWidth((int)((1 * width)-(0.8 * width)));
views.get("button6").vw.setTop((int)((0 * height)));
views.get("button6").vw.setHeight((int)((0.08 * height)-(0 * height)));
// listview1 runs from 0.08 to 0.22, and 0.22 is the full height of the panel2/panel3 rectangle.
views.get("listview1").vw.setLeft((int)((0 * width)));
views.get("listview1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("listview1").vw.setTop((int)((0.08 * height)));
views.get("listview1").vw.setHeight((int)((0.22 * height)-(0.08 * height)));
views.get("panel3").vw.setLeft((int)((0 * width)));
views.get("panel3").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("panel3").vw.setTop((int)((0.7 * height)));
views.get("panel3").vw.setHeight((int)((0.92 * height)-(0.7 * height)));
// label3 spans the full width of the 0.08 header strip, and button7 sits over its right fifth.
views.get("label3").vw.setLeft((int)((0 * width)));
views.get("label3").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("label3").vw.setTop((int)((0 * height)));
views.get("label3").vw.setHeight((int)((0.08 * height)-(0 * height)));
views.get("button7").vw.setLeft((int)((0.8 * width)));
views.get("button7").vw.setWidth((int)((1 * width)-(0.8 * width)));
views.get("button7").vw.setTop((int)((0 * height)));
views.get("button7").vw.setHeight((int)((0.08 * height)-(0 * height)));
views.get("seekbar1").vw.setLeft((int)((0 * width)));
views.get("seekbar1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("seekbar1").vw.setTop((int)((0.08 * height)));
views.get("seekbar1").vw.setHeight((int)((0.22 * height)-(0.08 * height)));
}
}
