// Stand-in for the BLE2 library's BleManager2 and for the radio and the controller behind it: a
// device, not a rebuilt Bluetooth stack. The powered state comes from Android's BluetoothAdapter
// (and its ACTION_STATE_CHANGED broadcasts); the devices in range, their services and the values
// they notify are given by whoever plays the device, through comeInRange and Peripheral; what the
// app writes is kept in Peripheral.written. Events go to the app's subs on the main looper.
package anywheresoftware.b4a.objects;

import android.bluetooth.BluetoothAdapter;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.collections.List;
import anywheresoftware.b4a.objects.collections.Map;

public class BleManager2 {
	public final int STATE_POWERED_OFF = BluetoothAdapter.STATE_OFF;
	public final int STATE_POWERED_ON = BluetoothAdapter.STATE_ON;
	public final int STATE_UNSUPPORTED = -1;

	private BA ba;
	private String eventName;
	private boolean scanning;
	private Peripheral connected;
	private final ArrayList<Peripheral> inRange = new ArrayList<Peripheral>();
	private final HashSet<String> notifying = new HashSet<String>();

	/** A device in range, played by a test or a try. */
	public static class Peripheral {
		public final String name, id;
		public final double rssi;
		/** What the app wrote to this device, in order. */
		public final ArrayList<byte[]> written = new ArrayList<byte[]>();
		private final LinkedHashMap<String, LinkedHashMap<String, byte[]>> services = new LinkedHashMap<String, LinkedHashMap<String, byte[]>>();
		private BleManager2 manager;

		public Peripheral(String name, String id, double rssi) {
			this.name = name;
			this.id = id;
			this.rssi = rssi;
		}

		public Peripheral addCharacteristic(String service, String characteristic) {
			if (!services.containsKey(service))
				services.put(service, new LinkedHashMap<String, byte[]>());
			services.get(service).put(characteristic, new byte[0]);
			return this;
		}

		/** Sets the characteristic's value; the app hears of it when it asked to be notified. */
		public void notifyValue(String service, String characteristic, byte[] value) {
			services.get(service).put(characteristic, value);
			if (manager != null && manager.connected == this && manager.notifying.contains(service + "/" + characteristic)) {
				Map data = new Map();
				data.Initialize();
				data.Put(characteristic, value);
				manager.raise("_dataavailable", service, data);
			}
		}

		/** The device drops the link. */
		public void dropLink() {
			if (manager != null && manager.connected == this)
				manager.Disconnect();
		}
	}

	public void Initialize(BA ba, String eventName) {
		this.ba = ba;
		this.eventName = eventName.toLowerCase(BA.cul);
		BA.applicationContext.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				raise("_statechanged", intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0));
			}
		}, new IntentFilter(BluetoothAdapter.ACTION_STATE_CHANGED));
		BluetoothAdapter adapter = BluetoothAdapter.getDefaultAdapter();
		raise("_statechanged", adapter == null ? STATE_UNSUPPORTED : adapter.isEnabled() ? STATE_POWERED_ON : STATE_POWERED_OFF);
	}

	private void raise(final String event, final Object... params) {
		BA.handler.post(() -> ba.raiseEvent(this, eventName + event, params));
	}

	/** The device comes into range; a scan that is on finds it. */
	public void comeInRange(Peripheral p) {
		p.manager = this;
		inRange.add(p);
		if (scanning)
			found(p);
	}

	public boolean isScanning() {
		return scanning;
	}

	/** A scan stopped before the report reaches the app reports nothing more. */
	private void found(Peripheral p) {
		// The advertising data is always an empty map in this stub, unlike BLE2, whose DeviceFound
		// event carries the data the device advertised in its scan record.
		Map advertisingData = new Map();
		advertisingData.Initialize();
		BA.handler.post(() -> {
			if (scanning)
				ba.raiseEvent(this, eventName + "_devicefound", p.name, p.id, advertisingData, p.rssi);
		});
	}

	/** Finds every device in range, and each that comes later, until StopScan. */
	public void Scan(List serviceUUIDs) {
		scanning = true;
		for (Peripheral p : inRange)
			found(p);
	}

	public void StopScan() {
		scanning = false;
	}

	public void Connect(String id) {
		for (Peripheral p : inRange) {
			if (p.id.equals(id)) {
				connected = p;
				List services = new List();
				services.Initialize();
				for (String s : p.services.keySet())
					services.Add(s);
				raise("_connected", services);
				return;
			}
		}
		raise("_disconnected");
	}

	public void Disconnect() {
		if (connected == null)
			return;
		connected = null;
		notifying.clear();
		raise("_disconnected");
	}

	private LinkedHashMap<String, byte[]> service(String service) throws Exception {
		if (connected == null)
			throw new Exception("Not connected.");
		LinkedHashMap<String, byte[]> s = connected.services.get(service);
		if (s == null)
			throw new Exception("Service not found: " + service);
		return s;
	}

	private void characteristic(String service, String characteristic) throws Exception {
		if (!service(service).containsKey(characteristic))
			throw new Exception("Characteristic not found: " + characteristic);
	}

	public void SetNotify(String service, String characteristic, boolean notify) throws Exception {
		characteristic(service, characteristic);
		if (notify)
			notifying.add(service + "/" + characteristic);
		else
			notifying.remove(service + "/" + characteristic);
	}

	/** Reads every characteristic of the service; the values arrive as one DataAvailable event. */
	public void ReadData(String service) throws Exception {
		Map data = new Map();
		data.Initialize();
		for (java.util.Map.Entry<String, byte[]> e : service(service).entrySet())
			data.Put(e.getKey(), e.getValue());
		raise("_dataavailable", service, data);
	}

	public void WriteData(String service, String characteristic, byte[] data) throws Exception {
		characteristic(service, characteristic);
		connected.written.add(data.clone());
	}
}
