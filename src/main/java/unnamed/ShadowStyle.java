/*
 * Stores a drop shadow's radius, offset and ARGB color, and applies them to a target with the
 * color's alpha scaled by an opacity. The offset and radius can be mapped through a Matrix using a
 * reusable two-element scratch array. The copy constructor copies the four shadow values but not
 * that array.
 */
package unnamed;

import android.graphics.Color;
import android.graphics.Matrix;

public final class ShadowStyle {
   public float[] mappedPoints;
   public float shadowDx;
   public float shadowDy;
   public int shadowColor;
   public float shadowRadius;

   public ShadowStyle() {
      this.shadowRadius = 0.0F;
      this.shadowDx = 0.0F;
      this.shadowDy = 0.0F;
      this.shadowColor = 0;
   }

   public ShadowStyle(ShadowStyle that) {
      this.shadowRadius = 0.0F;
      this.shadowDx = 0.0F;
      this.shadowDy = 0.0F;
      this.shadowColor = 0;
      this.shadowRadius = that.shadowRadius;
      this.shadowDx = that.shadowDx;
      this.shadowDy = that.shadowDy;
      this.shadowColor = that.shadowColor;
      this.mappedPoints = null;
   }

   public final void applyTo(int opacity, ShadowTarget target) {
      int colorAlpha = Color.alpha(this.shadowColor);
      int scaledOpacity = Interpolation.toByte(opacity);
      Matrix identity = MatrixConstants.IDENTITY;
      // The two alphas are multiplied as fractions of 255 and the result is truncated. For
      // example, color alpha 128 at opacity byte 128 gives (int)(128/255*128/255*255) = 64.
      int combinedAlpha = (int)(colorAlpha / 255.0F * scaledOpacity / 255.0F * 255.0F);
      // A combined alpha of zero clears the layer instead of setting an invisible shadow.
      if (combinedAlpha > 0) {
         int color = Color.argb(combinedAlpha, Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
         // A zero radius is lifted to the smallest positive float, so the radius handed to the
         // target stays positive.
         target.setShadowLayer(Math.max(this.shadowRadius, Float.MIN_VALUE), this.shadowDx, this.shadowDy, color);
      } else {
         target.clearShadowLayer();
      }
   }

   public final void applyAlpha(int opacity) {
      int colorAlpha = Color.alpha(this.shadowColor);
      int scaledOpacity = Interpolation.toByte(opacity);
      // This rounds instead of truncating: alpha 2 at opacity byte 200 gives round(1.57) = 2. The
      // stored color is overwritten, so repeated calls compound the fade.
      this.shadowColor = Color.argb(Math.round(scaledOpacity * colorAlpha / 255.0F), Color.red(this.shadowColor), Color.green(this.shadowColor), Color.blue(this.shadowColor));
   }

   public final void transformShadow(Matrix matrix) {
      // The scratch array is allocated on the first transform and reused after that.
      if (this.mappedPoints == null) {
         this.mappedPoints = new float[2];
      }

      float[] points = this.mappedPoints;
      points[0] = this.shadowDx;
      points[1] = this.shadowDy;
      // mapVectors ignores translation, so only the matrix's scale, rotation and skew move the
      // offset.
      matrix.mapVectors(points);
      points = this.mappedPoints;
      this.shadowDx = points[0];
      this.shadowDy = points[1];
      // A uniform 2x scale doubles the radius.
      this.shadowRadius = matrix.mapRadius(this.shadowRadius);
   }
}
