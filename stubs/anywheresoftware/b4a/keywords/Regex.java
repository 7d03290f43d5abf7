// Stand-in for B4A's Regex keyword, which no registry serves: Matcher, Find and Match.
package anywheresoftware.b4a.keywords;

import java.util.regex.Matcher;
import java.util.regex.Pattern;

import anywheresoftware.b4a.AbsObjectWrapper;

public class Regex {
	public static MatcherWrapper Matcher(String pattern, String text) {
		MatcherWrapper m = new MatcherWrapper();
		m.setObject(Pattern.compile(pattern).matcher(text));
		return m;
	}

	public static class MatcherWrapper extends AbsObjectWrapper<Matcher> {
		public boolean Find() {
			return getObject().find();
		}

		public String getMatch() {
			return getObject().group();
		}
	}
}
