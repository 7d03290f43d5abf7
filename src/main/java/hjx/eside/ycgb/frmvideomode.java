/*
 * A second screen whose lifecycle methods turn Android callbacks into the module events below.
 * onCreate keeps one instance live, sets up the window and posts WaitForLayout, which polls until
 * the layout has a size. afterFirstLayout then builds the activity's BA, runs the globals and
 * raises activity_create and activity_resume. Later resumes arrive through ResumeMessage, and
 * onPause raises activity_pause. The static mostCurrent marks the instance that may receive
 * events. _settextvideomode copies main's shared values into the labels and progress bar that the
 * frmVideoMode layout supplies.
 */
package hjx.eside.ycgb;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;

public class frmvideomode extends Activity {
	/**
	 * Set on create and on resume, cleared on pause; WaitForLayout and ResumeMessage act only on
	 * this instance.
	 */
	public static frmvideomode mostCurrent;
	/**
	 * A paused instance that was not finishing; the next onCreate finishes it, so only one
	 * instance stays.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Shared by all instances, so a late WaitForLayout post stops once any first layout pass has
	 * been handled; onCreate resets it.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only for the first activity_create in the process, where it is passed as the firstTime
	 * flag.
	 */
	static boolean isFirst = true;
	BALayout layout;
	public static BA processBA;
	BA activityBA;
    ActivityWrapper _activity;
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // The process-wide BA is made only once; later creates reuse it and instead finish a stale
        // earlier instance.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "hjx.eside.ycgb", "hjx.eside.ycgb.frmvideomode");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmvideomode).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // requestFeature must come before setContentView, so the title and full-screen choices are
        // made before the layout is set.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // The old activity's BA is dropped until afterFirstLayout registers the new one.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);
	}
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			if (mostCurrent == null)
				return;
			// A width of 0 means no layout pass has happened yet, so the check is retried in 5 ms.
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
        // A newer instance may have become current while this one waited; only the current one
        // builds its BA.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "hjx.eside.ycgb", "hjx.eside.ycgb.frmvideomode");
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Process globals run before this screen's globals and activity_create, so the shared
        // values it reads are already set.
        initializeProcessGlobals();
        initializeGlobals();
        BA.LogInfo("** Activity (frmvideomode) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs; resume is raised only if this
		// instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmvideomode) Resume **");
        processBA.raiseEvent(null, "activity_resume");
	}
    public static Class<?> getObject() {
		return frmvideomode.class;
	}
    @Override
	public void onPause() {
		super.onPause();
        // _activity stays null until afterFirstLayout has run, so a pause before then raises no
        // event.
        if (_activity == null)
            return;
    	anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmvideomode) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());
        processBA.setActivityPaused(true);
        mostCurrent = null;
        // Only an instance that stays alive is remembered, so that onCreate can finish it.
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
        	// The resume is posted rather than raised here, so activity_resume runs after onResume
        	// returns.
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
			// Skips the resume when the screen paused, or another instance took over, before the
			// post ran.
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmvideomode) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    public static void initializeProcessGlobals() {
        try {
            // Reflection reaches main's initializeProcessGlobals, which runs each module's
            // _process_globals once per process; any failure is rethrown unchecked.
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpower = null;
public anywheresoftware.b4a.objects.LabelWrapper _labspeed = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public hjx.eside.ycgb.main _main = null;
public static String  _activity_create(boolean _firsttime) throws Exception{
// The views named by this module's fields come from this layout; until it loads, the wrappers made
// in _globals are empty.
mostCurrent._activity.LoadLayout("frmVideoMode",mostCurrent.activityBA);
return "";
}
public static String  _activity_pause(boolean _userclosed) throws Exception{
return "";
}
public static String  _activity_resume() throws Exception{
return "";
}
public static String  _btndelaytakephoto_click() throws Exception{
// Starts frmdelaytakephoto by its name; Android then pauses this screen.
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmDelayTakePhoto"));
return "";
}
public static String  _globals() throws Exception{
mostCurrent._labpower = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
/**
 * A g_finishpower of "031" shows "031%" and progress 31. Both labels are set before parsing, so
 * when the power text is empty or not a number, parseDouble throws, the bar keeps its old value
 * and the error is only logged.
 */
public static String  _settextvideomode() throws Exception{
try {
mostCurrent._labpower.setText(BA.ObjectToCharSequence(mostCurrent._main._g_finishpower+"%"));
mostCurrent._labspeed.setText(BA.ObjectToCharSequence(mostCurrent._main._g_speed));
mostCurrent._progressbar1.setProgress((int) ((Double.parseDouble(mostCurrent._main._g_finishpower))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
}
