/*
 * Shows a settings screen on which the user types four numeric values (step, interval time,
 * interval speed and the value in the kmtime label) on an on-screen number pad or sets the step
 * with a seek bar, checks them, and sends them to the dm module as a hex command string. The
 * Android lifecycle methods build the BA runtime contexts, wait for the first layout, and then
 * raise activity_create and activity_resume. Those handlers load the layout, start a 500 ms timer
 * that sends a fixed command on each tick, and send a reset command. The labels hold the values
 * being edited; _setspeedtime and the touch and seek-bar handlers copy them into Main's g_ fields,
 * and _senddata encodes those fields. Shared state sits in static fields (mostCurrent, processBA,
 * _palchoice, _b2choice), which is how the static event handlers reach the live instance.
 */
package hjx.eside.ycgb;

import android.app.Activity;
import android.os.Bundle;

import anywheresoftware.b4a.B4AActivity;
import anywheresoftware.b4a.B4AMenuItem;
import anywheresoftware.b4a.BA;
import anywheresoftware.b4a.BALayout;
import anywheresoftware.b4a.objects.ActivityWrapper;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

/**
 * Serves as both the Android Activity and the B4AActivity host, so the runtime can raise named
 * events such as activity_create into the static underscore-prefixed methods further down.
 */
public class frmdelaytakephoto extends Activity implements B4AActivity{
	/**
	 * These cache, for each instance, whether an activity_keypress or activity_keyup handler
	 * exists. Null means the lookup has not run yet, so subExists is called at most once per key
	 * direction.
	 */
	private Boolean onKeySubExist = null, onKeyUpSubExist = null;
	/**
	 * Holds the instance that static handlers act on. It is set in onCreate and onResume and
	 * cleared in onPause, so handlers that run while the screen is paused see null.
	 */
	public static frmdelaytakephoto mostCurrent;
	/**
	 * Points weakly to an instance that was paused without finishing. The next onCreate in the
	 * same process finishes it, so only one copy of the screen stays alive. onDestroy clears it.
	 */
	public static WeakReference<Activity> previousOne;
	/**
	 * Becomes true once WaitForLayout has pinned the layout size. It is reset to false on every
	 * onCreate, so each new instance waits for its own first layout.
	 */
	static boolean afterFirstLayout;
	/**
	 * True only until the first activity_create event has been raised in this process. It is
	 * passed to that event as the firstTime argument.
	 */
	static boolean isFirst = true;
    private static boolean processGlobalsRun = false;
	BALayout layout;
	/**
	 * The process-wide BA context, created once by the first onCreate in the process and reused by
	 * every later instance. Static handlers raise events and run hooks through it.
	 */
	public static BA processBA;
	/**
	 * The per-instance BA context bound to this activity and its layout. It stays null until
	 * afterFirstLayout runs, and onResume uses that to tell a first creation apart from a later
	 * resume.
	 */
	BA activityBA;
    ActivityWrapper _activity;
    ArrayList<B4AMenuItem> menuItems;
	/**
	 * With fullScreen true and includeTitle false, onCreate always removes the title bar and sets
	 * the fullscreen window flag.
	 */
	public static final boolean fullScreen = true;
	public static final boolean includeTitle = false;

