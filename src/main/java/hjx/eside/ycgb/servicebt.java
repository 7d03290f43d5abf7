/*
 * Runs a background Android service that looks for one Bluetooth LE device by name, connects to
 * it, and turns its notification frames into display values held through _main. The first onCreate
 * in the process builds the shared BA, and the lifecycle callbacks then raise service_create,
 * service_start and service_destroy, which the static subs below handle. service_start enables a
 * five-second timer whose ticks scan while Bluetooth is powered on. A matching devicefound event
 * connects and stops the timer, connected subscribes to notifications and opens the photo screen,
 * and dataavailable parses 12-byte hex frames before asking screens to refresh. The static fields
 * hold the manager, the timer and the connection state shared by all these subs.
 */
package hjx.eside.ycgb;

import android.app.Service;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.objects.ServiceHelper;

public class servicebt extends Service{
	/**
	 * Forwards any broadcast it receives to this service, packing the received intent under the
	 * b4a_internal_intent extra so handleStart can pass the original intent, not the wrapper, to
	 * service_start.
	 */
	public static class servicebt_BR extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {
			Intent in = new Intent(context, servicebt.class);
			if (intent != null)
				in.putExtra("b4a_internal_intent", intent);
			context.startService(in);
		}

	}
    /**
     * Set in onCreate and cleared in onDestroy; the static subs reach the other modules through
     * it, so it must be non-null whenever they run.
     */
    static servicebt mostCurrent;
	/**
	 * Created only once per process, on the first onCreate; later service instances reuse it and
	 * skip the global setup inside the null check.
	 */
	public static BA processBA;
    private ServiceHelper _service;
    public static Class<?> getObject() {
		return servicebt.class;
	}
	@Override
	public void onCreate() {
		super.onCreate();
        mostCurrent = this;
		if (processBA == null) {
			processBA = new BA(this, null, null, "hjx.eside.ycgb", "hjx.eside.ycgb.servicebt");
			if (BA.isShellModeRuntimeCheck(processBA)) {
				processBA.raiseEvent2(null, true, "SHELL", false);
			}
            try {
                // Process globals are initialized through the main class by reflection; any
                // failure, such as that class or method being absent, is rethrown unchecked and
                // aborts creation.
                Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, null);
            } catch (Exception e) {
				throw new RuntimeException(e);
			}
            // Fills htSubs with this class's sub methods, which handleStart queries for
            // service_start.
            processBA.loadHtSubs(this.getClass());
            ServiceHelper.init();
		}
        _service = new ServiceHelper(this);
        processBA.service = this;
        
        if (BA.isShellModeRuntimeCheck(processBA)) {
			processBA.raiseEvent2(null, true, "CREATE", true, "hjx.eside.ycgb.servicebt", processBA, _service, anywheresoftware.b4a.keywords.Common.Density);
		}
        // When the starter check returns false, service_create is not raised here; onStartCommand
        // then queues it together with the first start through addWaitForLayout.
        if (ServiceHelper.StarterHelper.startFromServiceCreate(processBA, true) == false) {
				
		}
		else {
            processBA.setActivityPaused(false);
            BA.LogInfo("*** Service (servicebt) Create ***");
            processBA.raiseEvent(null, "service_create");
		}
        processBA.runHook("oncreate", this, null);
	}
		@Override
	public void onStart(Intent intent, int startId) {
		// Legacy entry point; forwards to onStartCommand with zero flags and a zero start id.
		onStartCommand(intent, 0, 0);
    }
    @Override
    public int onStartCommand(final Intent intent, int flags, int startId) {
    	// If the starter helper accepts the runnable, running handleStart is left to it; otherwise
    	// creation and start are deferred until layout, raising service_create before handleStart
    	// and then removing the wait.
    	if (ServiceHelper.StarterHelper.onStartCommand(processBA, new Runnable() {
            @Override
            public void run() {
                handleStart(intent);
            }}))
			;
		else {
			ServiceHelper.StarterHelper.addWaitForLayout(new Runnable() {
				@Override
				public void run() {
					processBA.setActivityPaused(false);
                    BA.LogInfo("** Service (servicebt) Create **");
                    processBA.raiseEvent(null, "service_create");
					handleStart(intent);
                    ServiceHelper.StarterHelper.removeWaitForLayout();
				}
			});
		}
        processBA.runHook("onstartcommand", this, new Object[] {intent, flags, startId});
		// START_NOT_STICKY tells Android not to recreate the service after it is killed unless new
		// start intents are pending.
		return Service.START_NOT_STICKY;
    }
    @Override
    public void onTaskRemoved(Intent rootIntent) {
       super.onTaskRemoved(rootIntent);
       
    }
    private void handleStart(Intent intent) {
    	BA.LogInfo("** Service (servicebt) Start **");
        // Looks up the handler by its lower-case name; when no service_start sub exists, nothing
        // is raised.
        java.lang.reflect.Method startEvent = processBA.htSubs.get("service_start");
        if (startEvent != null) {
            // A handler that takes a parameter gets an IntentWrapper; for a null intent the
            // wrapper is passed without an object set.
            if (startEvent.getParameterTypes().length > 0) {
                anywheresoftware.b4a.objects.IntentWrapper iw = new anywheresoftware.b4a.objects.IntentWrapper();
                if (intent != null) {
                    if (intent.hasExtra("b4a_internal_intent")) {
                        iw.setObject((android.content.Intent) intent.getParcelableExtra("b4a_internal_intent"));
}
                    else
                        iw.setObject(intent);
                }
                processBA.raiseEvent(null, "service_start", iw);
            }
            else {
               processBA.raiseEvent(null, "service_start");
            }
        }
    }
	
	@Override
	public void onDestroy() {
        super.onDestroy();
        BA.LogInfo("** Service (servicebt) Destroy **");
		// The event is raised before service and mostCurrent are cleared, so the destroy handler
		// can still use them.
		processBA.raiseEvent(null, "service_destroy");
        processBA.service = null;
		mostCurrent = null;
		processBA.setActivityPaused(true);
        processBA.runHook("ondestroy", this, null);
	}

