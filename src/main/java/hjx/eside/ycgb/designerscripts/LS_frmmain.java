/*
 * Lays out the main screen by placing each named view at fixed fractions of the given width and
 * height. LS_general first applies the library's scaling and then sets left, top, width and height
 * view by view, so those explicit values are the ones left in place. Every key looked up must
 * exist in the map, because a missing name returns null and the .vw access fails.
 */
package hjx.eside.ycgb.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmmain{

public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// Scaling happens first; the position and size calls below replace its results for each view they
// name.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("labtitle").vw.setLeft((int)((0 * width)));
views.get("labtitle").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("labtitle").vw.setTop((int)((0 * height)));
views.get("labtitle").vw.setHeight((int)((0.08 * height)-(0 * height)));
views.get("panel4").vw.setLeft((int)((0 * width)));
views.get("panel4").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("panel4").vw.setTop((int)((0.08 * height)));
views.get("panel4").vw.setHeight((int)((0.12 * height)-(0.08 * height)));
views.get("label2").vw.setLeft((int)((0 * width)));
views.get("label2").vw.setWidth((int)((0.1 * width)-(0 * width)));
views.get("label2").vw.setTop((int)((0 * height)));
views.get("label2").vw.setHeight((int)((0.04 * height)-(0 * height)));
views.get("label3").vw.setLeft((int)((0.1 * width)));
views.get("label3").vw.setWidth((int)((0.5 * width)-(0.1 * width)));
views.get("label3").vw.setTop((int)((0 * height)));
views.get("label3").vw.setHeight((int)((0.04 * height)-(0 * height)));
views.get("label4").vw.setLeft((int)((0.5 * width)));
views.get("label4").vw.setWidth((int)((0.7 * width)-(0.5 * width)));
views.get("label4").vw.setTop((int)((0 * height)));
views.get("label4").vw.setHeight((int)((0.04 * height)-(0 * height)));
views.get("label5").vw.setLeft((int)((0.7 * width)));
views.get("label5").vw.setWidth((int)((0.85 * width)-(0.7 * width)));
views.get("label5").vw.setTop((int)((0 * height)));
views.get("label5").vw.setHeight((int)((0.04 * height)-(0 * height)));
// The scroll view fills 0.12–0.88 of the height. label1 then takes the 0.04 band beneath it, and
// the button row takes the rest.
views.get("scrollview1").vw.setLeft((int)((0 * width)));
views.get("scrollview1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("scrollview1").vw.setTop((int)((0.12 * height)));
views.get("scrollview1").vw.setHeight((int)((0.88 * height)-(0.12 * height)));
views.get("label1").vw.setLeft((int)((0 * width)));
views.get("label1").vw.setWidth((int)((1 * width)-(0 * width)));
views.get("label1").vw.setTop((int)((0.88 * height)));
views.get("label1").vw.setHeight((int)((0.92 * height)-(0.88 * height)));
// Four equal quarter-width buttons fill the 0.92–1 band. Width and left are truncated separately,
// so with an odd width such as 1081 the edges can drift by a pixel: the first button is
// (int)(270.25) = 270 wide.
views.get("button1").vw.setLeft((int)((0 * width)));
views.get("button1").vw.setWidth((int)((0.25 * width)-(0 * width)));
views.get("button1").vw.setTop((int)((0.92 * height)));
views.get("button1").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button2").vw.setLeft((int)((0.25 * width)));
views.get("button2").vw.setWidth((int)((0.5 * width)-(0.25 * width)));
views.get("button2").vw.setTop((int)((0.92 * height)));
views.get("button2").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button3").vw.setLeft((int)((0.5 * width)));
views.get("button3").vw.setWidth((int)((0.75 * width)-(0.5 * width)));
views.get("button3").vw.setTop((int)((0.92 * height)));
views.get("button3").vw.setHeight((int)((1 * height)-(0.92 * height)));
views.get("button4").vw.setLeft((int)((0.75 * width)));
views.get("button4").vw.setWidth((int)((1 * width)-(0.75 * width)));
views.get("button4").vw.setTop((int)((0.92 * height)));
views.get("button4").vw.setHeight((int)((1 * height)-(0.92 * height)));
// button7, button8 and button9 form one row (0.6–0.72) with gaps of 0.05 between them. With width
// 720, button8 starts at 252 and is (int)(468−252) = 216 wide.
views.get("button7").vw.setLeft((int)((0 * width)));
views.get("button7").vw.setWidth((int)((0.3 * width)-(0 * width)));
views.get("button7").vw.setTop((int)((0.6 * height)));
views.get("button7").vw.setHeight((int)((0.72 * height)-(0.6 * height)));
views.get("button8").vw.setLeft((int)((0.35 * width)));
views.get("button8").vw.setWidth((int)((0.65 * width)-(0.35 * width)));
views.get("button8").vw.setTop((int)((0.6 * height)));
views.get("button8").vw.setHeight((int)((0.72 * height)-(0.6 * height)));
views.get("button9").vw.setLeft((int)((0.7 * width)));
views.get("button9").vw.setWidth((int)((1 * width)-(0.7 * width)));
views.get("button9").vw.setTop((int)((0.6 * height)));
views.get("button9").vw.setHeight((int)((0.72 * height)-(0.6 * height)));
// button5, button6 and button10 form a second row at 0.8–0.88 with narrower columns. This row ends
// exactly where label1 begins, so it shares an edge with label1 without overlapping it.
views.get("button5").vw.setLeft((int)((0.05 * width)));
views.get("button5").vw.setWidth((int)((0.35 * width)-(0.05 * width)));
views.get("button5").vw.setTop((int)((0.8 * height)));
views.get("button5").vw.setHeight((int)((0.88 * height)-(0.8 * height)));
views.get("button6").vw.setLeft((int)((0.4 * width)));
views.get("button6").vw.setWidth((int)((0.65 * width)-(0.4 * width)));
views.get("button6").vw.setTop((int)((0.8 * height)));
views.get("button6").vw.setHeight((int)((0.88 * height)-(0.8 * height)));
views.get("button10").vw.setLeft((int)((0.7 * width)));
views.get("button10").vw.setWidth((int)((0.95 * width)-(0.7 * width)));
views.get("button10").vw.setTop((int)((0.8 * height)));
views.get("button10").vw.setHeight((int)((0.88 * height)-(0.8 * height)));
}
}