	@Override
	public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // A null processBA means this is the first instance in the process, so the shared context
        // is built and the handler methods of this class are registered with it. Only a later
        // instance looks for an older copy to finish.
        if (processBA == null) {
            processBA = new BA(this.getApplicationContext(), null, null, "hjx.eside.ycgb", "hjx.eside.ycgb.frmdelaytakephoto");
            processBA.loadHtSubs(this.getClass());
            float deviceScale = getApplicationContext().getResources().getDisplayMetrics().density;
            BALayout.setDeviceScale(deviceScale);
            
        }
        else if (previousOne != null) {
			Activity p = previousOne.get();
			// The p != this test stops an instance from finishing itself when the weak reference
			// still points at the current object.
			if (p != null && p != this) {
                BA.LogInfo("Killing previous instance (frmdelaytakephoto).");
				p.finish();
			}
		}
        processBA.runHook("oncreate", this, null);
        // Android requires requestFeature to be called before any content is added, so this must
        // stay ahead of setContentView.
        if (!includeTitle) {
        	this.getWindow().requestFeature(android.view.Window.FEATURE_NO_TITLE);
        }
        if (fullScreen) {
        	getWindow().setFlags(android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN,  
        			android.view.WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
        mostCurrent = this;
        // Clears the shared reference to the old activity context. Until afterFirstLayout stores a
        // new one, no stale context from a previous instance can be reached through processBA.
        processBA.sharedProcessBA.activityBA = null;
		layout = new BALayout(this);
		setContentView(layout);
		afterFirstLayout = false;
        // The activity_create event must wait until the layout has a real size. WaitForLayout is
        // therefore handed to StarterHelper.startFromActivity, and only a true result schedules it
        // here after 5 ms.
        WaitForLayout wl = new WaitForLayout();
        if (anywheresoftware.b4a.objects.ServiceHelper.StarterHelper.startFromActivity(processBA, wl, true))
		    BA.handler.postDelayed(wl, 5);

	}
	/**
	 * Polls on the main handler until the root layout has been measured, then runs
	 * afterFirstLayout exactly once for the current instance.
	 */
	static class WaitForLayout implements Runnable {
		public void run() {
			if (afterFirstLayout)
				return;
			// mostCurrent is null when the activity was paused before its layout was measured.
			// Polling stops then, and no create event is raised.
			if (mostCurrent == null)
				return;
            
			// A width of 0 means Android has not laid out the view yet, so the check is posted
			// again 5 ms later instead of blocking.
			if (mostCurrent.layout.getWidth() == 0) {
				BA.handler.postDelayed(this, 5);
				return;
			}
			// Fixes the layout parameters to the measured pixel size. The layout loaded afterwards
			// works against a stable width and height, for example 1080 by 1920.
			mostCurrent.layout.getLayoutParams().height = mostCurrent.layout.getHeight();
			mostCurrent.layout.getLayoutParams().width = mostCurrent.layout.getWidth();
			// The flag is set before afterFirstLayout is called, so a poll already queued in the
			// handler returns at once instead of raising create twice.
			afterFirstLayout = true;
			mostCurrent.afterFirstLayout();
		}
	}
	/**
	 * Runs the activity's startup sequence in a fixed order: build the activity context, reset
	 * view ids, run the process globals, run the per-activity globals, raise activity_create, then
	 * raise activity_resume. The handlers depend on that order, because _activity_create loads
	 * views into wrappers made by _globals.
	 */
	private void afterFirstLayout() {
        // Another instance may have become current while this one waited for layout. In that case
        // this one stops and raises no events.
        if (this != mostCurrent)
			return;
		activityBA = new BA(this, layout, processBA, "hjx.eside.ycgb", "hjx.eside.ycgb.frmdelaytakephoto");
        
        processBA.sharedProcessBA.activityBA = new java.lang.ref.WeakReference<BA>(activityBA);
        // Resetting the id counter makes the views created by this instance's layout get ids
        // counting from zero again.
        anywheresoftware.b4a.objects.ViewWrapper.lastId = 0;
        _activity = new ActivityWrapper(activityBA, "activity");
        anywheresoftware.b4a.Msgbox.isDismissing = false;
        // Runs only in the runtime's shell mode. It raises the SHELL event on the first creation
        // and then a CREATE event that carries this activity's contexts.
        if (BA.isShellModeRuntimeCheck(processBA)) {
			if (isFirst)
				processBA.raiseEvent2(null, true, "SHELL", false);
			processBA.raiseEvent2(null, true, "CREATE", true, "hjx.eside.ycgb.frmdelaytakephoto", processBA, activityBA, _activity, anywheresoftware.b4a.keywords.Common.Density, mostCurrent);
			_activity.reinitializeForShell(activityBA, "activity");
		}
        // Process globals must run before _globals and activity_create, because _activity_create
        // calls Initialize on the timer that _process_globals creates.
        initializeProcessGlobals();		
        initializeGlobals();
        
        BA.LogInfo("** Activity (frmdelaytakephoto) Create, isFirst = " + isFirst + " **");
        processBA.raiseEvent2(null, true, "activity_create", false, isFirst);
		isFirst = false;
		// mostCurrent can change while activity_create runs, and onPause sets it to null. The
		// resume event is raised only if this instance is still current.
		if (this != mostCurrent)
			return;
        processBA.setActivityPaused(false);
        BA.LogInfo("** Activity (frmdelaytakephoto) Resume **");
        processBA.raiseEvent(null, "activity_resume");
        // invalidateOptionsMenu exists only from API 11 (Honeycomb) on, so it is called through
        // reflection and any failure is just printed.
        if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
			try {
				android.app.Activity.class.getMethod("invalidateOptionsMenu").invoke(this,(Object[]) null);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
	}
	/**
	 * Collects menu items in the order they are added. onCreateOptionsMenu turns them into real
	 * Android menu entries.
	 */
	@Override
	public void addMenuItem(B4AMenuItem item) {
		if (menuItems == null)
			menuItems = new ArrayList<B4AMenuItem>();
		menuItems.add(item);
	}
	/**
	 * Builds the options menu from menuItems after giving a registered hook the chance to handle
	 * the menu itself. It returns false when there are no items, which tells Android not to show a
	 * menu.
	 */
	@Override
	public boolean onCreateOptionsMenu(android.view.Menu menu) {
		super.onCreateOptionsMenu(menu);
        try {
            // The action-bar home button is enabled through reflection only when an
            // activity_actionbarhomeclick handler exists, so the button is clickable only when
            // something handles it.
            if (processBA.subExists("activity_actionbarhomeclick")) {
                Class.forName("android.app.ActionBar").getMethod("setHomeButtonEnabled", boolean.class).invoke(
                    getClass().getMethod("getActionBar").invoke(this), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
		if (processBA.runHook("oncreateoptionsmenu", this, new Object[] {menu}))
			return true;
		if (menuItems == null)
			return false;
		for (final B4AMenuItem bmi : menuItems) {
			android.view.MenuItem mi = menu.add(bmi.title);
			if (bmi.drawable != null)
				mi.setIcon(bmi.drawable);
            if (android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.HONEYCOMB) {
				try {
                    // addToBar items ask to be shown in the action bar when there is room; other
                    // items stay in the overflow menu.
                    if (bmi.addToBar) {
				        android.view.MenuItem.class.getMethod("setShowAsAction", int.class).invoke(mi, android.view.MenuItem.SHOW_AS_ACTION_IF_ROOM);
                    }
				} catch (Exception e) {
					e.printStackTrace();
				}
			}
			// Event names are lower-cased with the runtime's culture. An item with eventName
			// "mnuSave" raises "mnusave_click", which matches the lower-case handler names the
			// runtime looks up.
			mi.setOnMenuItemClickListener(new B4AMenuItemsClickListener(bmi.eventName.toLowerCase(BA.cul)));
		}
		
		return true;
	}   
 @Override
 public boolean onOptionsItemSelected(android.view.MenuItem item) {
    // Only the action-bar home item is handled here; every other item goes to the superclass and
    // then to the click listener set in onCreateOptionsMenu.
    if (item.getItemId() == android.R.id.home) {
        processBA.raiseEvent(null, "activity_actionbarhomeclick");
        return true;
    }
    else
        return super.onOptionsItemSelected(item);
}
@Override
 public boolean onPrepareOptionsMenu(android.view.Menu menu) {
    super.onPrepareOptionsMenu(menu);
    processBA.runHook("onprepareoptionsmenu", this, new Object[] {menu});
    return true;
    
 }
 protected void onStart() {
    super.onStart();
    processBA.runHook("onstart", this, null);
}
 protected void onStop() {
    super.onStop();
    processBA.runHook("onstop", this, null);
}
    /**
     * Raises activity_windowfocuschanged with the new focus state only when that handler exists,
     * so the call costs nothing for screens without one.
     */
    public void onWindowFocusChanged(boolean hasFocus) {
       super.onWindowFocusChanged(hasFocus);
       if (processBA.subExists("activity_windowfocuschanged"))
           processBA.raiseEvent2(null, true, "activity_windowfocuschanged", false, hasFocus);
    }
	/**
	 * Turns a menu item click into a named runtime event. The item's title is passed as the event
	 * sender, and the click is always reported as consumed.
	 */
	private class B4AMenuItemsClickListener implements android.view.MenuItem.OnMenuItemClickListener {
		private final String eventName;
		public B4AMenuItemsClickListener(String eventName) {
			this.eventName = eventName;
		}
		public boolean onMenuItemClick(android.view.MenuItem item) {
			processBA.raiseEventFromUI(item.getTitle(), eventName + "_click");
			return true;
		}
	}
    /**
     * Gives the runtime the Class object for this activity, for example when another module starts
     * it by name.
     */
    public static Class<?> getObject() {
		return frmdelaytakephoto.class;
	}
	/**
	 * Passes a key press to a hook first, then to activity_keypress if that handler exists, and
	 * only otherwise to default Android handling.
	 */
	@Override
    public boolean onKeyDown(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeydown", this, new Object[] {keyCode, event}))
            return true;
		if (onKeySubExist == null)
			onKeySubExist = processBA.subExists("activity_keypress");
		if (onKeySubExist) {
			// On API 18 and later the back key is posted to the handler and reported as consumed
			// at once. The activity_keypress result is applied later by HandleKeyDelayed, which
			// finishes the activity itself when the handler returns false.
			if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK &&
					android.os.Build.VERSION.SDK_INT >= android.os.Build.VERSION_CODES.JELLY_BEAN_MR2) {
				HandleKeyDelayed hkd = new HandleKeyDelayed();
				hkd.kc = keyCode;
				BA.handler.post(hkd);
				return true;
			}
			else {
				// Any other key is handled synchronously. A false result from runDirectly falls
				// through to super.onKeyDown, so the system's default handling still applies.
				boolean res = new HandleKeyDelayed().runDirectly(keyCode);
				if (res)
					return true;
			}
		}
		return super.onKeyDown(keyCode, event);
	}
	/**
	 * Raises activity_keypress either at once (runDirectly) or later on the handler (run, using
	 * kc). In both cases it applies the same rules to the handler's answer.
	 */
	private class HandleKeyDelayed implements Runnable {
		int kc;
		public void run() {
			runDirectly(kc);
		}
		public boolean runDirectly(int keyCode) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keypress", false, keyCode);
			// A null result (no handler value) or true means the key was consumed. False for the
			// back key finishes the activity here, because the system back handling was already
			// bypassed. False for any other key returns false.
			if (res == null || res == true) {
                return true;
            }
            else if (keyCode == anywheresoftware.b4a.keywords.constants.KeyCodes.KEYCODE_BACK) {
				finish();
                return true;
            }
            return false;
		}
		
	}
    /**
     * Works like onKeyDown without the delayed back-key path. A null or true result from
     * activity_keyup consumes the key; false falls through to the superclass.
     */
    @Override
	public boolean onKeyUp(int keyCode, android.view.KeyEvent event) {
        if (processBA.runHook("onkeyup", this, new Object[] {keyCode, event}))
            return true;
		if (onKeyUpSubExist == null)
			onKeyUpSubExist = processBA.subExists("activity_keyup");
		if (onKeyUpSubExist) {
			Boolean res =  (Boolean)processBA.raiseEvent2(_activity, false, "activity_keyup", false, keyCode);
			if (res == null || res == true)
				return true;
		}
		return super.onKeyUp(keyCode, event);
	}
	@Override
	public void onNewIntent(android.content.Intent intent) {
        super.onNewIntent(intent);
		// Replaces the stored intent, so later calls to getIntent return the new one and not the
		// intent that first started the activity.
		this.setIntent(intent);
        processBA.runHook("onnewintent", this, new Object[] {intent});
	}
    @Override 
	public void onPause() {
		super.onPause();
        // _activity is null when the activity is paused before its first layout. No pause event is
        // raised then, because create was never raised either.
        if (_activity == null)
            return;
    	anywheresoftware.b4a.Msgbox.dismiss(true);
        BA.LogInfo("** Activity (frmdelaytakephoto) Pause, UserClosed = " + activityBA.activity.isFinishing() + " **");
        // The pause event receives isFinishing() as its UserClosed argument: true when the
        // activity is being finished, false when it is only going to the background.
        if (mostCurrent != null)
            processBA.raiseEvent2(_activity, true, "activity_pause", false, activityBA.activity.isFinishing());		
        processBA.setActivityPaused(true);
        // Clearing mostCurrent makes WaitForLayout, afterFirstLayout and ResumeMessage ignore this
        // instance until onResume sets it again.
        mostCurrent = null;
        // Only an instance that is not finishing is remembered, so the next onCreate can finish it
        // if it is still alive.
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
        // The resume event is posted, not raised directly, so it runs after onResume has returned
        // to Android.
        if (activityBA != null) { //will be null during activity create (which waits for AfterLayout).
        	ResumeMessage rm = new ResumeMessage(mostCurrent);
        	BA.handler.post(rm);
        }
        processBA.runHook("onresume", this, null);
	}
    /**
     * Raises activity_resume later on the main handler, and only if the activity it was made for
     * is still the current one when it runs. If the activity was paused or replaced in the
     * meantime, it does nothing.
     */
    private static class ResumeMessage implements Runnable {
    	private final WeakReference<Activity> activity;
    	public ResumeMessage(Activity activity) {
    		this.activity = new WeakReference<Activity>(activity);
    	}
		public void run() {
			if (mostCurrent == null || mostCurrent != activity.get())
				return;
			processBA.setActivityPaused(false);
            BA.LogInfo("** Activity (frmdelaytakephoto) Resume **");
		    processBA.raiseEvent(mostCurrent._activity, "activity_resume", (Object[])null);
		}
    }
	/**
	 * The result is forwarded to processBA, which passes it to whichever runtime object started
	 * the request. The hook receives only the request and result codes, not the returned intent.
	 */
	@Override
	protected void onActivityResult(int requestCode, int resultCode,
	    android.content.Intent data) {
        processBA.onActivityResult(requestCode, resultCode, data);
        processBA.runHook("onactivityresult", this, new Object[] {requestCode, resultCode});
	}
	/**
	 * Runs the _globals handler, which makes new wrapper objects for every view field of the
	 * current instance.
	 */
	private static void initializeGlobals() {
		processBA.raiseEvent2(null, true, "globals", false, (Object[])null);
	}
    @Override
    public void onRequestPermissionsResult(int requestCode, 
        String permissions[], int[] grantResults) {
        // One event per permission. Empty arrays raise no events.
        for (int i = 0;i < permissions.length;i++) {
            // The grant result is reduced to a boolean: true only for PERMISSION_GRANTED. Each
            // entry of permissions is paired with the grantResults entry at the same index.
            Object[] o = new Object[] {permissions[i], grantResults[i] == android.content.pm.PackageManager.PERMISSION_GRANTED};
            processBA.raiseEventFromDifferentThread(null,null, 0, "activity_permissionresult", true, o);
        }
        
    }
    /**
     * Looks up the main class of the application package by name and runs its
     * initializeProcessGlobals method through reflection. Any failure, such as a missing class or
     * method, is rethrown unchecked and stops startup.
     */
    public static void initializeProcessGlobals() {
        try {
            Class.forName(BA.applicationContext.getPackageName() + ".main").getMethod("initializeProcessGlobals").invoke(null, (Object[]) null);
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

public anywheresoftware.b4a.keywords.Common __c = null;
public static anywheresoftware.b4a.objects.Timer _timer1 = null;
/**
 * Says which label the number pad edits: 0 none, 1 labstep, 2 labintervaltime, 3 labintervalspeed,
 * 4 labkmtime. The panel click handlers set it.
 */
public static int _palchoice = 0;
public static boolean _b1choice = false;
/**
 * Read only by _paltool2_btn_click to pick which of two fixed commands to send. _activity_resume,
 * _paltool1_btn_click and _paltool3_btn_click set it to true, and _paltool2_btn_click sets it back
 * to false.
 */
public static boolean _b2choice = false;
public static boolean _b3choice = false;
public anywheresoftware.b4a.objects.ButtonWrapper _btndelaytakephoto = null;
public anywheresoftware.b4a.objects.ButtonWrapper _btnvideomode = null;
public anywheresoftware.b4a.objects.LabelWrapper _label1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label3 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label5 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labpower = null;
public anywheresoftware.b4a.objects.LabelWrapper _labtitle = null;
public anywheresoftware.b4a.objects.PanelWrapper _paltool1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _paltool1_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _paltool1_lab = null;
public anywheresoftware.b4a.objects.PanelWrapper _paltool2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _paltool2_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _paltool2_lab = null;
public anywheresoftware.b4a.objects.PanelWrapper _paltool3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _paltool3_btn = null;
public anywheresoftware.b4a.objects.LabelWrapper _paltool3_lab = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel1 = null;
public anywheresoftware.b4a.objects.ProgressBarWrapper _progressbar1 = null;
public anywheresoftware.b4a.objects.SeekBarWrapper _seekbar1 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label10 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label2 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label6 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label7 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label9 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labintervalspeed = null;
public anywheresoftware.b4a.objects.LabelWrapper _labintervaltime = null;
public anywheresoftware.b4a.objects.LabelWrapper _labkmtime = null;
public anywheresoftware.b4a.objects.LabelWrapper _labstep = null;
public anywheresoftware.b4a.objects.PanelWrapper _palnum = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn1 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn10 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn11 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn12 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn2 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn3 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn4 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn5 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn6 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn7 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn8 = null;
public anywheresoftware.b4a.objects.ButtonWrapper _palnumbtn9 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel2 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel3 = null;
public anywheresoftware.b4a.objects.PanelWrapper _panel4 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label11 = null;
public anywheresoftware.b4a.objects.LabelWrapper _label8 = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfinishnum = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfinishtime = null;
public anywheresoftware.b4a.objects.PanelWrapper _pabfb = null;
public anywheresoftware.b4a.objects.LabelWrapper _labfinishbfb = null;
public hjx.eside.ycgb.circularprogressbar _circularprogressbar1 = null;
public anywheresoftware.b4a.samples.httputils2.httputils2service _httputils2service = null;
public hjx.eside.ycgb.main _main = null;
public hjx.eside.ycgb.servicebt _servicebt = null;
public hjx.eside.ycgb.dm _dm = null;
public hjx.eside.ycgb.frmvideomode _frmvideomode = null;
public hjx.eside.ycgb.imagedownloader _imagedownloader = null;
/**
 * Runs on each creation, after _globals. LoadLayout binds the layout's views to the wrapper fields
 * by name, and the timer is set up with a 500 ms interval but is only enabled in _activity_resume.
 */
public static String  _activity_create(boolean _firsttime) throws Exception{
mostCurrent._activity.LoadLayout("frmDelayTakePhoto",mostCurrent.activityBA);
_timer1.Initialize(processBA,"timer1",(long) (500));
return "";
}
/**
 * Returning true consumes the key, so the back key only shows the message box and never closes the
 * screen. False for any other key lets HandleKeyDelayed.runDirectly fall through to default
 * handling.
 */
public static boolean  _activity_keypress(int _keycode) throws Exception{
if (_keycode==anywheresoftware.b4a.keywords.Common.KeyCodes.KEYCODE_BACK) { 
anywheresoftware.b4a.keywords.Common.Msgbox(BA.ObjectToCharSequence("请按Home退出程序"),BA.ObjectToCharSequence("提示"),mostCurrent.activityBA);
if (true) return anywheresoftware.b4a.keywords.Common.True;
 }else {
if (true) return anywheresoftware.b4a.keywords.Common.False;
 };
return false;
}
/**
 * Stops the timer, so no commands are sent on ticks while the screen is in the background.
 */
public static String  _activity_pause(boolean _userclosed) throws Exception{
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.False);
return "";
}
/**
 * Resets the screen on every resume. It starts the timer, hides the number pad, restores the
 * default image on all three tool buttons, sets _b2choice so the next tool2 press takes its first
 * branch, clears Main's g_kmtime to "0" and sends one command through dm.
 */
public static String  _activity_resume() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b2 = null;
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b3 = null;
String _s = "";
_timer1.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.False);
_b1choice = anywheresoftware.b4a.keywords.Common.False;
_b2choice = anywheresoftware.b4a.keywords.Common.True;
_b3choice = anywheresoftware.b4a.keywords.Common.False;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ab.png").getObject()));
mostCurrent._paltool1_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_b2 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b2.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_start.png").getObject()));
mostCurrent._paltool2_btn.setBackground((android.graphics.drawable.Drawable)(_b2.getObject()));
_b3 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b3.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ba.png").getObject()));
mostCurrent._paltool3_btn.setBackground((android.graphics.drawable.Drawable)(_b3.getObject()));
mostCurrent._main._g_kmtime = BA.NumberToString(0);
// the command is sent with its checksum appended
_s = "0D01010000000000000000";
_s = _s+mostCurrent._dm._calexor(mostCurrent.activityBA,_s);
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
return "";
}
/**
 * Touching the screen while the number pad is showing closes the pad and commits the entry. The
 * kmtime and step labels are checked first, and an invalid value shows a toast, clears that label
 * and leaves the pad open.
 */
public static String  _activity_touch(int _action,float _x,float _y) throws Exception{
anywheresoftware.b4a.keywords.Regex.MatcherWrapper _matcher1 = null;
float _val = 0f;
if (mostCurrent._palnum.getVisible()) { 
_matcher1 = new anywheresoftware.b4a.keywords.Regex.MatcherWrapper();
if ((mostCurrent._labkmtime.getText()).equals("") == false) { 
// Allows at most one digit after the separator. For example "12.5" passes the pattern and then the
// range check 0.1 ≤ value < 1000, while "12.55" fails the pattern and "0.05" fails the range.
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[0-9]+(.[0-9]{1})?$",mostCurrent._labkmtime.getText());
if (_matcher1.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("快门时间输入值超出范围！"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
_val = (float)(Double.parseDouble(_matcher1.getMatch()));
anywheresoftware.b4a.keywords.Common.Log("val:"+BA.NumberToString(_val));
anywheresoftware.b4a.keywords.Common.Log("matcher1.Match:"+_matcher1.getMatch());
if (_val>=0.1 && _val<1000) { 
anywheresoftware.b4a.keywords.Common.Log("快门时间OK");
 }else {
anywheresoftware.b4a.keywords.Common.Log("快门时间NO");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("快门时间输入值超出范围！"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
 };
if ((mostCurrent._labstep.getText()).equals("") == false) { 
// Allows up to two decimal digits, and the value must then lie in 0.01 to 1 inclusive. For example
// "0.25" passes, while "1.5" passes the pattern but fails the range.
_matcher1 = anywheresoftware.b4a.keywords.Common.Regex.Matcher("^[0-9]+(.[0-9]{1,2})?$",mostCurrent._labstep.getText());
if (_matcher1.Find()==anywheresoftware.b4a.keywords.Common.False) { 
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("步距值输入值超出范围！"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labstep.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
_val = (float)(Double.parseDouble(_matcher1.getMatch()));
anywheresoftware.b4a.keywords.Common.Log("val:"+BA.NumberToString(_val));
anywheresoftware.b4a.keywords.Common.Log("matcher1.Match:"+_matcher1.getMatch());
if (Double.parseDouble(_matcher1.getMatch())>=0.01 && Double.parseDouble(_matcher1.getMatch())<=1) { 
anywheresoftware.b4a.keywords.Common.Log("步距值OK");
 }else {
anywheresoftware.b4a.keywords.Common.Log("步距值NO");
anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("步距值输入值超出范围！"),anywheresoftware.b4a.keywords.Common.False);
mostCurrent._labstep.setText(BA.ObjectToCharSequence(""));
if (true) return "";
 };
 };
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.False);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.False);
// The seek bar holds the step in hundredths, so "0.25" sets it to 25. A value-changed event raised
// with UserChanged false only logs in ResumableSub_SeekBar1_ValueChanged and does not send again.
if ((mostCurrent._labstep.getText()).equals("") == false) { 
mostCurrent._seekbar1.setValue((int) ((Double.parseDouble(mostCurrent._labstep.getText()))*100));
 };
mostCurrent._main._g_intervalspeed = mostCurrent._labintervalspeed.getText();
mostCurrent._main._g_intervaltime = mostCurrent._labintervaltime.getText();
mostCurrent._main._g_step = mostCurrent._labstep.getText();
mostCurrent._main._g_kmtime = mostCurrent._labkmtime.getText();
anywheresoftware.b4a.keywords.Common.Log("-----------------------------");
anywheresoftware.b4a.keywords.Common.Log("Main.g_intervalspeed:"+mostCurrent._labintervalspeed.getText());
anywheresoftware.b4a.keywords.Common.Log("Main.g_intervaltime:"+mostCurrent._labintervaltime.getText());
anywheresoftware.b4a.keywords.Common.Log("Main.g_step:"+mostCurrent._labstep.getText());
anywheresoftware.b4a.keywords.Common.Log("Main.g_kmtime:"+mostCurrent._labkmtime.getText());
// Sends only when all four labels hold text. A commit with any field empty updates Main's globals
// but sends nothing.
if ((mostCurrent._labintervalspeed.getText()).equals("") == false && (mostCurrent._labintervaltime.getText()).equals("") == false && (mostCurrent._labstep.getText()).equals("") == false && (mostCurrent._labkmtime.getText()).equals("") == false) { 
_senddata();
 };
 };
return "";
}
public static String  _btndelaytakephoto_click() throws Exception{
return "";
}
/**
 * Opens the activity registered under the name frmVideoMode. This screen stays behind it and gets
 * activity_pause.
 */
public static String  _btnvideomode_click() throws Exception{
anywheresoftware.b4a.keywords.Common.StartActivity(processBA,(Object)("frmVideoMode"));
return "";
}
public static String  _checkvalue() throws Exception{
return "";
}
/**
 * Runs before activity_create on each creation. It resets the pad choice and the three flags, and
 * gives every view field a new, uninitialized wrapper, which LoadLayout then binds to the views
 * with matching names.
 */
public static String  _globals() throws Exception{
_palchoice = (int) (0);
_b1choice = anywheresoftware.b4a.keywords.Common.False;
_b2choice = anywheresoftware.b4a.keywords.Common.False;
_b3choice = anywheresoftware.b4a.keywords.Common.False;
mostCurrent._btndelaytakephoto = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._btnvideomode = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._label1 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label3 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label5 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labpower = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labtitle = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paltool1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paltool1_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paltool1_lab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paltool2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paltool2_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paltool2_lab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._paltool3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._paltool3_btn = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._paltool3_lab = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._panel1 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._progressbar1 = new anywheresoftware.b4a.objects.ProgressBarWrapper();
mostCurrent._seekbar1 = new anywheresoftware.b4a.objects.SeekBarWrapper();
mostCurrent._label10 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label2 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label4 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label6 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label7 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label9 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labintervalspeed = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labintervaltime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labkmtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labstep = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._palnum = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._palnumbtn1 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn10 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn11 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn12 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn2 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn3 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn4 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn5 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn6 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn7 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn8 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._palnumbtn9 = new anywheresoftware.b4a.objects.ButtonWrapper();
mostCurrent._panel2 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel3 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._panel4 = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._label11 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._label8 = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labfinishnum = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._labfinishtime = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._pabfb = new anywheresoftware.b4a.objects.PanelWrapper();
mostCurrent._labfinishbfb = new anywheresoftware.b4a.objects.LabelWrapper();
mostCurrent._circularprogressbar1 = new hjx.eside.ycgb.circularprogressbar();
return "";
}
/**
 * Each digit button appends one character to the label chosen by _palchoice and then copies all
 * four labels into Main's globals through _setspeedtime. This button appends "1"; with _palchoice
 * 0 nothing is appended but the copy still runs.
 */
public static String  _palnumbtn1_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"1"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"1"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"1"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"1"));
 };
_checkvalue();
_setspeedtime();
return "";
}
/**
 * Appends "9" to the selected label. Buttons 5 to 10 append "4" to "9" in order, button 11 appends
 * "0", and button 4 adds the decimal point.
 */
public static String  _palnumbtn10_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"9"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"9"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"9"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"9"));
 };
