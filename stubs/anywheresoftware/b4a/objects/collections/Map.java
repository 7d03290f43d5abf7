// Stand-in for B4A's Map, which no registry serves.
package anywheresoftware.b4a.objects.collections;

import java.util.ArrayList;
import java.util.LinkedHashMap;

import anywheresoftware.b4a.AbsObjectWrapper;
import anywheresoftware.b4a.BA;

public class Map extends AbsObjectWrapper<LinkedHashMap<Object, Object>> {
	public void Initialize() {
		setObject(new LinkedHashMap<Object, Object>());
	}

	public Object Put(Object key, Object value) {
		return getObject().put(key, value);
	}

	public Object Get(Object key) {
		return getObject().get(key);
	}

	public BA.IterableList Keys() {
		List keys = new List();
		keys.setObject(new ArrayList<Object>(getObject().keySet()));
		return keys;
	}

	@Override
	public String toString() {
		return String.valueOf(getObject());
	}
}
