/*
 * Lays out the video-mode screen for the given width and height. It first applies one proportional
 * scale to every view in the map, then overwrites the left, top, width and height of each named
 * view with a fraction of the full width or height. Each box is given as a start and an end
 * fraction, and the size is taken as their difference. Every key looked up must be in the map,
 * because the result of each lookup is used without a null check.
 */
package hjx.eside.ycgb.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_frmvideomode{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
// The scale rate is set before scaleAll runs so that scaling uses it. Scaling then happens before
// any explicit setLeft, setTop, setWidth or setHeight call, so the values set below are the last
// ones written for these views.
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
// Each size is the end fraction minus the start fraction, computed in double and then truncated.
// Take width 333: left is (int)66.6, which is 66, and width is (int)(166.5 - 66.6), which is 99,
// so the right edge falls at 165 rather than (int)166.5 = 166. Neighbouring views can therefore be
// a pixel apart instead of touching.
views.get("btnvideomode").vw.setLeft((int)(0.2d *width));
views.get("btnvideomode").vw.setWidth((int)((0.5d *width) - (0.2d *width)));
// Both buttons share the band from 0.08 to 0.14 of the height and split 0.2 to 0.8 of the width at
// 0.5.
views.get("btnvideomode").vw.setTop((int)(0.08d *height));
views.get("btnvideomode").vw.setHeight((int)((0.14d *height) - (0.08d *height)));
views.get("btndelaytakephoto").vw.setLeft((int)(0.5d *width));
views.get("btndelaytakephoto").vw.setWidth((int)((0.8d *width) - (0.5d *width)));
views.get("btndelaytakephoto").vw.setTop((int)(0.08d *height));
views.get("btndelaytakephoto").vw.setHeight((int)((0.14d *height) - (0.08d *height)));
// label1 and labpower share the band from 0.2 to 0.26 of the height, with progressbar1 directly
// below them from 0.26 to 0.3.
views.get("label1").vw.setLeft((int)(0.1d *width));
views.get("label1").vw.setWidth((int)((0.25d *width) - (0.1d *width)));
views.get("label1").vw.setTop((int)(0.2d *height));
views.get("label1").vw.setHeight((int)((0.26d *height) - (0.2d *height)));
views.get("labpower").vw.setLeft((int)(0.25d *width));
views.get("labpower").vw.setWidth((int)((0.7d *width) - (0.25d *width)));
views.get("labpower").vw.setTop((int)(0.2d *height));
views.get("labpower").vw.setHeight((int)((0.26d *height) - (0.2d *height)));
views.get("progressbar1").vw.setLeft((int)(0.1d *width));
views.get("progressbar1").vw.setWidth((int)((0.9d *width) - (0.1d *width)));
views.get("progressbar1").vw.setTop((int)(0.26d *height));
views.get("progressbar1").vw.setHeight((int)((0.3d *height) - (0.26d *height)));
views.get("label3").vw.setLeft((int)(0.1d *width));
views.get("label3").vw.setWidth((int)((0.25d *width) - (0.1d *width)));
views.get("label3").vw.setTop((int)(0.3d *height));
views.get("label3").vw.setHeight((int)((0.36d *height) - (0.3d *height)));
views.get("panel1").vw.setLeft((int)(0.25d *width));
views.get("panel1").vw.setWidth((int)((0.42d *width) - (0.25d *width)));
views.get("panel1").vw.setTop((int)(0.31d *height));
views.get("panel1").vw.setHeight((int)((0.35d *height) - (0.31d *height)));
// labspeed starts at 0 on both axes, above every other view here, and covers 0.02 to 0.18 of the
// width by 0.04 of the height.
views.get("labspeed").vw.setLeft((int)(0.02d *width));
views.get("labspeed").vw.setWidth((int)((0.18d *width) - (0.02d *width)));
views.get("labspeed").vw.setTop((int)(0d *height));
views.get("labspeed").vw.setHeight((int)((0.04d *height) - (0d *height)));
views.get("label5").vw.setLeft((int)(0.45d *width));
views.get("label5").vw.setWidth((int)((0.8d *width) - (0.45d *width)));
views.get("label5").vw.setTop((int)(0.3d *height));
views.get("label5").vw.setHeight((int)((0.36d *height) - (0.3d *height)));
views.get("seekbar1").vw.setLeft((int)(0.08d *width));
views.get("seekbar1").vw.setWidth((int)((0.92d *width) - (0.08d *width)));
views.get("seekbar1").vw.setTop((int)(0.36d *height));
views.get("seekbar1").vw.setHeight((int)((0.42d *height) - (0.36d *height)));
views.get("labtitle").vw.setLeft((int)(0.1d *width));
views.get("labtitle").vw.setWidth((int)((0.9d *width) - (0.1d *width)));
views.get("labtitle").vw.setTop((int)(0.45d *height));
views.get("labtitle").vw.setHeight((int)((0.55d *height) - (0.45d *height)));
// Each of the six paltool panels is 0.3 of the width by 0.2 of the height. There are three
// columns, starting at 0.02, 0.35 and 0.68, which leaves 0.03 between them. There are two rows,
// starting at 0.6 and 0.8, and the second row ends at the full height.
views.get("paltool1").vw.setLeft((int)(0.02d *width));
views.get("paltool1").vw.setWidth((int)((0.32d *width) - (0.02d *width)));
views.get("paltool1").vw.setTop((int)(0.6d *height));
views.get("paltool1").vw.setHeight((int)((0.8d *height) - (0.6d *height)));
views.get("paltool1_btn").vw.setLeft((int)(0.04d *width));
views.get("paltool1_btn").vw.setWidth((int)((0.26d *width) - (0.04d *width)));
views.get("paltool1_btn").vw.setTop((int)(0.02d *height));
views.get("paltool1_btn").vw.setHeight((int)((0.14d *height) - (0.02d *height)));
views.get("paltool1_lab").vw.setLeft((int)(0d *width));
views.get("paltool1_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool1_lab").vw.setTop((int)(0.14d *height));
views.get("paltool1_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
views.get("paltool2").vw.setLeft((int)(0.35d *width));
views.get("paltool2").vw.setWidth((int)((0.65d *width) - (0.35d *width)));
views.get("paltool2").vw.setTop((int)(0.6d *height));
views.get("paltool2").vw.setHeight((int)((0.8d *height) - (0.6d *height)));
views.get("paltool2_btn").vw.setLeft((int)(0.02d *width));
views.get("paltool2_btn").vw.setWidth((int)((0.28d *width) - (0.02d *width)));
views.get("paltool2_btn").vw.setTop((int)(0d *height));
views.get("paltool2_btn").vw.setHeight((int)((0.14d *height) - (0d *height)));
views.get("paltool2_lab").vw.setLeft((int)(0d *width));
views.get("paltool2_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool2_lab").vw.setTop((int)(0.14d *height));
views.get("paltool2_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
views.get("paltool3").vw.setLeft((int)(0.68d *width));
views.get("paltool3").vw.setWidth((int)((0.98d *width) - (0.68d *width)));
views.get("paltool3").vw.setTop((int)(0.6d *height));
views.get("paltool3").vw.setHeight((int)((0.8d *height) - (0.6d *height)));
views.get("paltool3_btn").vw.setLeft((int)(0.04d *width));
views.get("paltool3_btn").vw.setWidth((int)((0.26d *width) - (0.04d *width)));
views.get("paltool3_btn").vw.setTop((int)(0.02d *height));
views.get("paltool3_btn").vw.setHeight((int)((0.14d *height) - (0.02d *height)));
views.get("paltool3_lab").vw.setLeft((int)(0d *width));
views.get("paltool3_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool3_lab").vw.setTop((int)(0.14d *height));
views.get("paltool3_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
views.get("paltool4").vw.setLeft((int)(0.02d *width));
views.get("paltool4").vw.setWidth((int)((0.32d *width) - (0.02d *width)));
views.get("paltool4").vw.setTop((int)(0.8d *height));
views.get("paltool4").vw.setHeight((int)((1d *height) - (0.8d *height)));
// The buttons in the second row are narrower, at 0.1 to 0.2 of the width, and lower, at 0.08 to
// 0.14 of the height, than the 0.22 to 0.26 wide buttons in the first row.
views.get("paltool4_btn").vw.setLeft((int)(0.1d *width));
views.get("paltool4_btn").vw.setWidth((int)((0.2d *width) - (0.1d *width)));
views.get("paltool4_btn").vw.setTop((int)(0.08d *height));
views.get("paltool4_btn").vw.setHeight((int)((0.14d *height) - (0.08d *height)));
views.get("paltool4_lab").vw.setLeft((int)(0d *width));
views.get("paltool4_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool4_lab").vw.setTop((int)(0.14d *height));
views.get("paltool4_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
views.get("paltool5").vw.setLeft((int)(0.35d *width));
views.get("paltool5").vw.setWidth((int)((0.65d *width) - (0.35d *width)));
views.get("paltool5").vw.setTop((int)(0.8d *height));
views.get("paltool5").vw.setHeight((int)((1d *height) - (0.8d *height)));
views.get("paltool5_btn").vw.setLeft((int)(0.1d *width));
views.get("paltool5_btn").vw.setWidth((int)((0.2d *width) - (0.1d *width)));
views.get("paltool5_btn").vw.setTop((int)(0.08d *height));
views.get("paltool5_btn").vw.setHeight((int)((0.14d *height) - (0.08d *height)));
views.get("paltool5_lab").vw.setLeft((int)(0d *width));
views.get("paltool5_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool5_lab").vw.setTop((int)(0.14d *height));
views.get("paltool5_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
views.get("paltool6").vw.setLeft((int)(0.68d *width));
views.get("paltool6").vw.setWidth((int)((0.98d *width) - (0.68d *width)));
views.get("paltool6").vw.setTop((int)(0.8d *height));
views.get("paltool6").vw.setHeight((int)((1d *height) - (0.8d *height)));
views.get("paltool6_btn").vw.setLeft((int)(0.1d *width));
views.get("paltool6_btn").vw.setWidth((int)((0.2d *width) - (0.1d *width)));
views.get("paltool6_btn").vw.setTop((int)(0.08d *height));
views.get("paltool6_btn").vw.setHeight((int)((0.14d *height) - (0.08d *height)));
views.get("paltool6_lab").vw.setLeft((int)(0d *width));
views.get("paltool6_lab").vw.setWidth((int)((0.3d *width) - (0d *width)));
views.get("paltool6_lab").vw.setTop((int)(0.14d *height));
views.get("paltool6_lab").vw.setHeight((int)((0.2d *height) - (0.14d *height)));
}
}