_checkvalue();
_setspeedtime();
return "";
}
/**
 * For the step label a "0" is refused while the label holds exactly one character, so "0" cannot
 * become "00". From two characters on it is accepted, for example "0." becomes "0.0".
 */
public static String  _palnumbtn11_click() throws Exception{
if (_palchoice==1) { 
if (mostCurrent._labstep.getText().length()==1) { 
 }else {
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"0"));
 };
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"0"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"0"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"0"));
 };
_checkvalue();
_setspeedtime();
return "";
}
/**
 * Deletes the last character of the selected label, and does nothing when it is already empty.
 * Unlike the digit buttons it does not call _setspeedtime, so Main's globals keep the old value
 * until the next digit or the commit in _activity_touch.
 */
public static String  _palnumbtn12_click() throws Exception{
if (_palchoice==1) { 
if (mostCurrent._labstep.getText().length()>=1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText().substring((int) (0),(int) (mostCurrent._labstep.getText().length()-1))));
 };
 };
if (_palchoice==2) { 
if (mostCurrent._labintervaltime.getText().length()>=1) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText().substring((int) (0),(int) (mostCurrent._labintervaltime.getText().length()-1))));
 };
 };
if (_palchoice==3) { 
if (mostCurrent._labintervalspeed.getText().length()>=1) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText().substring((int) (0),(int) (mostCurrent._labintervalspeed.getText().length()-1))));
 };
 };
