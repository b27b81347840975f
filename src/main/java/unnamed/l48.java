/*
 * Declares two float-returning calculations for a view within its parent ViewGroup.
 */
package unnamed;

import android.view.View;
import android.view.ViewGroup;

public interface l48 {
    float a(ViewGroup parent, View view);

    float b(ViewGroup parent, View view);
}
