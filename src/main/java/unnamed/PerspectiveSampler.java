/*
 * Holds two unrelated static helpers. sampleGrid builds a dimensionX by dimensionY bit grid by
 * mapping each cell centre through a perspective transform and reading the image pixel it lands
 * on. wrapIfNeeded returns a payload that is serializable or boxed, wrapping only when needed.
 */
package unnamed;

import java.io.Serializable;

public abstract class PerspectiveSampler {
  public static BitGrid sampleGrid(
    BitGrid image,
    int dimensionX,
    int dimensionY,
    PerspectiveTransform transform
  ) throws SamplingException {
    // A zero or negative dimension is rejected before any allocation.
    if (dimensionX <= 0 || dimensionY <= 0) {
      throw SamplingException.create();
    } else {
      BitGrid bits = new BitGrid(dimensionX, dimensionY);
      // Each row reuses one array of interleaved x,y pairs; dimensionX = 3 gives length 6, and row
      // 0 fills it with (0.5,0.5), (1.5,0.5), (2.5,0.5), the cell centres.
      float[] points = new float[dimensionX * 2];

      for (int y = 0; y < dimensionY; ++y) {
        int max = points.length;
        float iValue = y + 0.5F;

        for (int x = 0; x < max; x += 2) {
          points[x] = (float) (x / 2) + 0.5F;
          points[x + 1] = iValue;
        }

        float a11 = transform.a11;
        float a12 = transform.a12;
        float a13 = transform.a13;
        float a21 = transform.a21;
        float a22 = transform.a22;
        float a23 = transform.a23;
        float a31 = transform.a31;
        float a32 = transform.a32;
        float a33 = transform.a33;

        // Map each sample point through the perspective transform
        for (int i = 0; i < max - 1; i += 2) {
          float px = points[i];
          float py = points[i + 1];
          // Each mapped point is divided by this shared denominator, which makes the mapping
          // projective rather than affine.
          float denominator = a23 * py + a13 * px + a33;
          points[i] = (a21 * py + a11 * px + a31) / denominator;
          points[i + 1] = (py * a22 + px * a12 + a32) / denominator;
        }

        int width = image.width;
        int height = image.height;
        boolean nudged = true;

        int point;
        // The float-to-int cast truncates toward zero, so -1.5 becomes -1 and is pulled to 0,
        // while -2.0 becomes -2 and throws; with width 100, x = 100 is pulled to 99 and x = 101
        // throws. The scan stops after the first point that needed no change.
        for (point = 0; point < max && nudged; point += 2) {
          int x = (int) points[point];
          int y1 = (int) points[point + 1];
          if (x < -1 || x > width || y1 < -1 || y1 > height) {
            throw SamplingException.create();
          }

          nudged = false;
          if (x == -1) {
            points[point] = 0.0F;
            nudged = true;
          } else if (x == width) {
            points[point] = (float) (width - 1);
            nudged = true;
          }

          if (y1 == -1) {
            points[point + 1] = 0.0F;
            nudged = true;
          } else if (y1 == height) {
            points[point + 1] = (float) (height - 1);
            nudged = true;
          }
        }

        nudged = true;

        // The same check runs from the end of the row backwards, so points near both ends are
        // checked, each pass stopping at its first in-range point.
        for (point = points.length - 2; point >= 0 && nudged; point -= 2) {
          int x = (int) points[point];
          int y1 = (int) points[point + 1];
          if (x < -1 || x > width || y1 < -1 || y1 > height) {
            throw SamplingException.create();
          }

          nudged = false;
          if (x == -1) {
            points[point] = 0.0F;
            nudged = true;
          } else if (x == width) {
            points[point] = (float) (width - 1);
            nudged = true;
          }

          if (y1 == -1) {
            points[point + 1] = 0.0F;
            nudged = true;
          } else if (y1 == height) {
            points[point + 1] = (float) (height - 1);
            nudged = true;
          }
        }

        for (point = 0; point < max; point += 2) {
          try {
            if (image.get((int) points[point], (int) points[point + 1])) {
              bits.set(point / 2, y);
            }
          } catch (ArrayIndexOutOfBoundsException e) {
            throw SamplingException.create();
          }
        }
      }

      return bits;
    }
  }

  public static Payload wrapIfNeeded(Payload source) {
    // A PayloadBox or SerializablePayload is returned as is; any other Serializable is wrapped in
    // SerializablePayload, and anything else is boxed with the source as its delegate.
    if (!(source instanceof PayloadBox)) {
      if (source instanceof SerializablePayload) {
        return (SerializablePayload) source;
      } else if (source instanceof Serializable) {
        return new SerializablePayload(source);
      } else {
        PayloadBox box = new PayloadBox();
        box.delegate = source;
        return box;
      }
    } else {
      return source;
    }
  }
}