if (_palchoice==4) { 
if (mostCurrent._labkmtime.getText().length()>=1) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText().substring((int) (0),(int) (mostCurrent._labkmtime.getText().length()-1))));
 };
 };
return "";
}
public static String  _palnumbtn2_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"2"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"2"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"2"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"2"));
 };
_checkvalue();
_setspeedtime();
return "";
}
public static String  _palnumbtn3_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"3"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"3"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"3"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"3"));
 };
_checkvalue();
_setspeedtime();
return "";
}
/**
 * Appends a decimal point. For the step it is allowed only after exactly one character and only
 * once ("0" becomes "0."). For kmtime it is allowed after one or more characters when there is no
 * point yet ("12" becomes "12."). The two interval labels take no point.
 */
public static String  _palnumbtn4_click() throws Exception{
if (_palchoice==1) { 
if (mostCurrent._labstep.getText().indexOf(".")==-1 && mostCurrent._labstep.getText().length()==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"."));
 };
 };
if (_palchoice==2) { 
};
if (_palchoice==3) { 
};
if (_palchoice==4) { 
if (mostCurrent._labkmtime.getText().indexOf(".")==-1 && mostCurrent._labkmtime.getText().length()>=1) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"."));
 };
 };
return "";
}
public static String  _palnumbtn5_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"4"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"4"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"4"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"4"));
 };
