/*
 * Robolectric tests of the video screen frmvideomode, which open() reaches by connecting, clicking
 * btnvideomode on the time-lapse screen and following the activity that click starts. The tests
 * check the scripted layout, the way back, and how two frames fill the power and speed labels.
 */
package hjx.eside.ycgb;

import static hjx.eside.ycgb.AppHost.*;
import static org.junit.Assert.*;

import android.widget.ProgressBar;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.BleManager2;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class VideoModeTest {
	private BleManager2.Peripheral p;

	private frmvideomode open() throws Exception {
		p = connected();
		view(frmdelaytakephoto.mostCurrent, "btnvideomode").performClick();
		return follow(frmvideomode.class);
	}

	@Test
	public void opensWithItsLayoutPlaced() throws Exception {
		frmvideomode v = open();
		BALayout.LayoutParams lp = (BALayout.LayoutParams) view(v, "paltool5").getLayoutParams();
		assertEquals((int) (0.35 * v.layout.getWidth()), lp.left);
		assertEquals((int) (0.8 * v.layout.getHeight()), lp.top);
		assertEquals("labspeed", view(v, "panel1").findViewWithTag("labspeed").getTag());
	}

	@Test
	public void modeButtonReturnsToTheTimeLapseScreen() throws Exception {
		frmvideomode v = open();
		view(v, "btndelaytakephoto").performClick();
		assertNotNull(follow(frmdelaytakephoto.class));
	}

	@Test
	public void videoScreenShowsItsFrameAndThePowerFrame() throws Exception {
		frmvideomode v = open();
		// The bytes of the 0D12 frame show as written, so 45 gives "45%" and progress 45; the 1F
		// and 0A of the 0D01 frame show in decimal, with power padded to three digits as "031%".
		frame(p, "0D1245120000000000000048");
		assertEquals("45%", text(v, "labpower"));
		assertEquals("12", text(v, "labspeed"));
		assertEquals(45, ((ProgressBar) view(v, "progressbar1")).getProgress());
		frame(p, "0D01001F0A01000000000018");
		assertEquals("031%", text(v, "labpower"));
		assertEquals("10", text(v, "labspeed"));
	}
}
