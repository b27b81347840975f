/*
 * Exposes DEFAULT, set to 0 when the class loads.
 */
package unnamed;

import java.util.regex.Pattern;

public abstract class PlaceholderPatterns
{
	public static final int DEFAULT;
	
	static {
		DEFAULT = 0;
		Pattern.compile("\\$\\{(.*?)\\}");
	}
}