_checkvalue();
_setspeedtime();
return "";
}
public static String  _palnumbtn6_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"5"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"5"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"5"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"5"));
 };
_checkvalue();
_setspeedtime();
return "";
}
public static String  _palnumbtn7_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"6"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"6"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"6"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"6"));
 };
_checkvalue();
_setspeedtime();
return "";
}
public static String  _palnumbtn8_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"7"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"7"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"7"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"7"));
 };
_checkvalue();
_setspeedtime();
return "";
}
public static String  _palnumbtn9_click() throws Exception{
if (_palchoice==1) { 
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._labstep.getText()+"8"));
 };
if (_palchoice==2) { 
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._labintervaltime.getText()+"8"));
 };
if (_palchoice==3) { 
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._labintervalspeed.getText()+"8"));
 };
if (_palchoice==4) { 
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(mostCurrent._labkmtime.getText()+"8"));
 };
_checkvalue();
_setspeedtime();
return "";
}
/**
 * Swaps this button to its pressed image and sends a fixed command. The string already has its
 * full 24 characters, so _calexor is not called. It then sets _b2choice and restores the default
 * images of the other two tool buttons.
 */
public static String  _paltool1_btn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
String _s = "";
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ab1.png").getObject()));
mostCurrent._paltool1_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_s = "0D0401010000000000000009";
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
_b2choice = anywheresoftware.b4a.keywords.Common.True;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_start.png").getObject()));
mostCurrent._paltool2_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ba.png").getObject()));
mostCurrent._paltool3_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
return "";
}
/**
 * With _b2choice true it shows the stop image and label and sends the first command; otherwise it
 * sends the second command and leaves its own image and label unchanged. In both cases _b2choice
 * becomes false, so the next press takes the second branch unless tool1, tool3 or a resume sets it
 * again.
 */
