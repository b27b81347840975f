/*
 * Sized content with a line map and a place step; its overlay defaults to null.
 */
package unnamed;

import java.util.Map;

public interface ContentLayout
{
	void place();

	int getWidth();

	Map getLineMap();

	default Function1 getOverlay() { return null; }

	int getHeight();
}
