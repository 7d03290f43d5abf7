/*
 * Robolectric tests of the time-lapse screen frmdelaytakephoto, each starting from a connected
 * peripheral whose written frames the tests read back. The helpers drive the screen only through
 * its views: type taps a panel and then number-pad keys, close touches outside the pad, and lp,
 * image, text and view read back placement, button images and labels. Frames are 12-byte hex
 * strings starting 0D whose last byte is the XOR of the first eleven, e.g. 0D xor 06 xor 01 xor 01
 * = 0B ends START_F. The tests read written(p, 0) as the frame just written.
 */
package hjx.eside.ycgb;

import static hjx.eside.ycgb.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.BleManager2.Peripheral;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/**
 * NATIVE graphics makes Robolectric draw real pixels, so getPixel on the button and progress-bar
 * bitmaps returns the drawn colours.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TimeLapseTest {
	/**
	 * ARGB colours at the centre of the tool-button images: AB, START and B_A are the resting
	 * images, and AB1, STOP1 and B_A1 are the ones a click swaps in.
	 */
	static final int AB = 0xFF607D8B, AB1 = 0xFF2196F3, START = 0xFF4CAF50, STOP1 = 0xFFF44336, B_A = 0xFF8D6E63, B_A1 = 0xFFFF9800;
	/**
	 * Start and stop frames of command 0D06; they differ only in the third byte, and so in the
	 * check byte (0B against 0A).
	 */
	static final String START_F = "0D060101000000000000000B", STOP_F = "0D060001000000000000000A";
	/**
	 * Toast texts that close() is expected to return when the shutter or step value is out of
	 * range.
	 */
	static final String SHUTTER_BAD = "快门时间输入值超出范围！", STEP_BAD = "步距值输入值超出范围！";
	Peripheral p;
	frmdelaytakephoto a;

	@Before
	public void openTimeLapseScreen() throws Exception {
		// Relies on connected() leaving the time-lapse screen shown, since mostCurrent is read
		// straight after.
		p = connected();
		a = frmdelaytakephoto.mostCurrent;
	}

	BALayout.LayoutParams lp(String tag) {
		return (BALayout.LayoutParams) view(a, tag).getLayoutParams();
	}

	int image(String tag) {
		// Only the centre pixel is read, and the background must be a BitmapDrawable or the cast
		// fails.
		Bitmap b = ((BitmapDrawable) view(a, tag).getBackground()).getBitmap();
		return b.getPixel(b.getWidth() / 2, b.getHeight() / 2);
	}

	void click(String tag) {
		view(a, tag).performClick();
	}

	/** Taps panel n, then the pad's keys; palnumbtn1..12 carry 1 2 3 . 4 5 6 7 8 9 0 and backspace (<). */
	void type(int panel, String keys) {
		// Tapping the panel opens the pad at that field and clears it, so the keys always type
		// into an empty field.
		click("panel" + panel);
		// The index in the key string plus one gives the button number: '1' is palnumbtn1, '.'
		// palnumbtn4, '0' palnumbtn11 and '<' palnumbtn12; a character not in the string gives
		// palnumbtn0.
		for (char c : keys.toCharArray())
			click("palnumbtn" + ("123.4567890<".indexOf(c) + 1));
	}

	/** Touches the screen outside the pad; returns the toast it raised, or null. */
	String close() {
		// Cleared first so that a toast raised while typing is not returned as the result of this
		// close.
		ShadowToast.reset();
		// An ACTION_DOWN at (1, 1) on the whole layout reaches the activity_touch sub, which
		// validates the field and closes the pad.
		a.layout.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 1, 1, 0));
		return ShadowToast.getTextOfLatestToast();
	}

	List<String> sent(String prefix) {
		List<String> l = new ArrayList<>();
		// Keeps only the frames with the prefix, so the status polls and other commands are
		// filtered out.
		for (int i = p.written.size() - 1; i >= 0; i--)
			if (written(p, i).startsWith(prefix))
				l.add(written(p, i));
		return l;
	}

	boolean padShown() {
		return view(a, "palnum").getVisibility() == View.VISIBLE;
	}

	@Test
	public void screenOpensLaidOutByItsScriptWithAssetImagesAndQueriesTheDevice() {
		// Positions come from the designer script as fractions of the screen, and each value is
		// truncated on its own: with w = 1000, left is 700 and width (int)(900 - 700) = 200.
		int w = a.layout.getWidth(), h = a.layout.getHeight();
		BALayout.LayoutParams panel1 = lp("panel1");
		assertArrayEquals(new int[] {(int) (0.7d * w), (int) (h * 0.31d), (int) (0.9d * w - 0.7d * w), (int) (0.35d * h - h * 0.31d)},
				new int[] {panel1.left, panel1.top, panel1.width, panel1.height});
		assertEquals((int) (0.84d * h - 0.6d * h), lp("palnum").height);
		assertArrayEquals(new int[] {AB, START, B_A}, new int[] {image("paltool1_btn"), image("paltool2_btn"), image("paltool3_btn")});
		assertFalse(padShown());
		// The first frame after opening is the 0D01 query, with check byte 0D xor 01 xor 01 = 0D.
		assertEquals("0D010100000000000000000D", written(p, 0));
	}

	@Test
	public void statusPollIsWrittenEvery500msWhileShownAndStopsWhenPaused() {
		// Two 0D02 polls in one second means one poll every 500 ms while the screen is resumed.
		idle(1000);
		assertEquals(Arrays.asList("0D020100000000000000000E", "0D020100000000000000000E"), sent("0D02"));
		front.pause();
		int n = p.written.size();
		idle(1500);
		assertEquals(n, p.written.size());
	}

	@Test
	public void numberPadOpensAtTappedPanelClearsItsFieldAndKeysTypeTheirDigits() {
		String[] fields = {"labstep", "labintervaltime", "labintervalspeed", "labkmtime"};
		// Each panel is typed into first, so the second tap can be seen clearing its field.
		for (int i = 1; i <= 4; i++) {
			type(i, "1");
			click("panel" + i);
			assertEquals("", text(a, fields[i - 1]));
			assertTrue(padShown());
			BALayout.LayoutParams panel = lp("panel" + i), pad = lp("palnum");
			// The pad opens just below panels 1 to 3 and just above panel 4.
			assertEquals(i < 4 ? panel.top + panel.height : panel.top - pad.height, pad.top);
		}
		// The interval field drops the separator, so all ten digits reach both the label and
		// main._g_intervaltime.
		type(2, "123.4567890");
		assertEquals("1234567890", text(a, "labintervaltime"));
		assertEquals("1234567890", main._g_intervaltime);
		click("palnumbtn12");
		assertEquals("123456789", text(a, "labintervaltime"));
	}

	@Test
	public void stepTakesOneLeadingDigitThenOneSeparatorAndShutterTakesOneSeparatorAfterDigits() {
		// "00..5" ends as "0.5" because the second leading zero and the second separator are
		// dropped; "12." ends as "12" because the separator is refused after two digits.
		type(1, "00..5");
		assertEquals("0.5", text(a, "labstep"));
		type(1, "12.");
		assertEquals("12", text(a, "labstep"));
		// The shutter field refuses a separator before any digit and a second one after it, so
		// ".25..5" gives "25.5".
		type(4, ".25..5");
		assertEquals("25.5", text(a, "labkmtime"));
		assertEquals("25.5", main._g_kmtime);
	}

	@Test
	public void closingThePadMovesTheSeekbarAndSendsSettingsOnlyWhenAllFourAreFilled() {
		type(1, "0.25");
		type(2, "32");
		type(3, "5");
		assertNull(close());
		assertFalse(padShown());
		// Step 0.25 moves the seekbar to 25, which is the step times 100.
		assertEquals(25, ((SeekBar) view(a, "seekbar1")).getProgress());
		assertEquals("0.25", main._g_step);
		// No 0D03 frame is sent while the shutter field is still empty.
		assertTrue(sent("0D03").isEmpty());
		type(4, "2.5");
		assertNull(close());
		assertEquals("2.5", main._g_kmtime);
		// Step 25 is 19, interval 32 is 0020, speed 5 is 0005 and shutter 2.5 times 10 is 000019,
		// followed by a 00 byte and the check byte 2B.
		assertEquals("0D031900200005000019002B", written(p, 0));
	}

	@Test
	public void closingRejectsShutterOutside01To999point9AndStepOutside001To1() {
		// 2.55 is refused as well as the two bounds, so the shutter allows one decimal place at
		// most; each refusal clears the field and leaves the pad open.
		for (String v : new String[] {"0.0", "1000", "2.55"}) {
			type(4, v);
			assertEquals(v, SHUTTER_BAD, close());
			assertEquals("", text(a, "labkmtime"));
			assertTrue(padShown());
		}
		// 0.125 fails on its third decimal; the step runs from 0.01 to 1 with two decimals at
		// most.
		for (String v : new String[] {"0.00", "1.01", "0.125"}) {
			type(1, v);
			assertEquals(v, STEP_BAD, close());
			assertEquals("", text(a, "labstep"));
			assertTrue(padShown());
		}
		type(1, "0.01");
		type(4, "0.1");
		assertNull(close());
		type(1, "1");
		type(4, "999.9");
		assertNull(close());
		assertArrayEquals(new String[] {"1", "999.9"}, new String[] {main._g_step, main._g_kmtime});
	}

	@Test
	public void settingsFramePadsEachFieldToItsWidthInHex() {
		type(1, "0.1");
		type(2, "300");
		type(3, "4660");
		type(4, "100");
		close();
		// 0.1 becomes 0A in one byte, 300 becomes 012C and 4660 becomes 1234 in two bytes each,
		// and shutter 100 times 10 becomes 0003E8 in three bytes; the check byte is E4.
		assertEquals("0D030A012C12340003E800E4", written(p, 0));
	}

	@Test
	public void userMovingTheStepSeekbarSetsStepAndSendsSettings200msLaterButCodeMovesSendNothing() {
		SeekBar sb = (SeekBar) view(a, "seekbar1");
		// Calling the listener with fromUser true acts as a user drag to 25.
		shadowOf(sb).getOnSeekBarChangeListener().onProgressChanged(sb, 25, true);
		// Nothing is sent at 150 ms; by 250 ms the 200 ms delay has passed.
		idle(150);
		assertTrue(sent("0D03").isEmpty());
		idle(100);
		assertEquals("0.25", text(a, "labstep"));
		assertEquals("0.25", main._g_step);
		// Only the step is filled, so the other fields are zero and the check byte is 0D xor 03
		// xor 19 = 17.
		assertEquals(Arrays.asList("0D0319000000000000000017"), sent("0D03"));
		// setProgress from code reaches the listener with fromUser false, which changes neither
		// the label nor the frames.
		sb.setProgress(60);
		idle(300);
		assertEquals(1, sent("0D03").size());
		assertEquals("0.25", text(a, "labstep"));
	}

	@Test
	public void toolButtonsSendTheirFramesAndSwapTheirImages() {
		click("paltool1_btn");
		assertEquals("0D0401010000000000000009", written(p, 0));
		assertEquals(AB1, image("paltool1_btn"));
		click("paltool2_btn");
		assertEquals(START_F, written(p, 0));
		assertEquals(STOP1, image("paltool2_btn"));
		assertEquals("停止", text(a, "paltool2_lab"));
		click("paltool3_btn");
		assertEquals("0D0501010000000000000008", written(p, 0));
		// B-A swaps in its own image and puts A-B and start back to their resting images.
		assertArrayEquals(new int[] {AB, START, B_A1}, new int[] {image("paltool1_btn"), image("paltool2_btn"), image("paltool3_btn")});
	}

	@Test
	public void startStopAlternatesAndAToBRearmsStart() {
		// Start, stop, A-B, start: the fourth click sends start again, not stop.
		click("paltool2_btn");
		click("paltool2_btn");
		click("paltool1_btn");
		click("paltool2_btn");
		assertEquals(Arrays.asList(START_F, STOP_F, START_F), sent("0D06"));
	}

	@Test
	public void videoModeButtonOpensTheVideoScreen() {
		click("btnvideomode");
		assertSame(follow(frmvideomode.class), frmvideomode.mostCurrent);
	}

	@Test
	public void backKeyShowsPressHomeMessageAndTheScreenStays() {
		// A true return means the back key is consumed; the dialog is checked after a 50 ms idle.
		assertTrue(a.onKeyDown(KeyEvent.KEYCODE_BACK, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK)));
		idle(50);
		assertEquals("请按Home退出程序", shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(a.isFinishing());
	}

	@Test
	public void deviceStatusWithAnEmptyShutterGlobalIsLoggedNotRaisedAndLeavesPower() {
		click("panel4");
		close();
		assertEquals("", main._g_kmtime);
		// Check byte 0D xor 01 xor 40 = 4C. The status frame makes the screen parse the empty
		// shutter; the NumberFormatException is kept in lastException and labpower stays unset.
		frame(p, "0D010040000000000000004C");
		assertEquals("", text(a, "labpower"));
		assertTrue(frmdelaytakephoto.processBA.sharedProcessBA.lastException instanceof NumberFormatException);
	}

	@Test
	public void circularProgressBarDrawsItsArcClockwiseFromTheTop() throws Exception {
		Bitmap b = ((BitmapDrawable) view(a, "circularprogressbar1").getBackground()).getBitmap();
		// r is 80% of the smaller half-side, the ring's radius; east and west are the 3 and 9
		// o'clock points on the ring.
		int cy = b.getHeight() / 2, r = (int) (Math.min(b.getWidth() / 2f, b.getHeight() / 2f) * 0.8f);
		int east = b.getWidth() / 2 + r, west = b.getWidth() / 2 - r;
		assertEquals(0xFF546E7A, b.getPixel(east, cy));
		// Value 50 draws half a turn clockwise from 12 o'clock, reaching 3 o'clock but not 9; the
		// same bitmap object is read again, so the bar redraws into it in place.
		a._circularprogressbar1._setvalue(50);
		assertEquals(0xFF4CAF50, b.getPixel(east, cy));
		assertEquals(0xFF546E7A, b.getPixel(west, cy));
	}
}
