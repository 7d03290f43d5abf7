package hjx.eside.ycgb;

import static hjx.eside.ycgb.AppHost.*;
import static org.junit.Assert.*;

import anywheresoftware.b4a.BALayout;

import org.junit.Test;
import org.junit.runner.RunWith;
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
}
