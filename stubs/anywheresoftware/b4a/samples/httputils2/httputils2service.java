// Stand-in for HttpUtils2's service, which no registry serves: the app names it as a field type
// only and never calls it.
package anywheresoftware.b4a.samples.httputils2;

public class httputils2service {
}
