/*
 * End-to-end tests of the Bluetooth path: the service's reaction to the radio state, finding and
 * connecting to the controller, frames reaching the time-lapse screen, writes reaching the device,
 * the checksum, a dropped link, a stored read and a boot broadcast. Each test starts from a fresh
 * process through AppHost and drives the simulated peripheral. It then checks statics, views by
 * tag, toasts and started intents.
 */
package hjx.eside.ycgb;

import static hjx.eside.ycgb.AppHost.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.content.Intent;
import android.widget.ProgressBar;

import anywheresoftware.b4a.agraham.byteconverter.ByteConverter;
import anywheresoftware.b4a.objects.BleManager2.Peripheral;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBluetoothAdapter;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class BluetoothTest {
	static final String ID = "00:11:22:33:44:55";

	@Test
	public void poweredOnScansAndTheTimerScansAgainEveryFiveSeconds() throws Exception {
		start(true);
		assertEquals("POWERED ON", servicebt._currentstatetext);
		assertTrue(servicebt._manager.isScanning());
		// Stopping the scan by hand and idling five seconds shows that a timer starts it again.
		servicebt._manager.StopScan();
		idle(5000);
		assertTrue(servicebt._manager.isScanning());
	}

	@Test
	public void poweredOffOpensBluetoothSettingsAndNeverScans() throws Exception {
		start(false);
		assertEquals("POWERED OFF", servicebt._currentstatetext);
		assertEquals("android.settings.BLUETOOTH_SETTINGS",
				shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getAction());
		idle(5000);
		assertFalse(servicebt._manager.isScanning());
	}

	@Test
	public void noBluetoothAdapterIsUnsupported() throws Exception {
		newProcess();
		// With no adapter, the service is built directly, because no launcher is needed to reach
		// the unsupported state.
		ShadowBluetoothAdapter.setIsBluetoothSupported(false);
		assertNull(BluetoothAdapter.getDefaultAdapter());
		Robolectric.buildService(servicebt.class).create().startCommand(0, 0);
		idle(50);
		assertEquals("UNSUPPORTED", servicebt._currentstatetext);
		assertFalse(servicebt._manager.isScanning());
	}

	@Test
	public void controllerFoundAfterAnotherDeviceIsStillConnected() throws Exception {
		start(true);
		// A device with another name is not connected and scanning continues; the controller's
		// name that follows leads to a connection and ends the scan.
		device("Other", "66:77:88:99:AA:BB");
		assertTrue(servicebt._manager.isScanning());
		assertFalse(servicebt._connected);
		device("MLT-BT05", ID);
		assertTrue(servicebt._connected);
		assertFalse(servicebt._manager.isScanning());
	}

	@Test
	public void connectedSubscribesShowsTheLinkAndOpensTheTimeLapseScreen() throws Exception {
		main m = start(true);
		device("MLT-BT05", ID);
		assertEquals("已经订阅:", ShadowToast.getTextOfLatestToast());
		assertEquals("Connected: MLT-BT05", text(m, "labconnect"));
		assertNotNull(follow(frmdelaytakephoto.class));
	}

	@Test
	public void notifyOnADeviceWithoutTheCharacteristicIsToasted() throws Exception {
		start(true);
		// The device offers ffe2 instead of ffe1, so the connection succeeds but subscribing
		// fails, and the test expects the same toast that _sendbt shows on a failed write.
		servicebt._manager.comeInRange(new Peripheral("MLT-BT05", ID, -60).addCharacteristic(SERVICE, "0000ffe2-0000-1000-8000-00805f9b34fb"));
		idle(50);
		assertTrue(servicebt._connected);
		assertEquals("请等候蓝牙连接！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void timeLapseScreenShowsSettingsFinishedAndPowerFramesAndIgnoresWrongLength() throws Exception {
		Peripheral p = connected();
		frmdelaytakephoto a = frmdelaytakephoto.mostCurrent;
		frame(p, "0D010132012C0005FF0019F1");
		assertEquals("0.5", text(a, "labstep"));
		assertEquals("300", text(a, "labintervaltime"));
		assertEquals("05", text(a, "labintervalspeed"));
		assertEquals("2.5", text(a, "labkmtime"));
		// The second frame sets the finish time and count and moves both the bar (75) and the ring
		// (50).
		frame(p, "0D224B320102000700000052");
		assertEquals("258", text(a, "labfinishtime"));
		assertEquals("07", text(a, "labfinishnum"));
		assertEquals(75, ((ProgressBar) view(a, "progressbar1")).getProgress());
		assertEquals(50f, a._circularprogressbar1._mvalue, 0);
		frame(p, "0D01001F0A01000000000018");
		assertEquals("031%", text(a, "labpower"));
		assertEquals("10", main._g_speed);
		assertEquals("01", main._g_zdhf);
		// This frame is 13 bytes, against 12 for the others, so it is ignored: power and speed
		// keep the values from the frame before.
		frame(p, "0D010063140100000000000000");
		assertEquals("031%", text(a, "labpower"));
		assertEquals("10", main._g_speed);
	}

	@Test
	public void writesReachTheDeviceAsBytesAndFailedWritesAreToasted() throws Exception {
		Peripheral p = connected();
		// The first write happens by itself once the screen opens; its last byte, 0D, is the XOR
		// of 0D, 01 and 01, as _calexor computes it.
		assertEquals("0D010100000000000000000D", new ByteConverter().HexFromBytes(p.written.get(0)));
		dm._sendbt(frmdelaytakephoto.processBA, "0D0401010000000000000009");
		assertEquals("0D0401010000000000000009", written(p, 0));
		// After the link drops, the write throws inside _sendbt, so nothing is added and the toast
		// is shown.
		p.dropLink();
		idle(50);
		int n = p.written.size();
		dm._sendbt(frmdelaytakephoto.processBA, "0D0401010000000000000009");
		assertEquals(n, p.written.size());
		assertEquals("请等候蓝牙连接！", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void checksumIsTheXorOfTheFrameBytes() throws Exception {
		// 0D ^ 04 ^ 01 ^ 01 = 09; changing 04 to 06 gives 0B, and then clearing the third byte
		// gives 0A.
		assertEquals("09", dm._calexor(null, "0D04010100000000000000"));
		assertEquals("0B", dm._calexor(null, "0D06010100000000000000"));
		assertEquals("0A", dm._calexor(null, "0D06000100000000000000"));
		assertEquals("08", dm._calexor(null, "0D05010100000000000000"));
	}

	@Test
	public void droppedLinkReopensTheLauncherShowingTheState() throws Exception {
		Peripheral p = connected();
		p.dropLink();
		idle(50);
		assertFalse(servicebt._connected);
		// After the drop the service brings main back, and its resume shows the state text rather
		// than a device name.
		assertEquals("POWERED ON", text(follow(main.class), "labconnect"));
	}

	@Test
	public void readDataParsesTheStoredValueAndDisconnectEndsTheLink() throws Exception {
		start(true);
		Peripheral p = new Peripheral("MLT-BT05", ID, -60).addCharacteristic(SERVICE, CHARACTERISTIC);
		// The value is stored on the peripheral before it comes into range, so only _readdata can
		// deliver it.
		p.notifyValue(SERVICE, CHARACTERISTIC, new ByteConverter().HexToBytes("0D010132012C0005FF0019F1"));
		servicebt._manager.comeInRange(p);
		idle(50);
		frmdelaytakephoto a = follow(frmdelaytakephoto.class);
		servicebt._readdata();
		idle(50);
		assertEquals("0.5", main._g_step);
		assertEquals("2.5", text(a, "labkmtime"));
		servicebt._disconnect();
		idle(50);
		assertFalse(servicebt._connected);
		follow(main.class);
	}

	@Test
	public void broadcastReceiverStartsTheServiceWithTheBroadcast() throws Exception {
		newProcess();
		// A stale value shows that starting the service runs the process globals, which reset it
		// to empty.
		main._g_step = "stale";
		shadowOf(BluetoothAdapter.getDefaultAdapter()).setEnabled(true);
		Intent broadcast = new Intent(Intent.ACTION_BOOT_COMPLETED);
		new servicebt.servicebt_BR().onReceive(RuntimeEnvironment.getApplication(), broadcast);
		Intent s = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService();
		assertEquals(servicebt.class.getName(), s.getComponent().getClassName());
		// The receiver hands the broadcast itself to the service under this extra.
		assertSame(broadcast, s.getParcelableExtra("b4a_internal_intent"));
		Robolectric.buildService(servicebt.class, s).create().startCommand(0, 0);
		idle(50);
		assertEquals("", main._g_step);
		assertTrue(servicebt._manager.isScanning());
	}
}
