/*
 * Static helpers for the link to the controller. _calexor builds a frame's checksum, _sendbt turns
 * a hex frame into bytes and writes it through servicebt's manager, and _loguser logs the step
 * settings held in main's globals. The fields _main and _servicebt are never assigned, yet these
 * calls work, because _g_* and _manager are static and Java reads a static field through a
 * reference without dereferencing it.
 */
package hjx.eside.ycgb;

import anywheresoftware.b4a.BA;

public class dm {
private static dm mostCurrent = new dm();
public static Object getObject() {
    throw new RuntimeException("Code module does not support this method.");
}
public anywheresoftware.b4a.keywords.Common __c = null;
public hjx.eside.ycgb.main _main = null;
public hjx.eside.ycgb.servicebt _servicebt = null;
/**
 * The frame's checksum: the XOR of the bytes that the hex text holds, as two upper-case hex digits.
 */
public static String  _calexor(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
int _x = 0;
int _i = 0;
String _h = "";
_x = (int) (0);
{
final int step = 2;
final int limit = (int) (_s.length()-2);
_i = (int) (0) ;
// Two hex digits are read per step: for "0D04010100000000000000" it folds 0D ^ 04 ^ 01 ^ 01 = 09.
// An empty string skips the loop and yields "00", an odd trailing digit is never read, and a
// non-hex pair makes ParseInt throw.
for (;_i <= limit ;_i = _i + step ) {
_x = anywheresoftware.b4a.keywords.Common.Bit.Xor(_x,anywheresoftware.b4a.keywords.Common.Bit.ParseInt(_s.substring(_i,(int) (_i+2)),(int) (16)));
 }
};
_h = anywheresoftware.b4a.keywords.Common.Bit.ToHexString(_x).toUpperCase();
// ToHexString drops leading zeros, so 9 becomes "9" and is padded to "09".
if (_h.length()==1) { 
_h = "0"+_h;
 };
return _h;
}
public static String  _loguser(anywheresoftware.b4a.BA _ba) throws Exception{
anywheresoftware.b4a.keywords.Common.Log("g_step:"+mostCurrent._main._g_step);
anywheresoftware.b4a.keywords.Common.Log("g_intervaltime:"+mostCurrent._main._g_intervaltime);
anywheresoftware.b4a.keywords.Common.Log("g_intervalspeed:"+mostCurrent._main._g_intervalspeed);
anywheresoftware.b4a.keywords.Common.Log("g_kmtime:"+mostCurrent._main._g_kmtime);
return "";
}
public static String  _process_globals() throws Exception{
return "";
}
public static String  _sendbt(anywheresoftware.b4a.BA _ba,String _s) throws Exception{
anywheresoftware.b4a.agraham.byteconverter.ByteConverter _bc = null;
_bc = new anywheresoftware.b4a.agraham.byteconverter.ByteConverter();
anywheresoftware.b4a.keywords.Common.Log("sendbt:"+_s);
// A throw from HexToBytes or from the write, such as when no device is connected, is caught: it is
// recorded and a toast is shown, and nothing is raised to the caller.
try { mostCurrent._servicebt._manager.WriteData("0000ffe0-0000-1000-8000-00805f9b34fb","0000ffe1-0000-1000-8000-00805f9b34fb",_bc.HexToBytes(_s));
 } 
       catch (Exception e) {
			_ba.setLastException(e); anywheresoftware.b4a.keywords.Common.ToastMessageShow(BA.ObjectToCharSequence("请等候蓝牙连接！"),anywheresoftware.b4a.keywords.Common.False);
 };
return "";
}
}
