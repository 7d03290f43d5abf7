// Stand-in for B4A's Panel, which no registry serves.
package anywheresoftware.b4a.objects;

import anywheresoftware.b4a.BALayout;

public class PanelWrapper extends ViewWrapper<BALayout> {
}