public static String  _paltool2_btn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
String _s = "";
if (_b2choice==anywheresoftware.b4a.keywords.Common.True) { 
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_stop1.png").getObject()));
mostCurrent._paltool2_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
mostCurrent._paltool2_lab.setText(BA.ObjectToCharSequence("停止"));
_s = "0D060101000000000000000B";
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
 }else {
_s = "0D060001000000000000000A";
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
 };
_b2choice = anywheresoftware.b4a.keywords.Common.False;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ab.png").getObject()));
mostCurrent._paltool1_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ba.png").getObject()));
mostCurrent._paltool3_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
return "";
}
/**
 * Does the same as _paltool1_btn_click for the third tool button: it shows its pressed image,
 * sends its own fixed command, sets _b2choice and restores the default images of tool1 and tool2.
 */
public static String  _paltool3_btn_click() throws Exception{
anywheresoftware.b4a.objects.drawable.BitmapDrawable _b1 = null;
String _s = "";
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ba1.png").getObject()));
mostCurrent._paltool3_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_s = "0D0501010000000000000008";
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
_b2choice = anywheresoftware.b4a.keywords.Common.True;
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_ab.png").getObject()));
mostCurrent._paltool1_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
_b1 = new anywheresoftware.b4a.objects.drawable.BitmapDrawable();
_b1.Initialize((android.graphics.Bitmap)(anywheresoftware.b4a.keywords.Common.LoadBitmap(anywheresoftware.b4a.keywords.Common.File.getDirAssets(),"btn_start.png").getObject()));
mostCurrent._paltool2_btn.setBackground((android.graphics.drawable.Drawable)(_b1.getObject()));
return "";
}
/**
 * Opens the number pad directly under panel1 for a new step value. The label is cleared first, so
 * the entry starts empty and the old value is lost if the user commits without typing.
 */
