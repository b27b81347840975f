/*
 * Holds the alpha byte of 0x99000000, which is 0x99, or 153 of 255.
 */
package unnamed;

import android.graphics.Color;

public abstract class ColorConstants {

    public static final int DIM_ALPHA = Color.alpha(0x99000000);
}