@Override
	public android.os.IBinder onBind(android.content.Intent intent) {
		// Binding is not supported, so clients can only start the service.
		return null;
	}public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public hjx.eside.ycgb.main _main = null;
public hjx.eside.ycgb.dm _dm = null;
public hjx.eside.ycgb.frmvideomode _frmvideomode = null;
public hjx.eside.ycgb.frmdelaytakephoto _frmdelaytakephoto = null;
public hjx.eside.ycgb.imagedownloader _imagedownloader = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
public static anywheresoftware.b4a.objects.BleManager2 _manager = null;
/**
 * This text is the only state that _scan checks; it stays UNKNOWN until statechanged reports one
 * of the three listed states.
 */
public static String _currentstatetext = "";
public static int _currentstate = 0;
public static boolean _connected = false;
public static String _connectedname = "";
public static anywheresoftware.b4a.objects.collections.List _connectedservices = null;
public static String  _disconnect() throws Exception{
_manager.Disconnect();
return "";
}
/**
 * Handles the connect event: it stops the rescan timer, keeps the service list for readdata,
 * subscribes to notifications, then asks main to run showProgress and opens frmDelayTakePhoto.
 */
public static String  _manager_connected(anywheresoftware.b4a.objects.collections.List _services) throws Exception{
int _i = 0;
anywheresoftware.b4a.keywords.Common.Log("Connected");
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_connected = anywheresoftware.b4a.keywords.Common.True;
_connectedservices = _services;
{
final int step = 1;
// With an empty list the limit is -1, so the loop body never runs.
final int limit = (int) (_services.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
anywheresoftware.b4a.keywords.Common.Log("services:"+BA.ObjectToString(_services.Get(_i)));
 }
};
anywheresoftware.b4a.keywords.Common.Log("----- 订阅SetNotify -----");
// Enables notifications on one fixed service and characteristic. If this throws, the exception is
// stored on processBA and the other toast is shown, and the screen switch below still happens.
try { _manager.SetNotify("0000ffe0-0000-1000-8000-00805f9b34fb","0000ffe1-0000-1000-8000-00805f9b34fb",anywheresoftware.b4a.keywords.Common.True);
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("已经订阅:"),anywheresoftware.b4a.keywords.Common.False);
 } 
       catch (Exception e) {
			processBA.setLastException(e); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("请等候蓝牙连接！"),anywheresoftware.b4a.keywords.Common.False);
 };
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"showProgress");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmDelayTakePhoto"));
return "";
}
/**
 * Each map value is read as a byte array and converted to a hex string with two characters per
 * byte, so every string offset below is twice the byte offset.
 */