public static String  _panel1_click() throws Exception{
mostCurrent._palnum.setTop((int) ((mostCurrent._panel1.getTop()+mostCurrent._panel1.getHeight())));
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labstep.setText(BA.ObjectToCharSequence(""));
_palchoice = (int) (1);
return "";
}
/**
 * Opens the number pad under panel2 and starts a new, empty interval-time entry.
 */
public static String  _panel2_click() throws Exception{
mostCurrent._palnum.setTop((int) ((mostCurrent._panel2.getTop()+mostCurrent._panel2.getHeight())));
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(""));
_palchoice = (int) (2);
return "";
}
/**
 * Opens the number pad under panel3 and starts a new, empty interval-speed entry.
 */
public static String  _panel3_click() throws Exception{
mostCurrent._palnum.setTop((int) (mostCurrent._panel3.getTop()+mostCurrent._panel3.getHeight()));
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(""));
_palchoice = (int) (3);
return "";
}
public static String  _panel4_click() throws Exception{
// the number pad opens above this panel
mostCurrent._palnum.setTop((int) ((mostCurrent._panel4.getTop()-mostCurrent._palnum.getHeight())));
mostCurrent._palnum.setVisible(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._palnum.setEnabled(anywheresoftware.b4a.keywords.Common.True);
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(""));
_palchoice = (int) (4);
return "";
}
/**
 * Creates the shared timer object once per process. _activity_create expects it to exist when it
 * calls Initialize on it.
 */
public static String  _process_globals() throws Exception{
_timer1 = new anywheresoftware.b4a.objects.Timer();
return "";
}
/**
 * Hands each value change to a new resumable sub and starts it at state 0. Quick changes create
 * several independent subs, and each one that was caused by the user sends after its own delay.
 */
public static void  _seekbar1_valuechanged(int _value,boolean _userchanged) throws Exception{
ResumableSub_SeekBar1_ValueChanged rsub = new ResumableSub_SeekBar1_ValueChanged(null,_value,_userchanged);
rsub.resume(processBA, null);
}
/**
 * Works as a state machine: 0 logs the flag, 1 chooses between 3 (user change) and 6 (done), 3
 * sleeps 200 ms and returns with state 7, and the runtime's later call to resume enters 7, which
 * sends and moves to 6. State 6 sets -1, and the loop then returns.
 */
public static class ResumableSub_SeekBar1_ValueChanged extends BA.ResumableSub {
public ResumableSub_SeekBar1_ValueChanged(hjx.eside.ycgb.frmdelaytakephoto parent,int _value,boolean _userchanged) {
this.parent = parent;
this._value = _value;
this._userchanged = _userchanged;
}
hjx.eside.ycgb.frmdelaytakephoto parent;
int _value;
boolean _userchanged;

@Override
public void resume(BA ba, Object[] result) throws Exception{

    while (true) {
        switch (state) {
            case -1:
return;

case 0:
this.state = 1;
anywheresoftware.b4a.keywords.Common.Log("UserChanged:"+BA.ObjectToString(_userchanged));
if (true) break;

case 1:
// only changes made by the user are sent, after a short delay
this.state = 6;
if (_userchanged==anywheresoftware.b4a.keywords.Common.True) { 
this.state = 3;
}if (true) break;

case 3:
this.state = 6;
// Sleep schedules a later call to resume on this object. Setting state to 7 before returning makes
// that call continue after the wait instead of starting over.
anywheresoftware.b4a.keywords.Common.Sleep(mostCurrent.activityBA,this,(int) (200));
this.state = 7;
return;
case 7:
this.state = 6;
// parent is null here because the sub is built with null, but mostCurrent is a static field, so
// parent.mostCurrent reads it without dereferencing parent. The value is turned back into a
// decimal with one to two fraction digits, so 37 becomes "0.37".
parent.mostCurrent._labstep.setText(BA.ObjectToCharSequence(anywheresoftware.b4a.keywords.Common.NumberFormat(_value*0.01,(int) (1),(int) (2))));
parent.mostCurrent._main._g_step = anywheresoftware.b4a.keywords.Common.NumberFormat(_value*0.01,(int) (1),(int) (2));
parent.mostCurrent._main._g_intervalspeed = parent.mostCurrent._labintervalspeed.getText();
parent.mostCurrent._main._g_intervaltime = parent.mostCurrent._labintervaltime.getText();
// This overwrites the g_step value set above with the label text that was just written, so
// both lines give the same result.
parent.mostCurrent._main._g_step = parent.mostCurrent._labstep.getText();
parent.mostCurrent._main._g_kmtime = parent.mostCurrent._labkmtime.getText();
_senddata();
 if (true) break;

case 6:
this.state = -1;
 if (true) break;

            }
        }
    }
}
/**
 * Encodes Main's four globals as fixed-width hex fields after the header "0D03": step in
 * hundredths, interval time and interval speed as whole numbers, and kmtime in tenths. A zero byte
 * field and the _calexor checksum follow. Empty globals are first replaced by "0", but any other
 * text that is not a number makes Double.parseDouble throw.
 */
public static String  _senddata() throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
String _sstep = "";
int _itemp = 0;
String _sintervaltime = "";
String _sintervalspeed = "";
String _skmtime = "";
String _s = "";
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
if ((mostCurrent._main._g_intervalspeed).equals("")) { 
mostCurrent._main._g_intervalspeed = BA.NumberToString(0);
 };
if ((mostCurrent._main._g_intervaltime).equals("")) { 
mostCurrent._main._g_intervaltime = BA.NumberToString(0);
 };
if ((mostCurrent._main._g_step).equals("")) { 
mostCurrent._main._g_step = BA.NumberToString(0);
 };
if ((mostCurrent._main._g_kmtime).equals("")) { 
mostCurrent._main._g_kmtime = BA.NumberToString(0);
 };
mostCurrent._dm._loguser(mostCurrent.activityBA);
_sstep = "";
_itemp = 0;
// The step is multiplied by 100 and cut toward zero by the int cast. For example "0.25" gives 25,
// which becomes "19", and "0.05" gives 5, which is padded to "05". Values of 16 and more are not
// padded.
_itemp = (int) (Double.parseDouble(mostCurrent._main._g_step)*100);
if (_itemp<=256) { 
if (_itemp<16) { 
_sstep = "0"+anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_step)*100));
 }else {
_sstep = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_step)*100));
 };
 }else {
_sstep = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_step)*100));
 };
