/*
 * Enumerates device cameras through the camera2 CameraManager and turns them into CameraProfile
 * records, one per camera and MediaRecorder output size, then picks a preferred camera by facing.
 * listCameras skips cameras that lack the backward-compatible capability or a stream map, chooses
 * one fps range per camera, and drops sizes of 2000 pixels or more on either side. selectCamera
 * filters that list by facing and returns the first sorted match plus up to five alternates. The
 * remaining helpers scan a byte range as UTF-8 and return success, malformation, or a packed state
 * for a cut-off trailing character.
 */
package unnamed;

import android.content.Context;
import android.hardware.camera2.CameraCharacteristics;
import android.hardware.camera2.CameraManager;
import android.hardware.camera2.params.StreamConfigurationMap;
import android.media.MediaRecorder;
import android.util.Range;
import android.util.Size;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public abstract class CameraSupport {
    public static final ArrayList listCameras(Context context) {
        try {
            CameraCharacteristics cameraCharacteristics;
            // "camera" is the value of Context.CAMERA_SERVICE; a null service fails at
            // requireNonNull.
            Object systemService = context.getSystemService("camera");
            Objects.requireNonNull(systemService);
            CameraManager cameraManager = (CameraManager) systemService;
            ArrayList arrayList = new ArrayList();
            for (String id : cameraManager.getCameraIdList()) {
                cameraCharacteristics = cameraManager.getCameraCharacteristics(id);
                Integer facing = cameraCharacteristics.get(CameraCharacteristics.LENS_FACING);
                Integer orientation = cameraCharacteristics
                        .get(CameraCharacteristics.SENSOR_ORIENTATION);
                int sensorOrientation = 0;
                if (orientation != null) {
                    sensorOrientation = orientation.intValue();
                }
                PoseTransition poseTransition;
                // LENS_FACING 0 is LENS_FACING_FRONT and 1 is LENS_FACING_BACK; an external lens
                // or a missing key maps to Unknown.
                if (facing != null && facing.intValue() == 0) {
                    poseTransition = PoseTransition.User;
                } else if (facing != null && facing.intValue() == 1) {
                    poseTransition = PoseTransition.Environment;
                } else {
                    poseTransition = PoseTransition.Unknown;
                }
                int[] availableCapabilities = cameraCharacteristics
                        .get(CameraCharacteristics.REQUEST_AVAILABLE_CAPABILITIES);
                if (availableCapabilities == null) {
                    continue;
                }
                StreamConfigurationMap streamConfigurationMap = cameraCharacteristics
                        .get(CameraCharacteristics.SCALER_STREAM_CONFIGURATION_MAP);
                // Capability 0 is REQUEST_AVAILABLE_CAPABILITIES_BACKWARD_COMPATIBLE; a camera
                // without it produces no profiles.
                if (streamConfigurationMap == null || !ArraysUtil.contains(availableCapabilities, 0)) {
                    continue;
                }
                Range<Integer>[] fpsRanges = cameraCharacteristics
                        .get(CameraCharacteristics.CONTROL_AE_AVAILABLE_TARGET_FPS_RANGES);
                Range<Integer> range = null;
                if (fpsRanges != null && fpsRanges.length != 0) {
                    // Prefer the range with the lowest upper bound that still reaches 30 fps
                    for (Range<Integer> candidate : fpsRanges) {
                        int upper = candidate.getUpper();
                        // Example: from [15,15], [15,30], [30,30], [7,60] this keeps [15,30],
                        // because [30,30] only ties on 30 and a replacement needs a strictly lower
                        // upper bound.
                        if (upper >= 30 && (range == null || upper < range.getUpper())) {
                            range = candidate;
                        }
                    }
                    // Otherwise take the range with the highest upper bound
                    if (range == null) {
                        if (fpsRanges.length == 0) {
                            CollectionErrors.emptyArray();
                            return null;
                        }
                        // Example: from [15,15] and [7,24] nothing reaches 30, so this scan keeps
                        // [7,24]; on a tie for the highest bound the earlier range stays.
                        range = fpsRanges[0];
                        int lastIndex = fpsRanges.length - 1;
                        if (lastIndex != 0) {
                            Integer maxUpper = range.getUpper();
                            for (int index = 1; index <= lastIndex; index++) {
                                Range<Integer> candidate = fpsRanges[index];
                                Integer upper = candidate.getUpper();
                                if (maxUpper.compareTo(upper) < 0) {
                                    range = candidate;
                                    maxUpper = upper;
                                }
                            }
                        }
                    }
                }
                for (Size size : streamConfigurationMap.getOutputSizes(MediaRecorder.class)) {
                    // Durations are in nanoseconds, so 33,333,333 ns gives 0.0333 s and about 30
                    // fps. A zero duration yields 0 instead of dividing by zero, and with no fps
                    // ranges that rate also forms the degenerate range.
                    double outputMinFrameDuration = streamConfigurationMap.getOutputMinFrameDuration(MediaRecorder.class,
                            size) / 1000000000.0d;
                    double frameRate = outputMinFrameDuration > 0.0d ? 1.0d / outputMinFrameDuration : 0.0d;
                    arrayList.add(new CameraProfile(id, size, frameRate,
                            range == null ? new Range<>(Integer.valueOf((int) frameRate),
                                    Integer.valueOf((int) frameRate))
                                    : range,
                            sensorOrientation, poseTransition, new CaptureState()));
                }
            }
            ArrayList arrayList2 = new ArrayList();
            for (Object next : arrayList) {
                CameraProfile profile = (CameraProfile) next;
                // Both sides must be under 2000, so 1920x1080 is kept while 2560x1440 is dropped.
                if (profile.size.getWidth() < 2000 && profile.size.getHeight() < 2000) {
                    arrayList2.add(next);
                }
            }
            return arrayList2;
        } catch (Throwable thrown) {
            // The camera access calls can throw the checked CameraAccessException, which is
            // rethrown without wrapping.
            throw sneakyThrow(thrown);
        }
    }


    public static final CameraSelection selectCamera(Context context, FacingPreference facingPreference) {
        Objects.requireNonNull(context);
        List cameras = listCameras(context);
        ArrayList arrayList = new ArrayList();
        for (Object next : cameras) {
            PoseTransition cameraFacing = ((CameraProfile) next).facing;
            // Ordinals 0, 1 and 2 map to User, Environment and Unknown; any other ordinal returns
            // null after the no-branch assertion.
            int ordinal = facingPreference.ordinal();
            PoseTransition wanted;
            if (ordinal == 0) {
                wanted = PoseTransition.User;
            } else if (ordinal == 1) {
                wanted = PoseTransition.Environment;
            } else if (ordinal == 2) {
                wanted = PoseTransition.Unknown;
            } else {
                Assertions.noWhenBranchMatched();
                return null;
            }
            if (cameraFacing == wanted) {
                arrayList.add(next);
            }
        }
        List sorted = CollectionUtilsKt.sortedWith(arrayList,
                new BoundedCache(13));
        if (sorted.isEmpty()) {
            return null;
        }
        // Example: with eight matches, the first sorted profile becomes the primary and sorted
        // positions 1 to 5 become the alternates; the last two are dropped.
        return new CameraSelection((CameraProfile) CollectionUtilsKt.first(sorted), CollectionUtilsKt.take(5,
                (Iterable) CollectionUtilsKt.drop(1, (Iterable) sorted)));
    }

    /**
     * Returns -1 when the lead is above -12 (0xF4 as a signed byte) or the second byte is above
     * -65 (0xBF), meaning it is not a continuation byte.
     */
    public static int combineTwoBytes(int first, int second) {
        if (first > -12 || second > -65) {
            return -1;
        }
        return first ^ (second << 8);
    }

    /**
     * index points just past the lead byte, and limit - index counts the bytes that follow it;
     * validateUtf8 only calls this with at most two. Example: a three-byte lead at index 8 with
     * limit 10 arrives as index 9 with remaining 1 and goes to combineTwoBytes.
     */
    public static int partialUtf8Char(int index, int limit, byte[] bytes) {
        byte b = bytes[index - 1];
        int remaining = limit - index;
        if (remaining == 0) {
            if (b > -12) {
                return -1;
            }
            return b;
        } else if (remaining == 1) {
            return combineTwoBytes(b, bytes[index]);
        } else {
            if (remaining != 2) {
                ExceptionThrowers2.throwAssertionError();
                return 0;
            }
            byte second = bytes[index];
            byte third = bytes[index + 1];
            if (b > -12 || second > -65 || third > -65) {
                return -1;
            }
            return b ^ (second << 8) ^ (third << 16);
        }
    }

    // Returns 0 for well-formed UTF-8, -1 for malformed input, or the state of an incomplete trailing character.
    public static int validateUtf8(int index, int limit, byte[] bytes) {
        // Fast path that skips the leading run of ASCII bytes, which are non-negative as Java
        // bytes.
        while (index < limit && bytes[index] >= 0) {
            index++;
        }
        if (index < limit) {
            while (index < limit) {
                int next = index + 1;
                byte b = bytes[index];
                if (b < 0) {
                    // A lead at or above -32 (0xE0) starts a three- or four-byte sequence, and one
                    // at or above -16 (0xF0) starts a four-byte one.
                    if (b >= -32) {
                        if (b >= -16) {
                            // Fewer than three bytes follow the lead, so the sequence is cut off
                            // by limit and its partial state is returned instead of 0.
                            if (next >= limit - 2) {
                                return partialUtf8Char(next, limit, bytes);
                            }
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            if (second > -65) {
                                return -1;
                            }
                            // The lead's low bits move into the top nibble, so a single test of
                            // bits 30 and 31 screens the lead together with the second byte.
                            int bits = (b << 28) + (second + 112);
                            if (((bits >> 30) & 3) != 0 || bytes[thirdIndex] > -65 || bytes[index + 3] > -65) {
                                return -1;
                            }
                            index += 4;
                        } else if (next >= limit - 1) {
                            return partialUtf8Char(next, limit, bytes);
                        } else {
                            int thirdIndex = index + 2;
                            byte second = bytes[next];
                            // After lead -32 (0xE0) the second byte must be at least -96 (0xA0),
                            // which rules out overlong forms. After -19 (0xED) it must be below
                            // -96, which rules out UTF-16 surrogates.
                            if (second > -65 || ((b == -32 && second < -96) || (b == -19 && second >= -96))) {
                                return -1;
                            }
                            index += 3;
                            if (bytes[thirdIndex] > -65) {
                                return -1;
                            }
                        }
                    } else if (next >= limit) {
                        return b;
                    } else {
                        // A lead below -62 (0xC2) is either a stray continuation byte or the
                        // overlong lead 0xC0 or 0xC1.
                        if (b < -62 || bytes[next] > -65) {
                            return -1;
                        }
                        index += 2;
                    }
                    continue;
                }
                index = next;
            }
            return 0;
        }
        return 0;
    }

    // Rethrows a checked exception without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
