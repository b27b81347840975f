/*
 * Grades one camera frame as a selfie candidate. analyze first measures the brightness of a 3x3
 * grid on the image's first plane. It then runs a lazily created face detector on the frame
 * metadata and checks the single face for size, centering, framing, tilt and one landmark
 * position. The first check that fails becomes the FaceQualityIssue; when every check passes and
 * the tilt fits the allowed pose, createCapture builds a center, left or right capture from the
 * frame bitmap. The config, sizeRatioLimit and pose fields tune later calls, and centerRect and
 * rowBuffer are scratch state that every call reuses.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.Rect;
import android.media.Image;

import com.jalrador.sdk2.camera.selfie.SelfieBrightnessInfo;

import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.util.List;
import java.util.concurrent.ExecutionException;

public final class FaceQualityAnalyzer {
  public final LazyValue detector;
  public final boolean checkCenter;
  public final Rect centerRect;
  /**
   * Scratch copy of one pixel row; a cell wider than its 32768 bytes gets brightness 0 instead of
   * being read.
   */
  public final byte[] rowBuffer;
  public CropSpec config;
  /**
   * Lower size bound: the face's longer side must reach this fraction of the crop's shorter side,
   * otherwise the result is FaceTooFar.
   */
  public double sizeRatioLimit = 0.35d;
  /**
   * Selects which tilt ranges may yield a capture; All accepts center, right and left.
   */
  public PoseMode pose = PoseMode.All;

  public FaceQualityAnalyzer(FeatureFlags featureFlags) {
    featureFlags.getClass();
    checkCenter = featureFlags.isEnabled(FaceFlags.CHECK_CENTER);
    centerRect = new Rect();
    rowBuffer = new byte[32768];
    // The detector is built on the first getValue call in analyze, not in this constructor.
    detector = new LazyValue(new FactoryProvider(13));
  }

  /**
   * Works like the sine of the quarter-turn sector: 90 gives 1, 270 gives -1, and 0 or 180 give 0.
   * Because the sector uses the absolute quotient, -90 also gives 1. Values between multiples of
   * 90 truncate, so 135 acts like 90.
   */
  public static int rotationSign(int rotation) {
    int sector = (Math.abs(rotation / 90)) % 4;
    if (sector == 0 || sector == 2) {
      return 0;
    }
    if (sector == 1) {
      return 1;
    }
    if (sector == 3) {
      return -1;
    }
    ExceptionThrowers2.throwIllegalStateMessage("unreachable");
    return 0;
  }

  /**
   * Crops the frame to cropRegion when one is given; otherwise it takes the frame's lazily
   * produced bitmap. A null bitmap yields no capture, and Alignment ordinals 0, 1 and 2 choose
   * IndexedReference, LeftCapture and RightCapture.
   */
  public static FaceCapture createCapture(ImageFrame image, Alignment target, Rect cropRegion) {
    Bitmap bitmap;
    if (cropRegion != null) {
      bitmap = BitmapUtils.crop(image.width, image.height, cropRegion);
    } else {
      bitmap = (Bitmap) image.bitmap.getValue();
    }
    if (bitmap == null) {
      return null;
    }
    int ordinal = target.ordinal();
    if (ordinal == 0) {
      return new IndexedReference(bitmap, 8);
    }
    if (ordinal == 1) {
      return new LeftCapture(bitmap, 8);
    }
    if (ordinal != 2) {
      Assertions.unreachable();
      return null;
    }
    return new RightCapture(bitmap, 8);
  }

  public final FaceQualityResult analyze(ImageFrame imageFrame) {
    Image frame = imageFrame.image;
    CropSpec cropSpec = config;
    // The crop comes from config; with no config, rect stays null and the full frame is used.
    Rect rect = cropSpec != null ? CollectionSizeKt.toRect(cropSpec, imageFrame) : null;
    FrameMetadata metadata = imageFrame.metadata();
    int rotation = metadata.rotation;
    int height = metadata.height;
    int width = metadata.width;
    // Full frame in upright orientation; rotations of 90 and 270 swap the sides, so a 640x480
    // frame at 90 becomes a 480x640 rect.
    Rect where =
        (rotation == 90 || rotation == 270)
            ? new Rect(0, 0, height, width)
            : new Rect(0, 0, width, height);
    int imageWidth = frame.getWidth();
    int imageHeight = frame.getHeight();
    Image.Plane[] planes = frame.getPlanes();
    SelfieBrightnessInfo brightnessInfo = null;
    // Brightness is measured only for a sized image with a first plane; otherwise brightnessInfo
    // stays null in every result.
    if (imageWidth != 0
        && imageHeight != 0
        && planes != null
        && planes[0] != null) {
      ByteBuffer buffer = planes[0].getBuffer();
      Rect sampleArea = rect == null ? new Rect(0, 0, imageWidth, imageHeight) : rect;
      // Integer thirds drop the remainder: a width of 640 gives 213-pixel cells and leaves the
      // last column unsampled.
      int cellWidth = sampleArea.width() / 3;
      int cellHeight = sampleArea.height() / 3;
      int left = sampleArea.left;
      int top = sampleArea.top;
      // The reused centerRect starts as the top-left cell and is shifted right along each row and
      // then down.
      Rect cell = this.centerRect;
      cell.set(left, top, left + cellWidth, top + cellHeight);
      Float[] brightnessSamples = new Float[9];
      for (int i = 0; i < 9; i++) {
        brightnessSamples[i] = 0.0f;
      }
      // Mean luminance of a 3x3 grid over the first plane, stored in the frame's upright orientation.
      for (int row = 0; row < 3; row++) {
        for (int col = 0; col < 3; col++) {
          int frameRotation = imageFrame.rotation;
          int dy = row - 1;
          int dx = col - 1;
          // Rotates the cell offset (dx, dy), each in -1..1, by the frame rotation so the value
          // lands in its upright slot. At rotation 0 the signs are 1 and 0, so index = (dy+1)*3 +
          // (dx+1), which is plain row-major order. At 90, the top-left cell (-1,-1) maps to index
          // 2.
          int rotatedRow = (rotationSign(frameRotation + 90) * dx) - (rotationSign(frameRotation) * dy);
          int rotatedCol = (rotationSign(frameRotation + 90) * dy) + (rotationSign(frameRotation) * dx);
          int index = (rotatedCol + 1) * 3 + (rotatedRow + 1);
          ((Buffer) buffer).rewind();
          int cellPixelsWide = cell.width();
          int cellArea = cell.height() * cellPixelsWide;
          float brightness;
          // Keeps the row copy within rowBuffer's capacity.
          if (cellPixelsWide > 32768) {
            brightness = 0.0f;
          } else {
            // Every second row of the cell is summed.
            IntStepProgression rows = RangeUtils.step(RangeUtils.range(cell.top, cell.bottom), 2);
            int y = rows.first;
            int last = rows.last;
            int step = rows.step;
            long sum = 0L;
            if (step > 0 && y <= last || step < 0 && last <= y) {
              while (true) {
                ((Buffer) buffer).position(y * planes[0].getRowStride() + cell.left);
                byte[] rowBuffer = this.rowBuffer;
                buffer.get(rowBuffer, 0, cellPixelsWide);
                for (int x = 0; x < cellPixelsWide; x++) {
                  sum += (long) (rowBuffer[x] & 0xff);
                }
                if (y == last) {
                  break;
                }
                y += step;
              }
            }
            // Only every second row is summed, but the sum is divided by the full cell area, and
            // the *2 makes up for the skipped rows. A uniform cell of 255 gives about 1.0, and one
            // of 128 gives about 0.5.
            brightness = (float) sum / cellArea / 255.0f * 2.0f;
          }
          brightnessSamples[index] = brightness;
          cell.offset(cellWidth, 0);
        }
        // After each row of three cells, the cell moves back to the left edge and down by one cell
        // height.
        cell.left = sampleArea.left;
        cell.right = sampleArea.left + cellWidth;
        cell.offset(0, cellHeight);
      }
      ((Buffer) buffer).rewind();
      brightnessInfo = new SelfieBrightnessInfo(brightnessSamples);
    }
    // For 90 or 270 the crop's x and y coordinates are swapped so that it lines up with the
    // upright frame in where.
    Rect rotatedCrop =
        (rotation == 90 || rotation == 270)
            ? (rect == null
                ? null
                : new Rect(rect.top, rect.left, rect.bottom, rect.right))
            : rect;
    DetectionTask task = ((FaceDetector) detector.getValue()).detect(metadata);
    try {
      // Only an ExecutionException from the detector is mapped to FaceDetectionUnsupported, which
      // reports zero faces.
      TaskAwaiter.await(task);
    } catch (ExecutionException e) {
      return new FaceQualityResult(null,
          FaceQualityIssue.FaceDetectionUnsupported,
          0,
          false, false, false, 0.0f,
          brightnessInfo);
    }
    List faces = (List) task.getResult();
    // Zero faces and several faces are both reported with the face count, all flags false and no
    // capture.
    if (faces.isEmpty()) {
      return new FaceQualityResult(null,
          FaceQualityIssue.FaceNotFound,
          faces.size(),
          false, false, false, 0.0f,
          brightnessInfo);
    }
    if (faces.size() > 1) {
      return new FaceQualityResult(null,
          FaceQualityIssue.MultipleFaces,
          faces.size(),
          false, false, false, 0.0f,
          brightnessInfo);
    }
    FaceObservation face = (FaceObservation) CollectionUtilsKt.first(faces);
    Rect faceBounds = face.bounds;
    // Without a crop, size and centering are judged against the full upright frame.
    if (rotatedCrop == null) {
      rotatedCrop = where;
    }
    // Example with a 480x640 crop: the face is too close above a longer side of 384, and too far
    // below 0.35*480 = 168.
    boolean faceTooClose =
        Math.max(faceBounds.width(), faceBounds.height()) > 0.8d * Math.min(rotatedCrop.width(), rotatedCrop.height());
    boolean faceTooFar =
        Math.max(faceBounds.width(), faceBounds.height())
            < sizeRatioLimit * Math.min(rotatedCrop.width(), rotatedCrop.height());
    boolean faceCentered;
    // With the CHECK_CENTER flag, the face must fit inside the crop inset by 25 px. Its left and
    // right gaps (each at least 1) may differ by at most 30% of the crop width. Every edge must
    // also lie strictly inside the square of half-side radius around the crop center.
    if (checkCenter) {
      int frameWidth = rotatedCrop.width();
      int frameHeight = rotatedCrop.height();
      int centerX = rotatedCrop.centerX();
      int centerY = rotatedCrop.centerY();
      int radius = Math.min(frameWidth, frameHeight) / 2;
      Rect insetBounds = new Rect(rotatedCrop);
      insetBounds.inset(25, 25);
      if (!insetBounds.contains(faceBounds)) {
        faceCentered = false;
      } else {
        int rightGap = rotatedCrop.right - faceBounds.right;
        if (rightGap < 1) {
          rightGap = 1;
        }
        int leftGap = faceBounds.left - rotatedCrop.left < 1 ? 1 : faceBounds.left - rotatedCrop.left;
        faceCentered =
            !((double) Math.abs(rightGap - leftGap) / rotatedCrop.width() > 0.3d
                || faceBounds.left <= centerX - radius
                || faceBounds.right >= centerX + radius
                || faceBounds.top <= centerY - radius
                || faceBounds.bottom >= centerY + radius);
      }
    } else {
      // Without the flag, only the horizontal distance between the two centers counts: at most 30%
      // of the crop width.
      faceCentered =
          (double) Math.abs(rotatedCrop.centerX() - faceBounds.centerX()) / rotatedCrop.width() <= 0.3d;
    }
    // Framing is checked separately from centering, so a face can count as centered yet still be
    // reported as IncompleteFace.
    Rect insetFrame = new Rect(rotatedCrop);
    insetFrame.inset(25, 25);
    boolean faceInFrame = insetFrame.contains(faceBounds);
    float tilt = face.tilt;
    FaceCapture capture = null;
    FaceQualityIssue issue;
    // The order of these checks sets the priority: size first, then centering, framing and finally
    // pose.
    if (faceTooClose) {
      issue = FaceQualityIssue.FaceTooClose;
    } else if (faceTooFar) {
      issue = FaceQualityIssue.FaceTooFar;
    } else if (!faceCentered) {
      issue = FaceQualityIssue.FaceNotCentered;
    } else if (!faceInFrame) {
      issue = FaceQualityIssue.IncompleteFace;
    } else if (-10.0f < tilt && tilt < 10.0f) {
      int frameWidth = where.width();
      int frameHeight = where.height();
      // The landmark at index 6 has to fall inside a box centered in the frame.
      FaceLandmark landmark = (FaceLandmark) face.landmarks.get(6);
      boolean landmarkCentered;
      if (landmark == null) {
        landmarkCentered = false;
      } else {
        // The box uses the upright frame, not the crop; its side is 40% of the frame's shorter
        // side. For 480x640 the side is 192, giving the box (144,224)-(336,416).
        double boxSize = Math.min(frameWidth, frameHeight) * 0.4;
        double centerX = frameWidth / 2;
        double halfBox = boxSize / 2.0;
        double centerY = frameHeight / 2;
        Rect centerBox = new Rect((int) (centerX - halfBox), (int) (centerY - halfBox),
            (int) (centerX + halfBox), (int) (centerY + halfBox));
        PointF position = landmark.position;
        landmarkCentered = centerBox.contains((int) position.x, (int) position.y);
      }
      if (!landmarkCentered) {
        issue = FaceQualityIssue.FaceNotCentered;
      } else if (pose == PoseMode.Center || pose == PoseMode.All) {
        issue = null;
        capture = createCapture(imageFrame, Alignment.Center, rect);
      } else {
        issue = FaceQualityIssue.IncorrectPose;
      }
    } else if (tilt < -15.0f && (pose == PoseMode.Right || pose == PoseMode.All)) {
      issue = null;
      capture = createCapture(imageFrame, Alignment.Right, rect);
    } else if (15.0f < tilt && (pose == PoseMode.Left || pose == PoseMode.All)) {
      issue = null;
      capture = createCapture(imageFrame, Alignment.Left, rect);
    } else {
      issue = FaceQualityIssue.IncorrectPose;
    }
    // faceCentered reports the earlier centering test; a failed landmark test shows up only as the
    // FaceNotCentered issue.
    return new FaceQualityResult(capture,
        issue,
        faces.size(),
        faceTooClose, faceTooFar, faceCentered, tilt,
        brightnessInfo);
  }

}
