/*
 * Paint state for SVG rendering: separate fill and stroke Paints, enable flags, optional pattern
 * boxes, a hidden flag and a style. The no-argument constructor builds defaults with fill, stroke
 * and hidden all false. The copy constructor copies every member, so a nested state can change
 * without altering the one it came from.
 */
package unnamed;

import android.graphics.Paint;
import android.graphics.Typeface;
import android.util.Log;

public final class SvgRenderState {
    public boolean fillEnabled;
    public final Paint fillPaint;
    public SvgBox fillPattern;
    public boolean hidden;
    public boolean strokeEnabled;
    public final Paint strokePaint;
    public SvgBox strokePattern;
    public final RenderStyle defaultStyle;

    public SvgRenderState() {
        Paint paint = new Paint();
        this.fillPaint = paint;
        // Both paints get the same flags, hinting and default typeface and differ only in their
        // FILL or STROKE style.
        paint.setFlags(193);
        paint.setHinting(0);
        paint.setStyle(Paint.Style.FILL);
        paint.setTypeface(Typeface.DEFAULT);
        Paint paint2 = new Paint();
        this.strokePaint = paint2;
        paint2.setFlags(193);
        paint2.setHinting(0);
        paint2.setStyle(Paint.Style.STROKE);
        paint2.setTypeface(Typeface.DEFAULT);
        this.defaultStyle = RenderStyle.a();
    }

    public SvgRenderState(SvgRenderState svgRenderState) {
        this.fillEnabled = svgRenderState.fillEnabled;
        this.strokeEnabled = svgRenderState.strokeEnabled;
        // new Paint(Paint) copies the settings, so changing this state's paints leaves the
        // source's paints untouched.
        this.fillPaint = new Paint(svgRenderState.fillPaint);
        this.strokePaint = new Paint(svgRenderState.strokePaint);
        SvgBox box = svgRenderState.fillPattern;
        // A null pattern stays null; any other is copied with the SvgBox copy constructor.
        if (box != null) {
            this.fillPattern = new SvgBox(box);
        }
        SvgBox box2 = svgRenderState.strokePattern;
        if (box2 != null) {
            this.strokePattern = new SvgBox(box2);
        }
        this.hidden = svgRenderState.hidden;
        RenderStyle style;
        try {
            style = (RenderStyle) svgRenderState.defaultStyle.clone();
        } catch (CloneNotSupportedException e) {
            Log.e("SVGAndroidRenderer", "Unexpected clone error", e);
            style = RenderStyle.a();
        }
        this.defaultStyle = style;
    }
}