public static String  _manager_dataavailable(String _serviceid,anywheresoftware.b4a.objects.collections.Map _data) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
BA.IterableList _k = null;
int _i = 0;
String _sdata = "";
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
_k = _data.Keys();
{
final int step = 1;
final int limit = (int) (_k.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_sdata = _bc.HexFromBytes((byte[])(_data.Get(BA.ObjectToString(_k.Get(_i)))));
anywheresoftware.b4a.keywords.Common.Log("sData:"+_sdata);
anywheresoftware.b4a.keywords.Common.Log("sData.Length:"+BA.NumberToString(_sdata.length()));
// Only 12-byte frames are handled; the leading hex digits select the packet type.
if (_sdata.length()!=24) { 
// A frame of any other length ends the whole sub, so keys after it in the same event are not
// processed.
if (true) return "";};
// Frame types are matched by prefix, and each check runs on its own; every matching block writes
// its fields through _main and asks the relevant screens to refresh via CallSubNew.
if ((_sdata.substring((int) (0),(int) (4))).equals("0D12")) { 
// This frame type copies the raw hex pairs as they are, without converting them to numbers.
mostCurrent._main._g_finishpower = _sdata.substring((int) (4),(int) (6));
mostCurrent._main._g_speed = _sdata.substring((int) (6),(int) (8));
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._frmvideomode.getObject()),"settextVideoMode");
 };
if ((_sdata.substring((int) (0),(int) (6))).equals("0D0100")) { 
// Each byte is parsed as hex and formatted with at least 3 or 2 integer digits; for example 1E is
// 30, which becomes 030 for power.
mostCurrent._main._g_finishpower = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (6),(int) (8)),(int) (16)),(int) (3),(int) (2));
mostCurrent._main._g_speed = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (8),(int) (10)),(int) (16)),(int) (2),(int) (2));
mostCurrent._main._g_zdhf = _sdata.substring((int) (10),(int) (12));
anywheresoftware.b4a.keywords.Common.Log("g_finishpower:"+mostCurrent._main._g_finishpower);
anywheresoftware.b4a.keywords.Common.Log("g_speed:"+mostCurrent._main._g_speed);
anywheresoftware.b4a.keywords.Common.Log("g_zdhf:"+mostCurrent._main._g_zdhf);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._frmvideomode.getObject()),"settextVideoMode");
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._frmdelaytakephoto.getObject()),"settextDelayTakePhotoby01");
 };
if ((_sdata.substring((int) (0),(int) (4))).equals("0D22")) { 
mostCurrent._main._g_finishpower = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (4),(int) (6)),(int) (16)),(int) (3),(int) (2));
mostCurrent._main._g_finishbfb = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (6),(int) (8)),(int) (16)),(int) (3),(int) (2));
// Two adjacent hex pairs are joined and read as one big-endian 16-bit value; for example 01 and 2C
// give 012C, which is 300.
mostCurrent._main._g_finishtime = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (8),(int) (10))+_sdata.substring((int) (10),(int) (12)),(int) (16)),(int) (2),(int) (2));
mostCurrent._main._g_finishnum = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (12),(int) (14))+_sdata.substring((int) (14),(int) (16)),(int) (16)),(int) (2),(int) (2));
anywheresoftware.b4a.keywords.Common.Log("g_finishpower:"+mostCurrent._main._g_finishpower);
anywheresoftware.b4a.keywords.Common.Log("g_finishbfb:"+mostCurrent._main._g_finishbfb);
anywheresoftware.b4a.keywords.Common.Log("g_finishtime:"+mostCurrent._main._g_finishtime);
anywheresoftware.b4a.keywords.Common.Log("g_finishnum:"+mostCurrent._main._g_finishnum);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._frmdelaytakephoto.getObject()),"settextDelayTakePhoto");
 };
if ((_sdata.substring((int) (0),(int) (6))).equals("0D0101")) { 
// The step byte is scaled by 1/100: hex 32 is 50, formatted as 50, parsed back to 50.0 and
// divided, giving 0.5.
mostCurrent._main._g_step = BA.NumberToString(((double)(Double.parseDouble(anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (6),(int) (8)),(int) (16)),(int) (2),(int) (2))))/100));
mostCurrent._main._g_intervaltime = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (8),(int) (10))+_sdata.substring((int) (10),(int) (12)),(int) (16)),(int) (2),(int) (2));
mostCurrent._main._g_intervalspeed = anywheresoftware.b4a.keywords.Common.NumberFormat(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (12),(int) (14))+_sdata.substring((int) (14),(int) (16)),(int) (16)),(int) (2),(int) (2));
// Hex characters 16 to 18 are skipped, and this value is kept as the plain decimal number without
// NumberFormat.
mostCurrent._main._g_kmtime = BA.NumberToString(anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_sdata.substring((int) (18),(int) (20))+_sdata.substring((int) (20),(int) (22)),(int) (16)));
anywheresoftware.b4a.keywords.Common.Log("------------------------------ service");
anywheresoftware.b4a.keywords.Common.Log("Main.g_kmtime:"+mostCurrent._main._g_kmtime);
anywheresoftware.b4a.keywords.Common.Log("Main.g_step:"+mostCurrent._main._g_step);
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._frmdelaytakephoto.getObject()),"settextDelayTakePhotoby01");
 };
 }
};
return "";
}
/**
 * Records the name of every device found, whether or not it matches. Only the exact fixed name
 * triggers connecting, stopping the scan and disabling the timer, so no further scans start.
 */
