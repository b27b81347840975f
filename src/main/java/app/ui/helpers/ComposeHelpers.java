/*
 * Static helpers for several separate jobs: little-endian byte I/O, reading a memory-mapped or
 * zlib-compressed payload, parsing font-family XML resources, L* and luminance colour math,
 * fragment navigation and view-model plumbing, and Compose screens for a wearable test flow. The
 * Compose functions nest: WearTestScreen turns view-model data into plain values for
 * WearTestContent, which lays out two texts, ListenerServiceToggle, a button and StatusCheckList,
 * which draws one StatusCheckItem per check. safeNavigate shares the static flag
 * NavigationGuard.navigating with every caller, so navigation blocks must not nest. The only
 * instance members are the two abstract typeface callbacks and notifyFailed and
 * notifyTypefaceRetrieved, which post work to the main thread.
 */
package app.ui.helpers;

import kotlin.jvm.internal.Intrinsics;

import android.app.Dialog;
import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.content.res.TypedArray;
import android.content.res.XmlResourceParser;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Handler;
import android.os.Looper;
import android.os.ParcelFileDescriptor;
import android.util.Base64;
import android.util.Xml;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;

import analytics.errors.DevAnalyticsException;

import app.analytics.AnalyticsLogger;

import androidx.activity.d0_2;
import androidx.compose.ui.platform.t0_2;
import kotlin.NoWhenBranchMatchedException;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.s_2;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.k1_2;
import androidx.lifecycle.LifecycleOwner;
import androidx.navigation.fragment.NavHostFragment;

import authfactors.CyraRen;

import com.welsarix.duokit.analytics.exceptions.DevAnalyticsIssue;
import com.welsarix.duokit.model.CyraRenType;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.security_checkup.MitaLinEntry;

import app.compose.SwitchComposableLambda;

import d0.a2_2;
import d0.b2_2;
import d0.c0_2;
import d0.c2_2;
import d0.e0;

import g0.b3_2;
import g0.c3_2;
import g0.e1_2;
import g0.e2_2;
import g0.e3_2;
import g0.m1_2;
import g0.v2_2;
import g0.w0_2;

import g5.h0_2;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.NoSuchElementException;
import java.util.Set;
import java.util.zip.DataFormatException;
import java.util.zip.Deflater;
import java.util.zip.DeflaterOutputStream;
import java.util.zip.Inflater;

import app.feedback.GenericLogoRenderer;
import app.feedback.LogoCreator;

import navguard.NavigationGuard;

import noticompletion.CompletionAction;
import app.push.ui.DelayedSubmitJob;

import noticontainer.NotiContainerCompletionController;

import org.xmlpull.v1.XmlPullParserException;

import q4.b0_2;
import q4.y_2;

import app.wear.TestStatus;
import app.wear.TestStatusIconContent;
import app.wear.TestStatusIconWrapper;
import app.wear.WearTesterViewModel;
import app.wear.WearableTestState;

import rm.f0_2;
import rm.n0_2;
import kotlinx.coroutines.Job;

import s.k0_2;

import s1.a0_2;

import mitalin.MitaLinStatus;

import app.ui.helpers.d_2;
import app.ui.helpers.e_2;
import app.ui.helpers.f_2;
import app.ui.helpers.g_2;
import app.ui.helpers.h_2;
import app.ui.helpers.n_2;

import theme.Dimens;

import um.b1_2;

import app.analytics2.LifecycleAccessor;

import app.lambdas.i0_2;
import app.lambdas.r_2;

public abstract class ComposeHelpers {

    /**
     * Row-major 3x3 matrix named for the CAT02 chromatic adaptation transform; each inner array is
     * one output row applied to a three-component colour.
     */
    public static final float[][] cat02Matrix = {new float[]{0.401288f, 0.650173f, -0.051461f}, new float[]{-0.250268f, 1.204414f, 0.045854f}, new float[]{-0.002079f, 0.048952f, 0.953127f}};

    /**
     * Counterpart of cat02Matrix: the first row here times the first column there gives about
     * 0.9995, so applying both in turn returns the starting vector up to float rounding.
     */
    public static final float[][] cat02InverseMatrix = {new float[]{1.8620678f, -1.0112547f, 0.14918678f}, new float[]{0.38752654f, 0.62144744f, -0.00897398f}, new float[]{-0.0158415f, -0.03412294f, 1.0499644f}};

    /**
     * Reference white scaled so that Y is 100; argbFromLstar multiplies its relative X, Y and Z by
     * these three entries.
     */
    public static final float[] whitePointD65 = {95.047f, 100.0f, 108.883f};

    /**
     * The middle row (0.2126, 0.7152, 0.0722) gives Y, the luminance, as a weighted sum of linear
     * red, green and blue.
     */
    public static final float[][] srgbToXyzMatrix = {new float[]{0.41233894f, 0.35762063f, 0.18051042f}, new float[]{0.2126f, 0.7152f, 0.0722f}, new float[]{0.01932141f, 0.11916382f, 0.9503448f}};

    /**
     * Only the low 16 bits of value are written, low byte first: for 0x12345 the bytes are 0x45
     * then 0x23, and the higher bits are dropped.
     */
    public static void writeShortLittleEndian(int value, ByteArrayOutputStream stream) throws IOException {
        writeLongLittleEndian(stream, value, 2);
    }

    /**
     * Each pass shifts the wanted byte down and masks it, so value 0x1234 with byteCount 2 gives
     * bytes 0x34, 0x12. A byteCount of 9 or more wraps: index 8 shifts by 64, which Java treats as
     * a shift of 0, so byte 0 repeats.
     */
    public static void writeLongLittleEndian(ByteArrayOutputStream stream, long value, int byteCount) throws IOException {
        byte[] bytes = new byte[byteCount];
        for (int index = 0; index < byteCount; index++) {
            bytes[index] = (byte) (int) (value >> index * 8 & 0xffL);
        }
        stream.write(bytes);
    }

    /**
     * Fills exactly length bytes. InputStream.read may return fewer bytes than asked, so the loop
     * keeps reading at the advanced offset until the array is full. End of stream before that
     * throws IllegalStateException with a message built from length. A length of 0 returns an
     * empty array without reading.
     */
    public static byte[] readBytes(int length, InputStream stream) throws IOException {
        byte[] bytes = new byte[length];
        int read;
        for (int offset = 0; offset < length; offset += read) {
            read = stream.read(bytes, offset, length - offset);
            if (read < 0) {
                String message = g8.q_2.q("Not enough bytes to read: ", length);
                throw new IllegalStateException(message);
            }
        }
        return bytes;
    }

