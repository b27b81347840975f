/*
 * Camera orientation helpers: convert surface rotation indices to degrees, combine two rotations
 * into a relative image rotation with optional debug logging, and throw on a null value.
 */
package unnamed;

public abstract class zgb {
    public static int c(int rotation) {
        switch (rotation) {
            case 0:
                return 0;
            case 1:
                return 90;
            case 2:
                return 180;
            case 3:
                return 270;
            // Unknown rotation values are logged and treated as 0 degrees.
            default:
                DebugLog.w(StringBuilders.concat(rotation, "Unsupported surface rotation: "));
                return 0;
        }
    }

    public static int b(int destRotation, int sourceRotation, boolean isOppositeFacing) {
        Integer relativeRotation;
        if (isOppositeFacing) {
            // Inputs are expected in [0, 360). Example: dest 90 and source 270 give 180 when
            // opposite-facing and 0 otherwise.
            relativeRotation = (sourceRotation - destRotation + 360) % 360;
        } else {
            relativeRotation = (sourceRotation + destRotation) % 360;
        }
        if (h5c.d(2, "CameraOrientationUtil")) {
            StringBuilder sb = new StringBuilder("getRelativeImageRotation: destRotationDegrees=");
            sb.append(destRotation);
            sb.append(", sourceRotationDegrees=");
            sb.append(sourceRotation);
            sb.append(", isOppositeFacing=");
            sb.append(isOppositeFacing);
            sb.append(", result=");
            sb.append(relativeRotation);
            h5c.a("CameraOrientationUtil", sb.toString());
        }
        return relativeRotation.intValue();
    }

    public static void a(Object obj, String msg) {
        if (obj != null) {
            return;
        }
        ThrowHelper.throwNullPointer(msg);
    }
}