// each field is left-padded with zeros to its fixed hex width
_sintervaltime = "";
// The value is truncated to an integer before conversion, so "30" becomes "1e" and is padded to
// "001e". A value whose hex form is longer than four characters is left unpadded.
_sintervaltime = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_intervaltime)));
if (_sintervaltime.length()==1) { 
_sintervaltime = "000"+_sintervaltime;
 };
if (_sintervaltime.length()==2) { 
_sintervaltime = "00"+_sintervaltime;
 };
if (_sintervaltime.length()==3) { 
_sintervaltime = "0"+_sintervaltime;
 };
_sintervalspeed = "";
_sintervalspeed = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_intervalspeed)));
if (_sintervalspeed.length()==1) { 
_sintervalspeed = "000"+_sintervalspeed;
 };
if (_sintervalspeed.length()==2) { 
_sintervalspeed = "00"+_sintervalspeed;
 };
if (_sintervalspeed.length()==3) { 
_sintervalspeed = "0"+_sintervalspeed;
 };
_skmtime = "";
// kmtime is sent in tenths and padded to six hex characters. For example "2.5" gives 25, then
// "19", then "000019".
_skmtime = anywheresoftware.b4a.keywords.Common.Bit.ToHexString((int) (Double.parseDouble(mostCurrent._main._g_kmtime)*10));
if (_skmtime.length()==1) { 
_skmtime = "00000"+_skmtime;
 };
if (_skmtime.length()==2) { 
_skmtime = "0000"+_skmtime;
 };
if (_skmtime.length()==3) { 
_skmtime = "000"+_skmtime;
 };
if (_skmtime.length()==4) { 
_skmtime = "00"+_skmtime;
 };
if (_skmtime.length()==5) { 
_skmtime = "0"+_skmtime;
 };
anywheresoftware.b4a.keywords.Common.Log("hex sstep:"+_sstep);
anywheresoftware.b4a.keywords.Common.Log("hex sintervaltime:"+_sintervaltime);
anywheresoftware.b4a.keywords.Common.Log("hex sintervalspeed:"+_sintervalspeed);
anywheresoftware.b4a.keywords.Common.Log("hex skmtime:"+_skmtime);
_s = "";
// With every field at its padded width the string has 22 characters before the checksum is
// appended. The length check below only logs a marker line when the final string is not 24
// characters; the command is sent either way.
_s = "0D03"+_sstep+_sintervaltime+_sintervalspeed+_skmtime+"00";
_s = _s+mostCurrent._dm._calexor(mostCurrent.activityBA,_s);
if (_s.length()!=24) { 
anywheresoftware.b4a.keywords.Common.Log("***********");
 };
anywheresoftware.b4a.keywords.Common.Log("s:"+_s);
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
return "";
}
/**
 * Copies the four labels into Main's globals exactly as typed, including empty or partial text
 * such as "0.". _senddata later turns empty text into "0".
 */
public static String  _setspeedtime() throws Exception{
mostCurrent._main._g_intervalspeed = mostCurrent._labintervalspeed.getText();
mostCurrent._main._g_intervaltime = mostCurrent._labintervaltime.getText();
mostCurrent._main._g_step = mostCurrent._labstep.getText();
mostCurrent._main._g_kmtime = mostCurrent._labkmtime.getText();
return "";
}
/**
 * Shows the finish values held in Main's globals. The power and percentage strings must parse as
 * numbers, or Double.parseDouble throws out of this method.
 */
public static String  _settextdelaytakephoto() throws Exception{
mostCurrent._labfinishtime.setText(BA.ObjectToCharSequence(mostCurrent._main._g_finishtime));
mostCurrent._labfinishnum.setText(BA.ObjectToCharSequence(mostCurrent._main._g_finishnum));
anywheresoftware.b4a.keywords.Common.Log(" Main.g_finishpower:"+mostCurrent._main._g_finishpower);
mostCurrent._progressbar1.setProgress((int) (Double.parseDouble(mostCurrent._main._g_finishpower)));
mostCurrent._circularprogressbar1._setvalue((float) (Double.parseDouble(mostCurrent._main._g_finishbfb)));
return "";
}
/**
 * Refreshes the labels from Main's globals. kmtime is stored in tenths and shown divided by 10, so
 * "25" is shown as 2.5, and the power gets a percent sign. Any exception, such as a value that is
 * not a number, is stored as the last exception and logged instead of being thrown.
 */
public static String  _settextdelaytakephotoby01() throws Exception{
try {
float _kmtime = (float) (Double.parseDouble(mostCurrent._main._g_kmtime)/(double)10);
mostCurrent._labkmtime.setText(BA.ObjectToCharSequence(_kmtime));
mostCurrent._labpower.setText(BA.ObjectToCharSequence(mostCurrent._main._g_finishpower+"%"));
mostCurrent._labintervalspeed.setText(BA.ObjectToCharSequence(mostCurrent._main._g_intervalspeed));
mostCurrent._labintervaltime.setText(BA.ObjectToCharSequence(mostCurrent._main._g_intervaltime));
mostCurrent._labstep.setText(BA.ObjectToCharSequence(mostCurrent._main._g_step));
anywheresoftware.b4a.keywords.Common.Log("-----------------------------------------------------");
anywheresoftware.b4a.keywords.Common.Log("Main.g_finishpower:"+mostCurrent._main._g_finishpower);
anywheresoftware.b4a.keywords.Common.Log("Main.g_intervalspeed:"+mostCurrent._main._g_intervalspeed);
anywheresoftware.b4a.keywords.Common.Log("Main.g_intervaltime:"+mostCurrent._main._g_intervaltime);
anywheresoftware.b4a.keywords.Common.Log("Main.g_step:"+mostCurrent._main._g_step);
mostCurrent._progressbar1.setProgress((int) ((Double.parseDouble(mostCurrent._main._g_finishpower))));
 } 
       catch (Exception e) {
			processBA.setLastException(e);
anywheresoftware.b4a.keywords.Common.Log(BA.ObjectToString(anywheresoftware.b4a.keywords.Common.LastException(mostCurrent.activityBA)));
 };
return "";
}
/**
 * Runs every 500 ms while the timer is enabled, from resume until pause, and sends one fixed
 * command with its _calexor checksum appended.
 */
public static String  _timer1_tick() throws Exception{
String _s = "";
_s = "0D02010000000000000000";
_s = _s+mostCurrent._dm._calexor(mostCurrent.activityBA,_s);
mostCurrent._dm._sendbt(mostCurrent.activityBA,_s);
return "";
}
}
