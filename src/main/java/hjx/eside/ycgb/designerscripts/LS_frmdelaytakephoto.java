/*
 * Lays out one screen by giving each named view explicit pixel bounds worked out from the width
 * and height passed in. It first sets a scale rate of 0.3 and runs LayoutBuilder.scaleAll over the
 * whole map. It then looks up each view by its string key and sets its left, width, top and
 * height, in that order. Every edge is a fraction of width or height, and each size is the right
 * (or bottom) fraction minus the left (or top) fraction, truncated to int. Each call recomputes
 * every bound from the current arguments, and every key used below must be present in the map.
 */
package hjx.eside.ycgb.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

import java.util.LinkedHashMap;

public class LS_frmdelaytakephoto {

// Positions and sizes are fractions of the available width and height.
public static void LS_general(LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The rate is set before scaleAll runs, so any rate that scaleAll reads is already 0.3 when it
// does.
LayoutBuilder.setScaleRate(0.3);
// The explicit bounds below run after scaleAll, so for every view named here they replace whatever
// left, top, width or height scaleAll may have set.
LayoutBuilder.scaleAll(views);
// A missing key makes views.get return null, and reading vw then throws NullPointerException.
// Every name below must therefore exist in the layout's map, spelled exactly as written.
views.get("btnvideomode").vw.setLeft((int)((0) + width * (0.2d)));
// Width is computed as right edge minus left edge in double and truncated only once, so the right
// edge can land one pixel short of (int)(0.5*width). With width 999: left = (int)199.8 = 199,
// width = (int)(499.5 - 199.8) = 299, right edge = 498. With width 1000: left 200, width 300, top
// at height 2000 = 160, height 120.
views.get("btnvideomode").vw.setWidth((int)((0.5d*width) - ((0) + width * (0.2d))));
views.get("btnvideomode").vw.setTop((int)((0) + height * (0.08d)));
views.get("btnvideomode").vw.setHeight((int)((0.14d*height) - ((0) + height * (0.08d))));
// This button starts exactly where btnvideomode's right fraction ends (0.5). The two form a pair
// that splits 20–80% of the width between the same 8–14% height band.
views.get("btndelaytakephoto").vw.setLeft((int)((0.5d*width)));
views.get("btndelaytakephoto").vw.setWidth((int)((0.8d*width) - ((0.5d*width))));
views.get("btndelaytakephoto").vw.setTop((int)((0) + height * (0.08d)));
views.get("btndelaytakephoto").vw.setHeight((int)((0.14d*height) - ((0) + height * (0.08d))));
// labpower (25–70% of width) and label1 (10–25%) share the 20–26% height row. label1's right
// fraction equals labpower's left fraction, so they sit edge to edge.
views.get("labpower").vw.setLeft((int)((0.25d*width)));
views.get("labpower").vw.setWidth((int)((0.7d*width) - ((0.25d*width))));
views.get("labpower").vw.setTop((int)((0) + height * (0.2d)));
views.get("labpower").vw.setHeight((int)((0.26d*height) - ((0) + height * (0.2d))));
views.get("label1").vw.setLeft((int)((0) + width * (0.1d)));
views.get("label1").vw.setWidth((int)((0.25d*width) - ((0) + width * (0.1d))));
views.get("label1").vw.setTop((int)((0) + height * (0.2d)));
views.get("label1").vw.setHeight((int)((0.26d*height) - ((0) + height * (0.2d))));
// The bar spans 10–90% of the width in a thin 26–30% band, between the row above and the rows
// below.
views.get("progressbar1").vw.setLeft((int)((0) + width * (0.1d)));
views.get("progressbar1").vw.setWidth((int)((0.9d*width) - ((0) + width * (0.1d))));
views.get("progressbar1").vw.setTop((int)((0) + height * (0.26d)));
views.get("progressbar1").vw.setHeight((int)((0.3d*height) - ((0) + height * (0.26d))));
// This row, like the 42–48%, 50–56% and 92–98% rows, pairs a label at the left with a second label
// from 50–70% of the width and a panel from 70–90%.
views.get("label3").vw.setLeft((int)((0) + width * (0.1d)));
views.get("label3").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.1d))));
views.get("label3").vw.setTop((int)((0) + height * (0.3d)));
views.get("label3").vw.setHeight((int)((0.36d*height) - ((0) + height * (0.3d))));
views.get("label5").vw.setLeft((int)((0.5d*width)));
views.get("label5").vw.setWidth((int)((0.7d*width) - ((0.5d*width))));
views.get("label5").vw.setTop((int)((0) + height * (0.3d)));
views.get("label5").vw.setHeight((int)((0.36d*height) - ((0) + height * (0.3d))));
// The panel is inset one percent of height at top and bottom (31–35% against the row's 30–36%), so
// at height 2000 it is 80 pixels tall inside a 120-pixel row.
views.get("panel1").vw.setLeft((int)((0.7d*width)));
views.get("panel1").vw.setWidth((int)((0.9d*width) - ((0.7d*width))));
views.get("panel1").vw.setTop((int)((0) + height * (0.31d)));
views.get("panel1").vw.setHeight((int)((0.35d*height) - ((0) + height * (0.31d))));
// labstep, labintervaltime, labintervalspeed and labkmtime all get the same box: 2–18% of width
// and 0–4% of height. Each is placed right after one of panel1–panel4.
views.get("labstep").vw.setLeft((int)((0) + width * (0.02d)));
views.get("labstep").vw.setWidth((int)((0.18d*width) - ((0) + width * (0.02d))));
views.get("labstep").vw.setTop((int)((0) + height * (0)));
views.get("labstep").vw.setHeight((int)((0.04d*height) - ((0) + height * (0))));
views.get("seekbar1").vw.setLeft((int)((0) + width * (0.08d)));
views.get("seekbar1").vw.setWidth((int)((0.92d*width) - ((0) + width * (0.08d))));
views.get("seekbar1").vw.setTop((int)((0) + height * (0.36d)));
views.get("seekbar1").vw.setHeight((int)((0.42d*height) - ((0) + height * (0.36d))));
// This is the second label/label/panel row, at 42–48% of height, with the same column fractions as
// the 30–36% row.
views.get("label2").vw.setLeft((int)((0) + width * (0.1d)));
views.get("label2").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.1d))));
views.get("label2").vw.setTop((int)((0) + height * (0.42d)));
views.get("label2").vw.setHeight((int)((0.48d*height) - ((0) + height * (0.42d))));
views.get("label6").vw.setLeft((int)((0.5d*width)));
views.get("label6").vw.setWidth((int)((0.7d*width) - ((0.5d*width))));
views.get("label6").vw.setTop((int)((0) + height * (0.42d)));
views.get("label6").vw.setHeight((int)((0.48d*height) - ((0) + height * (0.42d))));
// The top inset is one percent here as well: 43–47% inside the 42–48% row.
views.get("panel2").vw.setLeft((int)((0.7d*width)));
views.get("panel2").vw.setWidth((int)((0.9d*width) - ((0.7d*width))));
views.get("panel2").vw.setTop((int)((0) + height * (0.43d)));
views.get("panel2").vw.setHeight((int)((0.47d*height) - ((0) + height * (0.43d))));
// These fractions are identical to labstep's, so both views get the same pixel bounds for a given
// width and height.
views.get("labintervaltime").vw.setLeft((int)((0) + width * (0.02d)));
views.get("labintervaltime").vw.setWidth((int)((0.18d*width) - ((0) + width * (0.02d))));
views.get("labintervaltime").vw.setTop((int)((0) + height * (0)));
views.get("labintervaltime").vw.setHeight((int)((0.04d*height) - ((0) + height * (0))));
// The third row starts exactly at half height. At height 2000 it runs from pixel 1000 and is 120
// pixels tall.
views.get("label7").vw.setLeft((int)((0) + width * (0.1d)));
views.get("label7").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.1d))));
views.get("label7").vw.setTop((int)((0.5d*height)));
views.get("label7").vw.setHeight((int)((0.56d*height) - ((0.5d*height))));
views.get("label9").vw.setLeft((int)((0.5d*width)));
views.get("label9").vw.setWidth((int)((0.7d*width) - ((0.5d*width))));
views.get("label9").vw.setTop((int)((0.5d*height)));
views.get("label9").vw.setHeight((int)((0.56d*height) - ((0.5d*height))));
views.get("panel3").vw.setLeft((int)((0.7d*width)));
views.get("panel3").vw.setWidth((int)((0.9d*width) - ((0.7d*width))));
views.get("panel3").vw.setTop((int)((0) + height * (0.51d)));
views.get("panel3").vw.setHeight((int)((0.55d*height) - ((0) + height * (0.51d))));
// This is the same 2–18% by 0–4% box used by labstep and labintervaltime.
views.get("labintervalspeed").vw.setLeft((int)((0) + width * (0.02d)));
views.get("labintervalspeed").vw.setWidth((int)((0.18d*width) - ((0) + width * (0.02d))));
views.get("labintervalspeed").vw.setTop((int)((0) + height * (0)));
views.get("labintervalspeed").vw.setHeight((int)((0.04d*height) - ((0) + height * (0))));
// The title band is only 3% of the height (55–58%). It sits just above the circular progress bar
// and the label pairs, which start at 58%.
views.get("labtitle").vw.setLeft((int)((0) + width * (0.1d)));
views.get("labtitle").vw.setWidth((int)((0.9d*width) - ((0) + width * (0.1d))));
views.get("labtitle").vw.setTop((int)((0.55d*height)));
views.get("labtitle").vw.setHeight((int)((0.58d*height) - ((0.55d*height))));
// The bar covers 10–36% of width and 58–72% of height. At 1000×2000 that is 260×280 pixels, so it
// is not square unless height/width equals 26/14.
views.get("circularprogressbar1").vw.setLeft((int)((0) + width * (0.1d)));
views.get("circularprogressbar1").vw.setWidth((int)((0.36d*width) - ((0) + width * (0.1d))));
views.get("circularprogressbar1").vw.setTop((int)((0) + height * (0.58d)));
views.get("circularprogressbar1").vw.setHeight((int)((0.72d*height) - ((0) + height * (0.58d))));
// These bounds (20–36% by 63–67%) fall inside circularprogressbar1's box, so the label is drawn
// over the bar's right part.
views.get("labfinishbfb").vw.setLeft((int)((0) + width * (0.2d)));
views.get("labfinishbfb").vw.setWidth((int)((0.36d*width) - ((0) + width * (0.2d))));
views.get("labfinishbfb").vw.setTop((int)((0) + height * (0.63d)));
views.get("labfinishbfb").vw.setHeight((int)((0.67d*height) - ((0) + height * (0.63d))));
// label8/labfinishnum and label11/labfinishtime form two stacked rows (58–64% and 64–70%). Each
// row has a label from 42–70% and a value view from 70–85% of the width.
views.get("label8").vw.setLeft((int)((0) + width * (0.42d)));
views.get("label8").vw.setWidth((int)((0.7d*width) - ((0) + width * (0.42d))));
views.get("label8").vw.setTop((int)((0) + height * (0.58d)));
views.get("label8").vw.setHeight((int)((0.64d*height) - ((0) + height * (0.58d))));
views.get("labfinishnum").vw.setLeft((int)((0.7d*width)));
views.get("labfinishnum").vw.setWidth((int)((0.85d*width) - ((0.7d*width))));
views.get("labfinishnum").vw.setTop((int)((0) + height * (0.58d)));
views.get("labfinishnum").vw.setHeight((int)((0.64d*height) - ((0) + height * (0.58d))));
// label11 starts at the same height fraction where label8 ends (0.64), so the two rows share an
// edge with no gap.
views.get("label11").vw.setLeft((int)((0) + width * (0.42d)));
views.get("label11").vw.setWidth((int)((0.7d*width) - ((0) + width * (0.42d))));
views.get("label11").vw.setTop((int)((0) + height * (0.64d)));
views.get("label11").vw.setHeight((int)((0.7d*height) - ((0) + height * (0.64d))));
views.get("labfinishtime").vw.setLeft((int)((0.7d*width)));
views.get("labfinishtime").vw.setWidth((int)((0.85d*width) - ((0.7d*width))));
views.get("labfinishtime").vw.setTop((int)((0) + height * (0.64d)));
views.get("labfinishtime").vw.setHeight((int)((0.7d*height) - ((0) + height * (0.64d))));
// paltool1, paltool2 and paltool3 are three 30%-wide columns at 2–32%, 35–65% and 68–98% of the
// width, all spanning 70–90% of the height.
views.get("paltool1").vw.setLeft((int)((0) + width * (0.02d)));
views.get("paltool1").vw.setWidth((int)((0.32d*width) - ((0) + width * (0.02d))));
views.get("paltool1").vw.setTop((int)((0) + height * (0.7d)));
views.get("paltool1").vw.setHeight((int)((0.9d*height) - ((0) + height * (0.7d))));
// Each paltoolN_btn gets 4–26% of width and 2–14% of height. These fractions still use the full
// width and height passed in, not the panel's own size.
views.get("paltool1_btn").vw.setLeft((int)((0) + width * (0.04d)));
views.get("paltool1_btn").vw.setWidth((int)((0.26d*width) - ((0) + width * (0.04d))));
views.get("paltool1_btn").vw.setTop((int)((0) + height * (0.02d)));
views.get("paltool1_btn").vw.setHeight((int)((0.14d*height) - ((0) + height * (0.02d))));
// The _lab spans 0–30% of width, which equals the 30% width of each paltool panel. Right below it
// sits the button band at 14–20% of height.
views.get("paltool1_lab").vw.setLeft((int)((0) + width * (0)));
views.get("paltool1_lab").vw.setWidth((int)((0.3d*width) - ((0) + width * (0))));
views.get("paltool1_lab").vw.setTop((int)((0) + height * (0.14d)));
views.get("paltool1_lab").vw.setHeight((int)((0.2d*height) - ((0) + height * (0.14d))));
// paltool2 is written with the (0.35d*width) form and paltool3 with the 0 + width*0.68d form. Both
// compute a plain fraction of width, so the two spellings give the same value.
views.get("paltool2").vw.setLeft((int)((0.35d*width)));
views.get("paltool2").vw.setWidth((int)((0.65d*width) - ((0.35d*width))));
views.get("paltool2").vw.setTop((int)((0) + height * (0.7d)));
views.get("paltool2").vw.setHeight((int)((0.9d*height) - ((0) + height * (0.7d))));
views.get("paltool2_btn").vw.setLeft((int)((0) + width * (0.04d)));
views.get("paltool2_btn").vw.setWidth((int)((0.26d*width) - ((0) + width * (0.04d))));
views.get("paltool2_btn").vw.setTop((int)((0) + height * (0.02d)));
views.get("paltool2_btn").vw.setHeight((int)((0.14d*height) - ((0) + height * (0.02d))));
views.get("paltool2_lab").vw.setLeft((int)((0) + width * (0)));
views.get("paltool2_lab").vw.setWidth((int)((0.3d*width) - ((0) + width * (0))));
views.get("paltool2_lab").vw.setTop((int)((0) + height * (0.14d)));
views.get("paltool2_lab").vw.setHeight((int)((0.2d*height) - ((0) + height * (0.14d))));
// The last column ends at 98% of width, mirroring paltool1's 2% start.
views.get("paltool3").vw.setLeft((int)((0) + width * (0.68d)));
views.get("paltool3").vw.setWidth((int)((0.98d*width) - ((0) + width * (0.68d))));
views.get("paltool3").vw.setTop((int)((0) + height * (0.7d)));
views.get("paltool3").vw.setHeight((int)((0.9d*height) - ((0) + height * (0.7d))));
views.get("paltool3_btn").vw.setLeft((int)((0) + width * (0.04d)));
views.get("paltool3_btn").vw.setWidth((int)((0.26d*width) - ((0) + width * (0.04d))));
views.get("paltool3_btn").vw.setTop((int)((0) + height * (0.02d)));
views.get("paltool3_btn").vw.setHeight((int)((0.14d*height) - ((0) + height * (0.02d))));
views.get("paltool3_lab").vw.setLeft((int)((0) + width * (0)));
views.get("paltool3_lab").vw.setWidth((int)((0.3d*width) - ((0) + width * (0))));
views.get("paltool3_lab").vw.setTop((int)((0) + height * (0.14d)));
views.get("paltool3_lab").vw.setHeight((int)((0.2d*height) - ((0) + height * (0.14d))));
// The bottom row sits at 92–98% of height. label4's right edge (0.45) meets label10's left edge,
// and panel4 is again inset to 93–97%.
views.get("label4").vw.setLeft((int)((0) + width * (0.1d)));
views.get("label4").vw.setWidth((int)((0.45d*width) - ((0) + width * (0.1d))));
views.get("label4").vw.setTop((int)((0) + height * (0.92d)));
views.get("label4").vw.setHeight((int)((0.98d*height) - ((0) + height * (0.92d))));
views.get("label10").vw.setLeft((int)((0) + width * (0.45d)));
views.get("label10").vw.setWidth((int)((0.7d*width) - ((0) + width * (0.45d))));
views.get("label10").vw.setTop((int)((0) + height * (0.92d)));
views.get("label10").vw.setHeight((int)((0.98d*height) - ((0) + height * (0.92d))));
// The panel uses the same 70–90% width columns as panel1–panel3.
views.get("panel4").vw.setLeft((int)((0.7d*width)));
views.get("panel4").vw.setWidth((int)((0.9d*width) - ((0.7d*width))));
views.get("panel4").vw.setTop((int)((0) + height * (0.93d)));
views.get("panel4").vw.setHeight((int)((0.97d*height) - ((0) + height * (0.93d))));
// labkmtime is the fourth view placed at the shared 2–18% by 0–4% box.
views.get("labkmtime").vw.setLeft((int)((0) + width * (0.02d)));
views.get("labkmtime").vw.setWidth((int)((0.18d*width) - ((0) + width * (0.02d))));
views.get("labkmtime").vw.setTop((int)((0) + height * (0)));
views.get("labkmtime").vw.setHeight((int)((0.04d*height) - ((0) + height * (0))));
// palnum spans 10–90% of width and 60–84% of height, which overlaps the progress bar, label pairs
// and tool panels above. That gives it a 0.8 × 0.24 footprint in fractions.
views.get("palnum").vw.setLeft((int)((0) + width * (0.1d)));
views.get("palnum").vw.setWidth((int)((0.9d*width) - ((0) + width * (0.1d))));
views.get("palnum").vw.setTop((int)((0.6d*height)));
views.get("palnum").vw.setHeight((int)((0.84d*height) - ((0.6d*height))));
// palnumbtn1–12 form a 4-column by 3-row grid. Columns start at 0, 0.2, 0.4 and 0.6 of width, and
// rows start at 0, 0.08 and 0.16 of height, each cell being 0.2 × 0.08. The grid's total 0.8 ×
// 0.24 matches palnum's fractional size.
views.get("palnumbtn1").vw.setLeft((int)((0) + width * (0)));
views.get("palnumbtn1").vw.setWidth((int)((0.2d*width) - ((0) + width * (0))));
views.get("palnumbtn1").vw.setTop((int)((0) + height * (0)));
views.get("palnumbtn1").vw.setHeight((int)((0.08d*height) - ((0) + height * (0))));
views.get("palnumbtn2").vw.setLeft((int)((0) + width * (0.2d)));
views.get("palnumbtn2").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.2d))));
views.get("palnumbtn2").vw.setTop((int)((0) + height * (0)));
views.get("palnumbtn2").vw.setHeight((int)((0.08d*height) - ((0) + height * (0))));
views.get("palnumbtn3").vw.setLeft((int)((0) + width * (0.4d)));
views.get("palnumbtn3").vw.setWidth((int)((0.6d*width) - ((0) + width * (0.4d))));
views.get("palnumbtn3").vw.setTop((int)((0) + height * (0)));
views.get("palnumbtn3").vw.setHeight((int)((0.08d*height) - ((0) + height * (0))));
views.get("palnumbtn4").vw.setLeft((int)((0) + width * (0.6d)));
views.get("palnumbtn4").vw.setWidth((int)((0.8d*width) - ((0) + width * (0.6d))));
views.get("palnumbtn4").vw.setTop((int)((0) + height * (0)));
views.get("palnumbtn4").vw.setHeight((int)((0.08d*height) - ((0) + height * (0))));
// The second row's tops use the 0.08d*height form for buttons 5–6 and 0 + height*0.08d for 7–8.
// Both are equal, so the row stays aligned.
views.get("palnumbtn5").vw.setLeft((int)((0) + width * (0)));
views.get("palnumbtn5").vw.setWidth((int)((0.2d*width) - ((0) + width * (0))));
views.get("palnumbtn5").vw.setTop((int)((0.08d*height)));
views.get("palnumbtn5").vw.setHeight((int)((0.16d*height) - ((0.08d*height))));
views.get("palnumbtn6").vw.setLeft((int)((0) + width * (0.2d)));
views.get("palnumbtn6").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.2d))));
views.get("palnumbtn6").vw.setTop((int)((0.08d*height)));
views.get("palnumbtn6").vw.setHeight((int)((0.16d*height) - ((0.08d*height))));
views.get("palnumbtn7").vw.setLeft((int)((0) + width * (0.4d)));
views.get("palnumbtn7").vw.setWidth((int)((0.6d*width) - ((0) + width * (0.4d))));
views.get("palnumbtn7").vw.setTop((int)((0) + height * (0.08d)));
views.get("palnumbtn7").vw.setHeight((int)((0.16d*height) - ((0) + height * (0.08d))));
views.get("palnumbtn8").vw.setLeft((int)((0) + width * (0.6d)));
views.get("palnumbtn8").vw.setWidth((int)((0.8d*width) - ((0) + width * (0.6d))));
views.get("palnumbtn8").vw.setTop((int)((0) + height * (0.08d)));
views.get("palnumbtn8").vw.setHeight((int)((0.16d*height) - ((0) + height * (0.08d))));
// The third row starts at 0.16, exactly where the second ends. At height 2000 each of the three
// rows is 160 pixels tall.
views.get("palnumbtn9").vw.setLeft((int)((0) + width * (0)));
views.get("palnumbtn9").vw.setWidth((int)((0.2d*width) - ((0) + width * (0))));
views.get("palnumbtn9").vw.setTop((int)((0) + height * (0.16d)));
views.get("palnumbtn9").vw.setHeight((int)((0.24d*height) - ((0) + height * (0.16d))));
views.get("palnumbtn10").vw.setLeft((int)((0) + width * (0.2d)));
views.get("palnumbtn10").vw.setWidth((int)((0.4d*width) - ((0) + width * (0.2d))));
views.get("palnumbtn10").vw.setTop((int)((0) + height * (0.16d)));
views.get("palnumbtn10").vw.setHeight((int)((0.24d*height) - ((0) + height * (0.16d))));
views.get("palnumbtn11").vw.setLeft((int)((0) + width * (0.4d)));
views.get("palnumbtn11").vw.setWidth((int)((0.6d*width) - ((0) + width * (0.4d))));
views.get("palnumbtn11").vw.setTop((int)((0) + height * (0.16d)));
views.get("palnumbtn11").vw.setHeight((int)((0.24d*height) - ((0) + height * (0.16d))));
// palnumbtn12 closes the grid at column 0.6–0.8, row 0.16–0.24. The last column's right edge is
// 0.8, and no button covers the remaining 0.8–1.0 of the width.
views.get("palnumbtn12").vw.setLeft((int)((0) + width * (0.6d)));
views.get("palnumbtn12").vw.setWidth((int)((0.8d*width) - ((0) + width * (0.6d))));
views.get("palnumbtn12").vw.setTop((int)((0) + height * (0.16d)));
views.get("palnumbtn12").vw.setHeight((int)((0.24d*height) - ((0) + height * (0.16d))));
}
}
