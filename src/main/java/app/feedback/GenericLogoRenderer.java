/*
 * Draws a fallback logo for a customer: a filled circle the size of the square bitmap, in either
 * the given colour or one of nine resource colours picked from the name's hash, with the name's
 * first character centred on it in white. The nine colours are read once, in the constructor, and
 * reused by every createLogo call.
 */
package app.feedback;


import kotlin.jvm.internal.Intrinsics;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Typeface;

import com.welsarix.duomobile.R;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class GenericLogoRenderer implements LogoCreator {
    public final Resources resources;
    /**
     * Always nine entries, so the modulo in createLogo never divides by zero.
     */
    public final List backgroundColors;

    public GenericLogoRenderer(Resources resources) {
        this.resources = resources;
        this.backgroundColors = CollectionsKt.listOf(new Integer[]{
                resources.getColor(R.color.generic_logo_background1, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background2, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background3, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background4, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background5, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background6, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background7, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background8, (Resources.Theme) null),
                resources.getColor(R.color.generic_logo_background9, (Resources.Theme) null)
        });
    }

    @Override
    public final Bitmap createLogo(String customerName, Integer bgColor) {
        Intrinsics.checkNotNullParameter(customerName, "customerName");
        // Width and height both come from this one dimension, so the logo is square.
        int size = resources.getDimensionPixelSize(R.dimen.generic_logo_size);
        Bitmap bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888);
        Intrinsics.checkNotNullExpressionValue(
                bitmap,
                "createBitmap(width, widt\u2026 Bitmap.Config.ARGB_8888)"
        );
        Canvas canvas = new Canvas(bitmap);
        Paint paint = new Paint();
        int color;
        if (bgColor != null) {
            color = bgColor;
        } else {
            // Picks a stable background color from the customer name
            String name = customerName;
            int hash = name.hashCode();
            int listSize = backgroundColors.size();
            // Taking the remainder before abs keeps the index in 0..8 even for negative hashes;
            // for example a hash of -20 gives -20 % 9 = -2, so index 2 and the third colour. The
            // same name always maps to the same colour.
            int index = Math.abs(hash % listSize);
            color = ((Number) backgroundColors.get(index)).intValue();
        }
        paint.setColor(color);
        paint.setAntiAlias(true);
        // A circle of radius size/2 centred at (size/2, size/2) touches all four edges, leaving
        // the corners of the new bitmap transparent.
        float radius = (float) size / 2.0f;
        canvas.drawCircle(radius, radius, radius, paint);

        String name = customerName;
        // An empty name draws only the circle; it also hashes to 0, so it takes the first colour.
        Character firstChar = name.length() == 0 ? null : name.charAt(0);

        if (firstChar != null) {
            String text = firstChar.toString();
            float textSize = resources.getDimension(R.dimen.generic_logo_text_size);
            // -1 is opaque white in ARGB.
            paint.setColor(-1);
            paint.setTextSize(textSize);
            paint.setTypeface(Typeface.create("sans-serif-medium", Typeface.NORMAL));

            float textWidth = paint.measureText(text);
            float x = ((float) size - textWidth) / 2.0f;

            float descent = paint.descent();
            float ascent = paint.ascent();
            // Ascent is negative, so this centres the glyph box vertically: with size 100, ascent
            // -40 and descent 10, the baseline is (100 - (-30)) / 2 = 65.
            float baseline = ((float) size - (descent + ascent)) / 2.0f;

            canvas.drawText(text, x, baseline, paint);
        }
        return bitmap;
    }
}
