/*
 * Wraps an XML pull parser used to read vector drawable attributes and collects, in one bit mask,
 * the configuration changes reported by every TypedArray read through getFloatOrDefault. It also
 * holds a path data buffer whose values array has room for 64 floats. Equality, hash and text form
 * all use the parser and the mask, so reading attributes changes them.
 */
package unnamed;

import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;

import org.xmlpull.v1.XmlPullParser;

public final class AndroidVectorParser {
    public final PathDataBuffer buffer;
    public final XmlPullParser parser;
    /**
     * Bitwise OR of every changing-configurations value seen so far; bits are only added, never
     * cleared.
     */
    public int configChanges;

    public AndroidVectorParser(XmlResourceParser xmlResourceParser) {
        this.parser = xmlResourceParser;
        this.configChanges = 0;
        PathDataBuffer pathDataBuffer = new PathDataBuffer(29, false);
        // The buffer's values array is replaced with a 64-float array right after construction.
        pathDataBuffer.values = new float[64];
        this.buffer = pathDataBuffer;
    }

    public final float getFloatOrDefault(TypedArray typedArray, String attributeName, int resourceId, float defaultValue) {
        // An absent attribute yields the default without reading the array, but the array's
        // changing configurations are still merged below.
        float value = XmlAttributes.hasAttribute(this.parser, attributeName) ? typedArray.getFloat(resourceId, defaultValue) : defaultValue;
        int configChanges = typedArray.getChangingConfigurations();
        this.addConfigChanges(configChanges);
        return value;
    }

    public final void addConfigChanges(int changes) {
        // OR means repeated flags are counted once, for example 0x1 then 0x3 leaves 0x3.
        this.configChanges |= changes;
    }

    @Override
    public final boolean equals(Object other) {
        if (this == other) {
            return true;
        } else if (!(other instanceof AndroidVectorParser)) {
            return false;
        } else {
            AndroidVectorParser otherParser = (AndroidVectorParser) other;
            if (!Intrinsics.areEqual(this.parser, otherParser.parser)) {
                return false;
            }
            return this.configChanges == otherParser.configChanges;
        }
    }

    @Override
    public final int hashCode() {
        // Combines the same two fields that equals compares, so equal parsers hash equally.
        return Integer.hashCode(this.configChanges) + this.parser.hashCode() * 31;
    }

    @Override
    public final String toString() {
        return ExceptionUtilsKt.appendAndClose(new StringBuilder("AndroidVectorParser(xmlParser=").append(this.parser).append(", config="), this.configChanges, ')');
    }
}