    public static long readLittleEndian(int byteCount, InputStream stream) throws IOException {
        byte[] bytes = readBytes(byteCount, stream);
        long value = 0L;
        for (int index = 0; index < byteCount; index++) {
            // The & 0xff stops negative bytes from sign-extending, so bytes 0x34, 0x12 give 0x34 +
            // (0x12 << 8) = 0x1234. With byteCount 8 and a top byte of 0x80 or more, the long
            // comes out negative.
            value += (long) (bytes[index] & 0xff) << index * 8;
        }
        return value;
    }

    /** Maps the content behind the uri read-only into memory, or returns null when it cannot be opened. */
    public static MappedByteBuffer mapUri(Context context, Uri uri) {
        // Try-with-resources closes both the descriptor and the stream once the map is made. A
        // FileChannel mapping stays valid after its channel is closed, so the returned buffer
        // outlives them. A uri that cannot be opened throws FileNotFoundException, which also
        // lands in the IOException branch and gives null.
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException e) {
            return null;
        }
    }

    /**
     * Assumes min <= max. With min above max, any value below min returns min and every other
     * value returns max.
     */
    public static int clampInt(int value, int min, int max) {
        if (value < min) {
            return min;
        }
        if (value > max) {
            return max;
        }
        return value;
    }

    /**
     * Advances to the first start tag (event 2; event 1 is end of document) and requires it to be
     * font-family. A family that carries provider authority, package and query becomes an h_2
     * built around those strings and the decoded certificate lists. Otherwise each child font
     * element becomes a g_2, and together they become an f_2. All attributes are read before
     * recycle() hands the TypedArray back.
     */
    public static e_2 parseFontFamily(XmlResourceParser parser, Resources resources) throws IOException, XmlPullParserException {
        int type;
        do {
            type = parser.next();
        } while (type != 2 && type != 1);
        if (type != 2) {
            throw new XmlPullParserException("No start tag found");
        }
        parser.require(2, null, "font-family");
        if (parser.getName().equals("font-family")) {
            TypedArray familyAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), p2.a_2.b);
            String providerAuthority = familyAttributes.getString(0);
            String providerPackage = familyAttributes.getString(4);
            String query = familyAttributes.getString(5);
            int certificatesId = familyAttributes.getResourceId(1, 0);
            // When these attributes are absent, the fetch strategy defaults to 1 and the fetch
            // timeout to 500.
            int fetchStrategy = familyAttributes.getInteger(2, 1);
            int fetchTimeout = familyAttributes.getInteger(3, 500);
            String systemFontFamilyName = familyAttributes.getString(6);
            familyAttributes.recycle();
            // A family with provider attributes describes a downloadable font; its children are ignored.
            if (providerAuthority != null && providerPackage != null && query != null) {
                // Event 3 is an end tag. Looping until one is reached consumes the rest of the
                // font-family element, leaving the parser on its close.
                while (parser.next() != 3) {
                    skipElement(parser);
                }
                List certificates = loadBase64Arrays(resources, certificatesId);
                return new h_2(new j.q_2(providerAuthority, providerPackage, query, certificates), fetchStrategy, fetchTimeout, systemFontFamilyName);
            }
            ArrayList fonts = new ArrayList<>();
            // Only start tags are handled; text and other events fall through to the next
            // iteration.
            while (parser.next() != 3) {
                if (parser.getEventType() != 2) {
                    continue;
                }
                if (parser.getName().equals("font")) {
                    TypedArray fontAttributes = resources.obtainAttributes(Xml.asAttributeSet(parser), p2.a_2.c);
                    // Each attribute is looked up at two styleable indices, the higher first and
                    // the lower as fallback: weight 8 else 1, italic 6 else 2, ttc index 9 else 3,
                    // variation settings 7 else 4, font 5 else 0. Weight defaults to 400, and
                    // italic is true only for the value 1.
                    int weightIndex = fontAttributes.hasValue(8) ? 8 : 1;
                    int weight = fontAttributes.getInt(weightIndex, 400);
                    boolean italic = 1 == fontAttributes.getInt(fontAttributes.hasValue(6) ? 6 : 2, 0);
                    int ttcIndexIndex = fontAttributes.hasValue(9) ? 9 : 3;
                    int variationSettingsIndex = fontAttributes.hasValue(7) ? 7 : 4;
                    String variationSettings = fontAttributes.getString(variationSettingsIndex);
                    int ttcIndex = fontAttributes.getInt(ttcIndexIndex, 0);
                    int fontIndex = fontAttributes.hasValue(5) ? 5 : 0;
                    int fontResourceId = fontAttributes.getResourceId(fontIndex, 0);
                    // The same index is read both as a resource id and as a string, so the g_2
                    // keeps whichever form of the font reference is present.
                    String fileName = fontAttributes.getString(fontIndex);
                    fontAttributes.recycle();
                    while (parser.next() != 3) {
                        skipElement(parser);
                    }
                    fonts.add(new g_2(weight, ttcIndex, fontResourceId, fileName, variationSettings, italic));
                    continue;
                }
                // Unknown children are skipped along with their subtrees, which keeps the loop at
                // the family's own depth.
                skipElement(parser);
            }
            // An f_2 needs at least one font; a family with no font children returns null.
            if (!fonts.isEmpty()) {
                return new f_2((g_2[]) fonts.toArray(new g_2[0]));
            }
        } else {
            skipElement(parser);
        }
        return null;
    }

    /**
     * Returns one entry per certificate set, each entry a list of Base64-decoded byte arrays. An
     * id of 0 or an empty typed array gives an empty list. The finally recycles the array on every
     * path, including that early return.
     */
    public static List loadBase64Arrays(Resources resources, int arrayId) {
        if (arrayId == 0) {
            return Collections.emptyList();
        }
        TypedArray array = resources.obtainTypedArray(arrayId);
        ArrayList result;
        try {
            if (array.length() == 0) {
                return Collections.emptyList();
            }
            result = new ArrayList<>();
            // Either an array of references to string arrays, or a single string array.
            if (d_2.a(array, 0) == 1) {
                for (int index = 0; index < array.length(); index++) {
                    // Items whose reference resolves to 0 are skipped, so the result can be
                    // shorter than the typed array.
                    int itemId = array.getResourceId(index, 0);
                    if (itemId != 0) {
                        String[] encoded = resources.getStringArray(itemId);
                        ArrayList decoded = new ArrayList<>();
                        for (String value : encoded) {
                            // Flag 0 is Base64.DEFAULT. A malformed string throws
                            // IllegalArgumentException out of this method, after the finally has
                            // recycled the array.
                            decoded.add(Base64.decode(value, 0));
                        }
                        result.add(decoded);
                    }
                }
            } else {
                String[] encoded = resources.getStringArray(arrayId);
                ArrayList decoded = new ArrayList<>();
                for (String value : encoded) {
                    decoded.add(Base64.decode(value, 0));
                }
                result.add(decoded);
            }
        } finally {
            array.recycle();
        }
        return result;
    }

    /**
     * Decompresses compressedSize bytes of zlib data (new Inflater() expects the zlib header) into
     * a buffer of uncompressedSize. Chunks of at most 2048 bytes go to the Inflater and are
     * inflated into result at the running offset; compressedSize 5000 would be read as 2048, 2048
     * and 904. The loop also stops once the Inflater finishes or asks for a dictionary.
     */
    public static byte[] inflateBytes(FileInputStream stream, int compressedSize, int uncompressedSize) throws IOException {
        Inflater inflater = new Inflater();
        byte[] result;
        try {
            result = new byte[uncompressedSize];
            byte[] buffer = new byte[2048];
            int totalRead = 0;
            int totalInflated = 0;
            while (!inflater.finished() && !inflater.needsDictionary() && totalRead < compressedSize) {
                int read = stream.read(buffer);
                if (read < 0) {
                    String message = "Invalid zip data. Stream ended after " + totalRead + " bytes. Expected " + compressedSize + " bytes";
                    throw new IllegalStateException(message);
                }
                inflater.setInput(buffer, 0, read);
                // remaining bounds each write, so inflate never writes past the end of result.
                int remaining = uncompressedSize - totalInflated;
                try {
                    totalInflated += inflater.inflate(result, totalInflated, remaining);
                    totalRead += read;
                } catch (DataFormatException e) {
                    String message = e.getMessage();
                    throw new IllegalStateException(message);
                }
            }
            // A result is returned only when both checks pass: exactly compressedSize bytes were
            // counted and the Inflater reached the end of the data. Otherwise an
            // IllegalStateException is thrown.
            if (totalRead != compressedSize) {
                String message = "Didn't read enough bytes during decompression. expected=" + compressedSize + " actual=" + totalRead;
                throw new IllegalStateException(message);
            }
            if (!inflater.finished()) {
                throw new IllegalStateException("Inflater did not finish");
            }
        } finally {
            // end() releases the Inflater's native memory whether decompression succeeded or
            // threw.
            inflater.end();
        }
        return result;
    }

    /** Skips the current element including all of its children. */
    public static void skipElement(XmlResourceParser parser) throws IOException, XmlPullParserException {
        // Expects the parser to sit on a start tag. depth counts open elements: for <a><b/></a>
        // starting at <a>, <b> raises it to 2, </b> lowers it to 1 and </a> to 0, leaving the
        // parser on a's end tag.
        int depth = 1;
        while (depth > 0) {
            int type = parser.next();
            if (type != 2) {
                if (type != 3) {
                    continue;
                }
                depth--;
                continue;
            }
            depth++;
        }
    }

    /**
     * Each call builds a new coroutine scope from the n0_2.c dispatcher joined with a fresh Job.
     * Every returned p3.b_2 therefore owns its own scope, and two calls with the same name give
     * two separate instances.
     */
    public static p3.b_2 createDataStore(String name, o3.a_2 corruptionHandler) {
        p3.a_2 migrations = p3.a_2.a;
        xm.c_2 dispatcher = n0_2.c;
        Job job = ah.g_2.g();
        wm.e_2 scope = kotlinx.coroutines.CoroutineScopeKt.CoroutineScope(og.a_2.l0(dispatcher, job));
        return new p3.b_2(name, corruptionHandler, migrations, scope);
    }

    public static final void ensureDirectory(File directory) {
        try {
            // The final isDirectory check covers mkdirs returning false because the directory
            // appeared between the exists check and the call. Only a path that still is not a
            // directory throws.
            if (!directory.exists() && !directory.mkdirs() && !directory.isDirectory()) {
                throw new IOException(ah.g_2.w1(directory, "Could not create directory at "));
            }
        } catch (Throwable thrown) {
            // rethrow never returns normally. Writing throw before it ends the path for Java's
            // flow checks, while the original Throwable, checked IOException included, propagates
            // unchanged.
            throw rethrow(thrown);
        }
    }

    public static final Cursor queryCursor(y_2 db, b0_2 query) {
        return db.l(query, null);
    }

    public static byte[] deflate(byte[] data) throws IOException {
        // Level 1 is Deflater.BEST_SPEED. Closing the DeflaterOutputStream finishes the compressed
        // data before output is read. A Deflater passed in is not ended by the stream, so the
        // finally ends it to free its native memory.
        Deflater deflater = new Deflater(1);
        ByteArrayOutputStream output = new ByteArrayOutputStream();
        try (DeflaterOutputStream deflaterStream = new DeflaterOutputStream(output, deflater)) {
            deflaterStream.write(data);
        } finally {
            deflater.end();
        }
        return output.toByteArray();
    }

    public static final void setSavedStateRegistryOwner(View view, t4.e_2 registryOwner) {
        // The owner is stored as a view tag under R.id.view_tree_saved_state_registry_owner,
        // replacing any earlier tag with that id.
        view.setTag(R.id.view_tree_saved_state_registry_owner, registryOwner);
    }

    /** Returns the only change whose type matches, or null when there is none or more than one. */
    public static final CyraRen findFactorByChangeType(CyraRenType type) {
        // Scans every CyraRen constant and returns null at the second match, so a change type
        // shared by two constants never resolves.
        CyraRen[] changes = CyraRen.values();
        CyraRen match = null;
        boolean found = false;
        for (CyraRen change : changes) {
            if (change.changeType == type) {
                if (found) {
                    return null;
                }
                found = true;
                match = change;
            }
        }
        return found ? match : null;
    }

    public static final int getEntryStatus(MitaLinStatus statuses, MitaLinEntry entry) {
        int status;
        // Each case copies one int field of statuses. The switch is on the enum itself, so a null
        // entry throws NullPointerException before any case.
        switch (entry) {
            case OS_VERSION:
                status = statuses.osVersion;
                break;
            case FULL_DISK_ENCRYPTION:
                status = statuses.fullDiskEncryption;
                break;
            case ROOTED:
                status = statuses.rooted;
                break;
            case APP_VERSION:
                status = statuses.appVersion;
                break;
            case FINGERPRINT:
                status = statuses.fingerprint;
                break;
            case SCREEN_LOCK:
                status = statuses.screenLock;
                break;
            case SAFETY_NET:
                status = statuses.safetyNet;
                break;
            case PLAY_INTEGRITY:
                status = statuses.playIntegrity;
                break;
            // Every MitaLinEntry needs a case here; a constant added without one reaches
            // this default and throws.
            default:
                throw new NoWhenBranchMatchedException();
        }
        return status;
    }

    /**
     * Returns a state that starts at initialValue and is remembered across recompositions: the
     * slot read through J() is filled only while it still holds the empty marker g0.l_2.a. A w0_2
     * effect wrapping producer and that state is stored again only when flow, lifecycle,
     * minActiveState or context differs from the last composition. Callers get the same state
     * object on every pass.
     */
    public static final e1_2 rememberLifecycleFlow(b1_2 flow, Object initialValue, androidx.lifecycle.r_2 lifecycle, androidx.lifecycle.q_2 minActiveState, tj.i_2 context, g0.m_2 composer) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        com.welsarix.duomobile.R(1977777920);
        Object[] keys = {flow, lifecycle, minActiveState, context};
        a4.d_2 producer = new a4.d_2(lifecycle, minActiveState, context, flow, null);
        com.welsarix.duomobile.R(490154582);
        com.welsarix.duomobile.R(-492369756);
        Object remembered = composerImpl.J();
        vf.e_2 empty = g0.l_2.a;
        if (remembered == empty) {
            remembered = f0_2.u(initialValue, e3_2.a);
            composerImpl.c0(remembered);
        }
        composerImpl.t(false);
        e1_2 state = (e1_2) remembered;
        Object[] keysCopy = Arrays.copyOf(keys, 4);
        v2_2 effect = new v2_2(producer, state, null);
        com.welsarix.duomobile.R(-139560008);
        tj.i_2 effectContext = ((g0.a2_2) composerImpl.b).t;
        Object[] effectKeys = Arrays.copyOf(keysCopy, keysCopy.length);
        com.welsarix.duomobile.R(-568225417);
        boolean keysChanged = false;
        // The |= does not short-circuit, so g() is called for all four keys on every pass, even
        // after one has already reported a change.
        for (Object key : effectKeys) {
            keysChanged |= composerImpl.g(key);
        }
        Object previousEffect = composerImpl.J();
        if (keysChanged || previousEffect == empty) {
            composerImpl.c0(new w0_2(effectContext, effect));
        }
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(false);
        composerImpl.t(false);
        return state;
    }

    public static final androidx.navigation.NavController findNavController(Fragment fragment) {
        int navHostCompanion = NavHostFragment.I0;
        // Walks up the parent chain through B. At each level, either the fragment itself or the z
        // fragment of the manager from v() may be the NavHostFragment whose controller is
        // returned.
        for (Fragment current = fragment; current != null; current = current.B) {
            if (current instanceof NavHostFragment) {
                return ((NavHostFragment) current).l0();
            }
            Fragment primaryNavigationFragment = current.v().z;
            if (primaryNavigationFragment instanceof NavHostFragment) {
                return ((NavHostFragment) primaryNavigationFragment).l0();
            }
        }
        // With no host in the chain, the controller is found from the fragment's view Q. For an
        // s_2 with no view, it comes from the dialog's decor view. With neither, the method throws
        // IllegalStateException naming the fragment.
        View view = fragment.Q;
        if (view != null) {
            return gf.k1_2.f(view);
        }
        View decorView = null;
        s_2 dialogFragment = fragment instanceof s_2 ? (s_2) fragment : null;
        if (dialogFragment != null) {
            Dialog dialog = dialogFragment.P0;
            if (dialog != null) {
                Window window = dialog.getWindow();
                if (window != null) {
                    decorView = window.getDecorView();
                }
            }
        }
        if (decorView == null) {
            throw new IllegalStateException(qn.b_2.u("Fragment ", fragment, " does not have a NavController set"));
        }
        return gf.k1_2.f(decorView);
    }

    public static final void tryCompleteNotiContainer(Fragment fragment) {
        // The view model is scoped to the back-stack entry for R.id.noti_container_navigation, and
        // both are created lazily. getValue() forces both. An IllegalStateException raised by that
        // lookup is caught, and the call ends after io.a_2.d().
        try {
            noticompletion.y_2 factoryProducer = noticompletion.y_2.a;
            s8.b_2 backStackEntryProducer = new s8.b_2(fragment, R.id.noti_container_navigation, 9);
            kotlin.Lazy backStackEntry = kotlin.LazyKt.lazy(backStackEntryProducer);
            viewmodels.f0_2 storeProducer = new viewmodels.f0_2(backStackEntry, 18);
            // createViewModelLazy lists extras before factory, so the LifecycleAccessor goes in as
            // extras and factoryProducer as the factory.
            completeNotiContainer(fragment, (NotiContainerCompletionController) createViewModelLazy(fragment, bk.y_2.a.b(NotiContainerCompletionController.class), storeProducer, new LifecycleAccessor(backStackEntry, 10), factoryProducer).getValue());
        } catch (IllegalStateException e) {
            io.a_2.d();
        }
    }

    public static final void completeNotiContainer(Fragment fragment, NotiContainerCompletionController notiContainerCompletionController) {
        // completing is set before any finish or navigation, so a second call while the first is
        // in progress falls through to io.a_2.a() instead of repeating the work. A finishing
        // activity, or a current destination already equal to noti_container_inactive_destination,
        // takes the same path.
        if (!notiContainerCompletionController.completing && !fragment.e0().isFinishing()) {
            e4.e0 destination = findNavController(fragment).g();
            if (destination == null || destination.h != R.id.noti_container_inactive_destination) {
                // FINISH_APP ends the whole task at once, with no transition or delayed job.
                if (notiContainerCompletionController.completionAction.d() == CompletionAction.FINISH_APP) {
                    notiContainerCompletionController.completing = true;
                    fragment.e0().finishAndRemoveTask();
                    return;
                }
                notiContainerCompletionController.completing = true;
                t8.f_2 transitionListener = new t8.f_2(1, notiContainerCompletionController);
                // The transition length comes from transaction_slide_duration_ms, and the same
                // number goes to DelayedSubmitJob below. With a value of 300, both the transition
                // and the job use 300.
                long duration = fragment.w().getInteger(R.integer.transaction_slide_duration_ms);
                y4.z_2 transition = new y4.r_2();
                transition.c = duration;
                transition.a(transitionListener);
                fragment.q().i = transition;
                io.a_2.a();
                // A false result from q(...) throws IllegalStateException before the delayed job
                // is launched, with completing already left true.
                if (!findNavController(fragment).q(R.id.noti_container_inactive_destination, false)) {
                    throw new IllegalStateException("Check failed.");
                }
                // The job runs in the scope from getViewModelScope, which is held on the view
                // model rather than on the fragment.
                o5.f_2.K0(getViewModelScope(notiContainerCompletionController), null, 0,
                        new DelayedSubmitJob(duration, notiContainerCompletionController, null), 3);
                return;
            }
        }
        io.a_2.a();
    }

    public static final o5.j_2 toPairScope(o5.p_2 workSpec) {
        return new o5.j_2(workSpec.a, workSpec.t);
    }

    public static final kotlinx.coroutines.CoroutineScope getViewModelScope(ViewModel viewModel) {
        // The scope is cached as a tag on the view model under the JOB_KEY string. The lookup
        // holds the tag map's lock, and a null map means no tag has been set yet.
        HashMap tags = viewModel.b;
        Object existing;
        if (tags == null) {
            existing = null;
        } else {
            synchronized (tags) {
                existing = viewModel.b.get("androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
            }
        }
        kotlinx.coroutines.CoroutineScope scope = (kotlinx.coroutines.CoroutineScope) existing;
        if (scope != null) {
            return scope;
        }
        // On the first call, a context is built from a new Job and the main dispatcher's f and
        // stored through viewModel.g under the same key. The object g returns is the one handed
        // back, so later calls find it in the map.
        Job job = ah.g_2.g();
        xm.d_2 defaultDispatcher = n0_2.a;
        tj.i_2 context = xb.g_2.A(job, ((sm.d_2) kotlinx.coroutines.Dispatchers.getMain()).f);
        return (kotlinx.coroutines.CoroutineScope) viewModel.g(new androidx.lifecycle.f_2(context), "androidx.lifecycle.ViewModelCoroutineScope.JOB_KEY");
    }

    public static Bitmap bitmapGen(LogoCreator creator, String text) {
        // creator must be a GenericLogoRenderer; any other LogoCreator fails the cast with
        // ClassCastException.
        return ((GenericLogoRenderer) creator).createLogo(text, null);
    }

    /** Throws any throwable without declaring it. */
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }

    public void notifyFailed(int reason) {
        // Each call makes a new Handler on the main looper and queues an n_2 built from this and
        // reason. It runs on the main thread after this call returns, even when called from the
        // main thread.
        new Handler(Looper.getMainLooper()).post(new n_2(this, reason, 0));
    }

    public void notifyTypefaceRetrieved(Typeface typeface) {
        // Same hand-off as notifyFailed, queuing a runnable that holds this and the typeface.
        new Handler(Looper.getMainLooper()).post(new androidx.activity.p_2(this, 3, typeface));
    }

    /**
     * Subclasses define what happens with a failure reason or a retrieved typeface.
     */
    public abstract void onFailed(int reason);

    public abstract void onTypefaceRetrieved(Typeface typeface);

    public static final k1_2 createViewModelLazy(Fragment fragment, ik.c_2 viewModelClass, kotlin.jvm.functions.Function0 storeProducer, kotlin.jvm.functions.Function0 extrasProducer, kotlin.jvm.functions.Function0 factoryProducer) {
        // fragment is not read. The k1_2 constructor takes factoryProducer before extrasProducer,
        // the reverse of this method's parameter order.
        return new k1_2(viewModelClass, storeProducer, factoryProducer, extrasProducer);
    }

    public static final void safeNavigate(kotlin.jvm.functions.Function1 function, androidx.navigation.NavController navController, Resources resources) {
        // navigating is one static flag for all callers. A navigation started from inside
        // function, such as by a synchronous listener, throws IllegalArgumentException here before
        // touching the flag, leaving the outer call's true in place.
        if (NavigationGuard.navigating) {
            throw new IllegalArgumentException("\n        A second nav event came in while the first was being handled,\n        possibly from an onDestinationChangedListener or other\n        synchronous listener.  This is error prone. If the first event's \n        block has multiple navigation calls, they will interleave \n        with the second's.\n        \n        E.g., setGraph -> navigateA could be interrupted like so:\n        setGraph -> navigateB -> navigateA.\n    ".toString());
        }
        NavigationGuard.navigating = true;
        try {
            // The String returned by function is not used.
            String result = (String) function.invoke(navController);
        } catch (IllegalStateException e) {
            // Only an IllegalStateException with exactly this message is reported as
            // ATTEMPTING_TO_NAVIGATE_WHEN_LIFECYCLE_NOT_INITIALIZED; any other
            // IllegalStateException is swallowed with no report. The report is skipped when no
            // AnalyticsLogger is set.
            if (Intrinsics.areEqual(e.getMessage(), "no event down from INITIALIZED")) {
                io.a_2.d();
                DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.ATTEMPTING_TO_NAVIGATE_WHEN_LIFECYCLE_NOT_INITIALIZED, e, 4);
                AnalyticsLogger logger = vb.a_2.analyticsLogger;
                if (logger != null) {
                    logger.report(issue);
                }
            }
        } catch (NoSuchElementException e) {
            // Every NoSuchElementException is reported under the same issue, whatever its message.
            io.a_2.d();
            DevAnalyticsException issue = new DevAnalyticsException(DevAnalyticsIssue.ATTEMPTING_TO_NAVIGATE_WHEN_LIFECYCLE_NOT_INITIALIZED, e, 4);
            AnalyticsLogger logger = vb.a_2.analyticsLogger;
            if (logger != null) {
                logger.report(issue);
            }
        } finally {
            // This reset runs after a normal return or any exception, caught or not.
            NavigationGuard.navigating = false;
        }
    }

    /**
     * Draws a row holding a label, which reads enabled or disabled, and the og.a_2.a control bound
     * to listenerEnabled and changeServiceEnablement. dirty holds three bits per parameter:
     * modifier in 0xe, listenerEnabled in 0x70, changeServiceEnablement in 0x380. Each slot gets 4
     * when the composer check returns true and 2 when false. The check is skipped when changed
     * already has bits in that slot or defaults marks the slot as defaulted.
     */
    public static final void ListenerServiceToggle(t0.o_2 modifier, boolean listenerEnabled, kotlin.jvm.functions.Function1 changeServiceEnablement, g0.m_2 composer, int changed, int defaults) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        composerImpl.S(-1111925193);
        // Bit 1 of defaults means modifier was not given. Its slot is then set to 6, and the body
        // swaps in t0.l_2.b.
        int useDefaultModifier = defaults & 1;
        int dirty;
        t0.o_2 currentModifier;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(listenerEnabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(changeServiceEnablement) ? 256 : 128;
        }
        // The masked value equals 146 (2 + 16 + 128) only when each slot holds the 2 marking. If
        // the boolean check returned true, its slot gives 32 instead of 16; 2|32|128 masked by
        // 0x2db is 130, so the body runs instead of N().
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.N();
        } else {
            if (useDefaultModifier != 0) {
                currentModifier = t0.l_2.b;
            }
            t0.o_2 rowModifier = currentModifier.c(androidx.compose.foundation.layout.c_2.a);
            w.b_2 arrangement = w.h_2.d;
            t0.f_2 verticalAlignment = t0.a_2.h;
            com.welsarix.duomobile.R(693286680);
            l1.o_2 measurePolicy = i0_2.a(arrangement, verticalAlignment, composerImpl);
            com.welsarix.duomobile.R(-1323940314);
            int compositeKeyHash = composerImpl.M;
            m1_2 locals = composerImpl.p();
            n1.i_2 nodeFactory = n1.j_2.b;
            o0.b_2 content = androidx.compose.ui.layout.a_2.f(rowModifier);
            // The composer's field a must be a g0.d_2; otherwise o5.f_2.D0() runs and throw null
            // ends the call.
            if (!(composerImpl.a instanceof g0.d_2)) {
                o5.f_2.D0();
                throw null;
            }
            composerImpl.T();
            if (composerImpl.L) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.f0();
            }
            bk.j_2.k(composerImpl, measurePolicy, n1.j_2.e);
            bk.j_2.k(composerImpl, locals, n1.j_2.d);
            n1.h_2 setCompositeKeyHash = n1.j_2.f;
            // The composite key hash is written when L is set or when the value read through J()
            // differs from compositeKeyHash.
            if (composerImpl.L || !Intrinsics.areEqual(composerImpl.J(), compositeKeyHash)) {
                qn.b_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new e2_2(composerImpl), composerImpl, 0);
            com.welsarix.duomobile.R(2058660585);
            String label = listenerEnabled ? "Listener service enabled" : "Listener service disabled";
            x1.m_2 fontWeight = x1.m_2.f;
            a2_2.b(label, null, ((c0_2) composerImpl.m(e0.a)).b(), 0L, null, fontWeight, null, 0L, null, null, 0L, 0, false, 0, 0, null,
                    null, composerImpl, 196608, 0, 131034);
            // dirty & 0x70 | dirty & 0x380 forwards the bits for listenerEnabled and the callback
            // unchanged, because they sit at the same argument positions, 2 and 3, in og.a_2.a.
            og.a_2.a(null, listenerEnabled, changeServiceEnablement, composerImpl, dirty & 0x70 | dirty & 0x380, 1);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        // v() may return null. The stored SwitchComposableLambda keeps the original arguments,
        // with changed and defaults rather than dirty, so the call can be repeated with them.
        g0.s1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new SwitchComposableLambda(currentModifier, listenerEnabled, changeServiceEnablement, changed, defaults, 2);
        }
    }

    /**
     * Uses the same three-slot dirty scheme as ListenerServiceToggle, with message in 0x70 and
     * status in 0x380. The first argument to oa.b_2.c is false only while status is NOT_STARTED.
     * Its content is a TestStatusIconContent holding the modifier, message, dirty and status.
     */
    public static final void StatusCheckItem(t0.o_2 modifier, String message, TestStatus status, g0.m_2 composer, int changed, int defaults) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        composerImpl.S(1192020435);
        int useDefaultModifier = defaults & 1;
        int dirty;
        t0.o_2 currentModifier;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(message) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(status) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.N();
        } else {
            if (useDefaultModifier != 0) {
                currentModifier = t0.l_2.b;
            }
            oa.b_2.c(status != TestStatus.NOT_STARTED, null, null, null, null,
                    h0_2.u(composerImpl, 442408619, new TestStatusIconContent(currentModifier, message, dirty, status)),
                    composerImpl, 196608, 30);
        }
        g0.s1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new TestStatusIconWrapper(currentModifier, message, status, changed, defaults);
        }
    }

    /**
     * Turns three view-model sources into plain values. status uses FALSE as its initial value.
     * state goes through rememberLifecycleFlow, starting from a new WearableTestState, with
     * STARTED as the minimum active state and the lifecycle of the owner read through t0_2.d. log
     * starts from its current value. The k6.h_2 and d0_2 callbacks capture vm and become the
     * toggle and button handlers.
     */
    public static final void WearTestScreen(WearTesterViewModel vm, g0.m_2 composer, int changed) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        composerImpl.S(494929462);
        b3_2 enabledState = vb.a_2.a0(vm.status, Boolean.FALSE, composerImpl);
        WearableTestState initialState = new WearableTestState();
        b1_2 stateFlow = vm.state;
        com.welsarix.duomobile.R(-1485997211);
        LifecycleOwner lifecycleOwner = (LifecycleOwner) composerImpl.m(t0_2.d);
        androidx.lifecycle.q_2 minActiveState = androidx.lifecycle.q_2.STARTED;
        tj.j_2 context = tj.j_2.a;
        b3_2 testState = rememberLifecycleFlow(stateFlow, initialState, lifecycleOwner.n(), minActiveState, context, composerImpl);
        composerImpl.t(false);
        MutableLiveData logData = vm.log;
        com.welsarix.duomobile.R(-2027206144);
        b3_2 logState = vb.a_2.a0(logData, logData.d(), composerImpl);
        composerImpl.t(false);
        WearTestContent(null, (Boolean) enabledState.getValue(), new k6.h_2(20, vm), new d0_2(8, vm), (WearableTestState) testState.getValue(),
                (String) logState.getValue(), composerImpl, 0, 1);
        g0.s1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new k0_2(vm, changed, 4);
        }
    }

    /**
     * Six parameters fill six three-bit slots: modifier 0xe, listenerEnabled 0x70,
     * onChangeListener 0x380, onSetupAction 0x1c00, state 0xe000 and logText 0x70000. The skip
     * test compares against 74898, which is 2 + 16 + 128 + 1024 + 8192 + 65536, the 2 marking in
     * every slot.
     */
    public static final void WearTestContent(t0.o_2 modifier, boolean listenerEnabled, kotlin.jvm.functions.Function1 onChangeListener, kotlin.jvm.functions.Function0 onSetupAction, WearableTestState state, String logText, g0.m_2 composer, int changed,
            int defaults) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        composerImpl.S(-1390476639);
        int useDefaultModifier = defaults & 1;
        t0.o_2 currentModifier;
        int dirty;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.h(listenerEnabled) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.i(onChangeListener) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.i(onSetupAction) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.g(state) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 0x30000;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.g(logText) ? 131072 : 65536;
        }
        if ((0x5b6db & dirty) == 74898 && composerImpl.A()) {
            composerImpl.N();
        } else {
            if (useDefaultModifier != 0) {
                currentModifier = t0.l_2.b;
            }
            c3_2 colors = e0.a;
            t0.o_2 columnModifier = androidx.compose.foundation.layout.b_2.d(androidx.compose.foundation.a_2.b(currentModifier,
                    ((c0_2) composerImpl.m(colors)).a(), z0.c0_2.a), Dimens.screenPadding).c(androidx.compose.foundation.layout.c_2.b);
            w.c_2 horizontalAlignment = w.h_2.a;
            float spacing = Dimens.sectionSpacing;
            // Children of this column are separated by Dimens.sectionSpacing through the w.e_2
            // arrangement.
            w.e_2 arrangement = new w.e_2(spacing);
            com.welsarix.duomobile.R(-483455358);
            l1.o_2 measurePolicy = r_2.a(arrangement, composerImpl);
            com.welsarix.duomobile.R(-1323940314);
            int compositeKeyHash = composerImpl.M;
            m1_2 locals = composerImpl.p();
            n1.i_2 nodeFactory = n1.j_2.b;
            o0.b_2 content = androidx.compose.ui.layout.a_2.f(columnModifier);
            if (!(composerImpl.a instanceof g0.d_2)) {
                o5.f_2.D0();
                throw null;
            }
            composerImpl.T();
            if (composerImpl.L) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.f0();
            }
            bk.j_2.k(composerImpl, measurePolicy, n1.j_2.e);
            bk.j_2.k(composerImpl, locals, n1.j_2.d);
            n1.h_2 setCompositeKeyHash = n1.j_2.f;
            if (composerImpl.L || !Intrinsics.areEqual(composerImpl.J(), compositeKeyHash)) {
                qn.b_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new e2_2(composerImpl), composerImpl, 0);
            com.welsarix.duomobile.R(2058660585);
            c3_2 typography = c2_2.b;
            a0_2 titleStyle = ((b2_2) composerImpl.m(typography)).a;
            a2_2.b("Set up Acme Wear", null, ((c0_2) composerImpl.m(colors)).b(), 0L, null, null, null, 0L, null, null, 0L, 0, false,
                    0, 0, null, titleStyle, composerImpl, 6, 0, 65530);
            a0_2 bodyStyle = ((b2_2) composerImpl.m(typography)).i;
            a2_2.b("When you have Acme Wear installed on your wearable device, please enable the wearable listener service and begin the test",
                    null, ((c0_2) composerImpl.m(colors)).b(), 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, bodyStyle,
                    composerImpl, 6, 0, 65530);
            // The listenerEnabled and onChangeListener slots pass straight through, since they sit
            // at positions 2 and 3 in ListenerServiceToggle as well.
            ListenerServiceToggle(null, listenerEnabled, onChangeListener, composerImpl, dirty & 0x380 | dirty & 0x70, 1);
            t0.o_2 buttonModifier = currentModifier.c(androidx.compose.foundation.layout.c_2.a);
            o0.b_2 buttonContent = qa.c_2.a;
            // Shifting right by 9 moves the later slots down three places: onSetupAction's 0x1c00
            // becomes 0xe, state's 0xe000 becomes 0x70 and logText's 0x70000 becomes 0x380. The
            // button takes onSetupAction first, and dirty << 3 & 0x380 moves listenerEnabled from
            // 0x70 to its third position. StatusCheckList receives state and logText in its slots
            // 2 and 3.
            int shiftedDirty = dirty >> 9;
            d0.n0_2.a(onSetupAction, buttonModifier, listenerEnabled, null, null, null, null, null, buttonContent, composerImpl, shiftedDirty & 0xe | 0x30000000 | dirty << 3 & 0x380, 504);
            StatusCheckList(null, state, logText, composerImpl, shiftedDirty & 0x70 | shiftedDirty & 0x380, 1);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        g0.s1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new r.j_2(currentModifier, listenerEnabled, onChangeListener, onSetupAction, state, logText, changed, defaults);
        }
    }

    /**
     * Divides width by height in double arithmetic, so 200 by 100 gives 2.0. A drawable with no
     * intrinsic size reports -1 for both, giving 1.0. A height of 0 gives infinity, or NaN when
     * the width is 0 as well. No drawable gives null.
     */
    public static final Double getAspectRatio(ImageView imageView) {
        Drawable drawable = imageView.getDrawable();
        return drawable != null ? Double.valueOf(drawable.getIntrinsicWidth() * 1.0 / drawable.getIntrinsicHeight())
                : null;
    }

    /** Converts an 8-bit sRGB channel to linear luminance in the range 0..100. */
    public static float argbChannelToLuminance(int channel) {
        // After dividing by 255, values at or below 0.04045 use the linear segment, and larger
        // ones use the power 2.4 curve. Channel 255 gives 100. Channel 10 gives 0.0392, and
        // dividing by 12.92 gives 0.0030, so the result is 0.30.
        float normalized = channel / 255.0F;
        return (normalized <= 0.04045F ? normalized / 12.92F : (float) Math.pow((normalized + 0.055F) / 1.055F, 2.4000000953674316)) * 100.0F;
    }

    public static float getMidGrayLuminance() {
        // Inverts L* at 50: ((50 + 16) / 116)^3 = 0.1842, so 18.42 on the 0..100 scale, the same Y
        // that argbFromLstar computes for 50.
        return (float) Math.pow((50.0F + 16.0) / 116.0, 3.0) * 100.0F;
    }

    /** Converts an L* value to an opaque ARGB gray. */
    public static int argbFromLstar(float lstar) {
        // Outside 1..99 the result is pinned: -16777216 is 0xFF000000, opaque black, and -1 is
        // 0xFFFFFFFF, opaque white.
        if (lstar < 1.0F) {
            return -16777216;
        }
        if (lstar > 99.0F) {
            return -1;
        }
        float fy = (lstar + 16.0F) / 116.0F;
        // Y uses the cube above L* 8 and lstar / 903.2963 below it; for 50, fy is 0.569 and Y is
        // 0.1842. X and Z use the same fy but test the cube against 0.008856452, which falls at
        // the same L* of 8. For a gray, all three relative values therefore match, and scaling by
        // whitePointD65 gives the white point's proportions.
        float yRelative = lstar > 8.0F ? fy * fy * fy : lstar / 903.2963F;
        float cube = fy * fy * fy;
        boolean aboveEpsilon = cube > 0.008856452F;
        float xRelative = aboveEpsilon ? cube : (fy * 116.0F - 16.0F) / 903.2963F;
        float zRelative = !aboveEpsilon ? (fy * 116.0F - 16.0F) / 903.2963F : cube;
        float[] whitePoint = whitePointD65;
        return u2.c_2.b(xRelative * whitePoint[0], yRelative * whitePoint[1], zRelative * whitePoint[2]);
    }

    /**
     * Builds a column spaced by Dimens.itemSpacing holding eight StatusCheckItem rows. It then
     * passes logText != null, together with an r.l_2 content holding logText, to oa.b_2.b.
     */
    public static final void StatusCheckList(t0.o_2 modifier, WearableTestState state, String logText, g0.m_2 composer, int changed, int defaults) {
        g0.o_2 composerImpl = (g0.o_2) composer;
        composerImpl.S(-647237726);
        int useDefaultModifier = defaults & 1;
        int dirty;
        t0.o_2 currentModifier;
        if (useDefaultModifier != 0) {
            dirty = changed | 6;
            currentModifier = modifier;
        } else if ((changed & 0xe) == 0) {
            currentModifier = modifier;
            dirty = (composerImpl.g(modifier) ? 4 : 2) | changed;
        } else {
            currentModifier = modifier;
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.g(state) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.g(logText) ? 256 : 128;
        }
        if ((dirty & 0x2db) == 146 && composerImpl.A()) {
            composerImpl.N();
        } else {
            if (useDefaultModifier != 0) {
                currentModifier = t0.l_2.b;
            }
            t0.o_2 columnModifier = currentModifier.c(androidx.compose.foundation.layout.c_2.a);
            w.c_2 horizontalAlignment = w.h_2.a;
            float spacing = Dimens.itemSpacing;
            w.e_2 arrangement = new w.e_2(spacing);
            com.welsarix.duomobile.R(-483455358);
            l1.o_2 measurePolicy = r_2.a(arrangement, composerImpl);
            com.welsarix.duomobile.R(-1323940314);
            int compositeKeyHash = composerImpl.M;
            m1_2 locals = composerImpl.p();
            n1.i_2 nodeFactory = n1.j_2.b;
            o0.b_2 content = androidx.compose.ui.layout.a_2.f(columnModifier);
            if (!(composerImpl.a instanceof g0.d_2)) {
                o5.f_2.D0();
                throw null;
            }
            composerImpl.T();
            if (composerImpl.L) {
                composerImpl.o(nodeFactory);
            } else {
                composerImpl.f0();
            }
            bk.j_2.k(composerImpl, measurePolicy, n1.j_2.e);
            bk.j_2.k(composerImpl, locals, n1.j_2.d);
            n1.h_2 setCompositeKeyHash = n1.j_2.f;
            if (composerImpl.L || !Intrinsics.areEqual(composerImpl.J(), compositeKeyHash)) {
                qn.b_2.D(compositeKeyHash, composerImpl, compositeKeyHash, setCompositeKeyHash);
            }
            content.invoke(new e2_2(composerImpl), composerImpl, 0);
            com.welsarix.duomobile.R(2058660585);
            w.t_2 columnScope = w.t_2.a;
            // Each call passes changed 48, which fills the message slot (0x70), so StatusCheckItem
            // skips the composer check for these fixed strings. defaults 1 leaves modifier at its
            // default.
            StatusCheckItem(null, "Has Acme Wear feature", state.hasWearFeature, composerImpl, 48, 1);
            StatusCheckItem(null, "Has connected wearable", state.hasConnectedWearable, composerImpl, 48, 1);
            StatusCheckItem(null, "Has Acme Wear installed", state.hasWearAppInstalled, composerImpl, 48, 1);
            StatusCheckItem(null, "Can send message to watch", state.canSendMessageToWatch, composerImpl, 48, 1);
            StatusCheckItem(null, "Can receive message from watch", state.canReceiveMessageFromWatch, composerImpl, 48, 1);
            StatusCheckItem(null, "Notifications enabled on watch", state.watchNotificationsEnabled, composerImpl, 48, 1);
            StatusCheckItem(null, "Passcode enabled on watch", state.watchPasscodeEnabled, composerImpl, 48, 1);
            StatusCheckItem(null, "Can post notification", state.canPostNotification, composerImpl, 48, 1);
            oa.b_2.b(columnScope, logText != null, null, null, null, null, h0_2.u(composerImpl, -1122656912, new r.l_2(logText, 3, currentModifier)), composerImpl,
                    1572870, 30);
            composerImpl.t(false);
            composerImpl.t(true);
            composerImpl.t(false);
            composerImpl.t(false);
        }
        g0.s1_2 scope = composerImpl.v();
        if (scope != null) {
            scope.d = new TestStatusIconWrapper(currentModifier, state, logText, changed, defaults);
        }
    }

    /** True when the configuration's night mode bits are UI_MODE_NIGHT_NO. */
    public static final boolean isNightMode(Configuration configuration) {
        return (configuration.uiMode & 0x30) == 16;
    }

    /**
     * Keeps the map entries whose value is a non-null e4.k_2 with both b and c false, in the map's
     * iteration order, then returns the keys that filter accepts. Keys must be Strings and filter
     * must return a non-null Boolean, or the cast or unboxing throws. Example: for x mapped to
     * flags false and false, y with b true and z mapped to null, a filter accepting everything
     * returns [x].
     */
    public static final ArrayList filterEnabledKeys(Map arguments, kotlin.jvm.functions.Function1 filter) {
        LinkedHashMap enabled = new LinkedHashMap<>();
        for (Map.Entry entry : (Set<Map.Entry>) arguments.entrySet()) {
            e4.k_2 argument = (e4.k_2) entry.getValue();
            if (argument != null && !argument.b && !argument.c) {
                enabled.put(entry.getKey(), entry.getValue());
            }
        }
        ArrayList result = new ArrayList<>();
        for (Object key : enabled.keySet()) {
            if ((Boolean) filter.invoke((String) key)) {
                result.add(key);
            }
        }
        return result;
    }

}