public static String  _manager_devicefound(String _name,String _id,anywheresoftware.b4a.objects.collections.Map _advertisingdata,double _rssi) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Found: "+_name+", "+_id+", RSSI = "+BA.NumberToString(_rssi)+", "+BA.ObjectToString(_advertisingdata));
_connectedname = _name;
if (_name== null ? "MLT-BT05"== null : _name.equals("MLT-BT05")) { 
_manager.Connect(_id);
_manager.StopScan();
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
/**
 * Clears the connected flag, asks main to run showProgress and returns to Main; the timer is not
 * re-enabled here.
 */
public static String  _manager_disconnected() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("Disconnected");
_connected = anywheresoftware.b4a.keywords.Common.False;
anywheresoftware.b4a.keywords.Common.CallSubNew(processBA,(Object)(mostCurrent._main.getObject()),"showProgress");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("Main"));
return "";
}
public static String  _manager_statechanged(int _state) throws Exception{
anywheresoftware.b4a.objects.IntentWrapper _bluetoothsettings = null;
// switchObjectToInt gives the index of the state among the three constants. Any other state
// matches no case and leaves the text unchanged, while _currentstate is still updated below.
switch (BA.switchObjectToInt(_state,_manager.STATE_POWERED_OFF,_manager.STATE_POWERED_ON,_manager.STATE_UNSUPPORTED)) {
case 0:
_currentstatetext = "POWERED OFF";
// Open the Bluetooth settings so the user can switch it on.
_bluetoothsettings = new anywheresoftware.b4a.objects.IntentWrapper();
_bluetoothsettings.Initialize("android.settings.BLUETOOTH_SETTINGS","");
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)(_bluetoothsettings.getObject()));
 break;
case 1:
_currentstatetext = "POWERED ON";
 break;
case 2:
_currentstatetext = "UNSUPPORTED";
 break;
}
;
_currentstate = _state;
return "";
}
/**
 * Creates the shared objects once per process; they are only initialized against processBA later,
 * in service_create.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
_manager = new anywheresoftware.b4a.objects.BleManager2();
_currentstatetext = "UNKNOWN";
_currentstate = 0;
_connected = anywheresoftware.b4a.keywords.Common.False;
_connectedname = "";
_connectedservices = new anywheresoftware.b4a.objects.collections.List();
return "";
}
/**
 * Requests a read of each service recorded by the connect event; before any connection the list is
 * empty and nothing is read.
 */
public static String  _readdata() throws Exception{
String _service = "";
int _i = 0;
{
final int step = 1;
final int limit = (int) (_connectedservices.getSize()-1);
_i = (int) (0) ;
for (;_i <= limit ;_i = _i + step ) {
_service = BA.ObjectToString(_connectedservices.Get(_i));
_manager.ReadData(_service);
}
};
return "";
}
public static String  _scan() throws Exception{
// Scanning starts only after a powered-on state report, so timer ticks before that report do
// nothing.
if (_currentstatetext.equals("POWERED ON")) { 
// Passes a List wrapper holding null instead of a list of service ids.
_manager.Scan((anywheresoftware.b4a.objects.collections.List) (anywheresoftware.b4a.AbsObjectWrapper.ConvertToWrapper(new anywheresoftware.b4a.objects.collections.List(), (java.util.List)(anywheresoftware.b4a.keywords.Common.Null))));
 };
return "";
}
public static String  _service_create() throws Exception{
// The timer ticks every 5000 ms and rescans until it is disabled when MLT-BT05 is found or on
// connecting.
_timer1.Initialize(processBA,"timer1",(long) (5000));
// Events from the manager are raised to subs with the manager prefix, such as manager_connected
// and manager_dataavailable.
_manager.Initialize(processBA,"manager");
return "";
}
public static String  _service_start(anywheresoftware.b4a.objects.IntentWrapper _startingintent) throws Exception{
// Enabling the timer and then ticking at once means the first scan does not wait for the first
// 5000 ms period.
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
_timer1_tick();
return "";
}
public static String  _timer1_tick() throws Exception{
anywheresoftware.b4a.keywords.Common.Log("----------- timer1 -----------");
_scan();
return "";
}
}
