package util;

import androidx.fragment.app.Fragment;

import com.app.core.core.core.core.Logger;

import java.util.Map;

public abstract class StringConcat {

	public static String concat(String prefix, Fragment fragment, String suffix) {
		// A null prefix throws NullPointerException; a null fragment or suffix is appended as
		// "null".
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(fragment);
		sb.append(suffix);
		return sb.toString();
	}

	// Appends the map's string form to the prefix and passes the result to the logger.
	public static void logMap(String prefix, Map map) {
		StringBuilder sb = new StringBuilder(prefix);
		sb.append(map);
		Logger.log(sb.toString());
	}
}
