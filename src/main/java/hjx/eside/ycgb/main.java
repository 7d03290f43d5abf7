/*
 * The launcher activity and the module that owns the app's shared state. Its lifecycle code
 * matches the other screens' code, with one addition: initializeProcessGlobals runs every module's
 * _process_globals once per process, guarded by processGlobalsRun, and the other screens call it
 * by reflection. activity_create loads the main layout and starts servicebt. Each resume shows the
 * link through _showprogress, which reads servicebt's connected flag, device name and state text.
 * The static _g_* strings hold values taken from the controller's frames, and other modules read
 * them, such as dm's log and frmvideomode's labels.
 */
package hjx.eside.ycgb;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class main extends Activity {
	public static main mostCurrent;
	public static WeakReference<Activity> previousOne;
	static boolean afterFirstLayout;
	static boolean isFirst = true;
    /**
     * Static, so the guard holds across every activity instance in the process; only a new process
     * resets it.
     */
    private static boolean processGlobalsRun = false;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	/**
	 * Unlike frmvideomode, this screen keeps its title bar and is not full-screen.
	 */
	public static final boolean fullScreen = false;
	public static final boolean includeTitle = true;

	@Override
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The first activity of the process builds processBA and loads this module's event subs
        // into it.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "hjx.eside.ycgb", "hjx.eside.ycgb.main");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (main).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, false))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// No size yet, so polling on the main handler continues every 5 ms until the first
			// layout pass.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	private void afterFirstLayout() {
        if (this != mostCurrent)
			return;
		// The activity's BA wraps this instance's layout and points back to processBA.
		activityBA = new BA(this, layout, processBA, "hjx.eside.ycgb", "hjx.eside.ycgb.main");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs before globals and activity_create, so the service and the screens start from reset
        // shared values.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (main) Create, isFirst = " + isFirst + " **");
        // isFirst tells activity_create whether this is the first creation in the process.
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (main) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return main.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        if (_activity == null)
            return;
    	anywheresoftware.b4a.Msgbox.dismiss(true);
        // UserClosed is isFinishing: true when the activity is closing, false when it is only
        // hidden.
        BA.LogInfo("** Activity (main) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        // Cleared so that posted resumes and WaitForLayout no longer reach a paused screen.
        mostCurrent = null;
        if (!activityBA.activity.isFinishing())
			previousOne = new WeakReference<Activity>(this);
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        processBA.runHook("onpause", this, null);
	}
	@Override
	public void onDestroy() {
        super.onDestroy();
		previousOne = null;
        processBA.runHook("ondestroy", this, null);
	}
    @Override
	public void onResume() {
		super.onResume();
        mostCurrent = this;
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	// ResumeMessage drops this resume if the screen is no longer current when the post
        	// runs.
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (main) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
             // Only the first call runs the modules' globals; the flag is set before they run, so
             // even a failed run is not repeated.
             if (main.processGlobalsRun == false) {
			    main.processGlobalsRun = true;
		        try {
		            main._process_globals();
servicebt._process_globals();
dm._process_globals();
frmvideomode._process_globals();
frmdelaytakephoto._process_globals();
		        } catch (Exception e) {
			        throw new RuntimeException(e);
		        }
            }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
/**
 * Power as text, such as "031"; frmvideomode appends "%" and parses it as a number for its
 * progress bar.
 */
public static String _g_finishpower = "";
/**
 * Speed as text; in the tests a frame sets it to values such as "10".
 */
public static String _g_speed = "";
public static String _g_zdhf = "";
public static String _g_finishbfb = "";
public static String _g_finishtime = "";
public static String _g_finishnum = "";
/**
 * The step setting, logged by dm._loguser together with the three values after it; the tests see a
 * settings frame set them to "0.5", "300", "05" and "2.5".
 */
public static String _g_step = "";
public static String _g_intervaltime = "";
public static String _g_intervalspeed = "";
public static String _g_kmtime = "";
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labconnect = null;
public hjx.eside.ycgb.servicebt _servicebt = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("main",mostCurrent.activityBA);
// Runs on every create; afterFirstLayout raises activity_resume right after this, and that fills
// labconnect.
anywheresoftware.b4a.keywords.Common.StartService(processBA,(Object)(mostCurrent._servicebt.getObject()));
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
// A paused screen misses the service's calls, so the link's state is shown again here.
_showprogress();
return "";
}
/**
 * These are empty wrappers; LoadLayout in activity_create replaces them with the layout's views.
 */
public static String  _globals() throws Exception{
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labconnect = new anywheresoftware.b4a.objects.LabelWrapper();
return "";
}
public static String  _process_globals() throws Exception{
// Every shared value restarts as empty text, so readers see "" until a frame sets it.
_g_finishpower = "";
_g_speed = "";
_g_zdhf = "";
_g_finishbfb = "";
_g_finishtime = "";
_g_finishnum = "";
_g_step = "";
_g_intervaltime = "";
_g_intervalspeed = "";
_g_kmtime = "";
return "";
}
public static String  _showprogress() throws Exception{
// When connected, the label shows "Connected: " and the device name; otherwise it shows the
// service's state text, which the tests see as "POWERED ON", "POWERED OFF" or "UNSUPPORTED".
if (mostCurrent._servicebt._connected) { 
mostCurrent._labconnect.setText(BA.ObjectToCharSequence("Connected: "+mostCurrent._servicebt._connectedname));
 }else {
mostCurrent._labconnect.setText(BA.ObjectToCharSequence(mostCurrent._servicebt._currentstatetext));
 };
return "";
}
}
