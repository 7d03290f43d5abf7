/*
 * Checks that layouts load and that their scripts place views: once in the running launcher, where
 * labconnect sits at half the layout's height, and again for five layouts on a bare 480 x 800
 * panel.
 */
package hjx.eside.ycgb;

import static hjx.eside.ycgb.AppHost.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.view.View;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.keywords.LayoutBuilder;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {
	@Test
	public void launcherOpensWithItsLayoutAndStartsTheService() throws Exception {
		main m = start(true);
		BALayout.LayoutParams lp = (BALayout.LayoutParams) view(m, "labconnect").getLayoutParams();
		assertEquals((int) (0.5 * m.layout.getHeight()), lp.top);
		assertNotNull(servicebt._manager);
		assertEquals("", main._g_step);
		assertEquals("POWERED ON", servicebt._currentstatetext);
		assertTrue(servicebt._manager.isScanning());
	}

	@Test
	public void eachLayoutLoadsAndItsScriptPlacesItsViews() throws Exception {
		Activity a = Robolectric.buildActivity(Activity.class).setup().get();
		// Each row holds the layout, the view's tag, the expected parent tag or null, the edge
		// checked and its value in pixels; main's 400 is half of 800, as in the launcher test.
		String[][] cases = {{"main", "labconnect", null, "top", "400"}, {"frmDelayTakePhoto", "palnumbtn12", "palnum", "left", "288"},
				{"frmVideoMode", "paltool6_lab", "paltool6", "top", "112"}, {"frmMain", "button10", null, "left", "336"},
				{"frmDetail_Edit", "seekbar1", "panel3", "top", "64"}};
		for (String[] c : cases) {
			BALayout panel = new BALayout(a);
			// The panel is given a fixed size first, because the layout scripts place views
			// relative to it.
			panel.layout(0, 0, 480, 800);
			LayoutBuilder.loadLayout(c[0], new BA(a, panel, null, "hjx.eside.ycgb", "test"), panel);
			View v = panel.findViewWithTag(c[1]);
			BALayout.LayoutParams lp = (BALayout.LayoutParams) v.getLayoutParams();
			assertEquals(c[0], Integer.parseInt(c[4]), c[3].equals("top") ? lp.top : lp.left);
			// A null parent entry makes this compare null with null, so the parent is not checked
			// for that row.
			assertEquals(c[2], c[2] == null ? null : ((View) v.getParent()).getTag());
		}
	}
}
