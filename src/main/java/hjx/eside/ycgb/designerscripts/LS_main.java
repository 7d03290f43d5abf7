/*
 * Lays out the main screen by scaling every view in the map and then placing label1 and labconnect
 * at fixed fractions of the width and height. Each view spans 0.1 to 0.9 of the width.
 */
package hjx.eside.ycgb.designerscripts;

import anywheresoftware.b4a.keywords.LayoutBuilder;

public class LS_main{

public static void LS_general(java.util.LinkedHashMap<String, LayoutBuilder.ViewWrapperAndAnchor> views, int width, int height, float scale) {
LayoutBuilder.setScaleRate(0.3);
LayoutBuilder.scaleAll(views);
views.get("label1").vw.setLeft((int)(0.1d *width));
views.get("label1").vw.setWidth((int)((0.9d *width) - (0.1d *width)));
// label1 fills 0.2 to 0.3 of the height and labconnect fills 0.5 to 0.6, which leaves a gap
// between them.
views.get("label1").vw.setTop((int)(0.2d *height));
views.get("label1").vw.setHeight((int)((0.3d *height) - (0.2d *height)));
views.get("labconnect").vw.setLeft((int)(0.1d *width));
views.get("labconnect").vw.setWidth((int)((0.9d *width) - (0.1d *width)));
views.get("labconnect").vw.setTop((int)(0.5d *height));
views.get("labconnect").vw.setHeight((int)((0.6d *height) - (0.5d *height)));
}
}
