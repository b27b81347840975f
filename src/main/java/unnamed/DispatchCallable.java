/*
 * Runs one of several unrelated actions, chosen by an integer index, on a single payload as an hf3
 * callback. Index 1 decodes and sizes an SVG image, 3 fires a RemoteAction's PendingIntent, and 9
 * builds an authentication key pair with fallbacks. The remaining indices navigate, toggle or
 * forward to a callback, factory or node method on the payload. The payload must have the type its
 * index casts to, or invoke() fails with ClassCastException. Any Throwable raised by a branch is
 * rethrown unchanged, checked ones included.
 */
package unnamed;

import android.app.ActivityOptions;
import android.app.PendingIntent;
import android.app.RemoteAction;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.os.Build;
import android.util.Log;

import com.welsarix.duomobile.ui.enrollment.ThirdPartyHowItWorksFragment;
import com.welsarix.duomobile.ui.push.SuspiciousPushReportedFragment;
import com.welsarix.duomobile.ui.troubleshoot.TroubleshootListFragment;
import com.welsarix.duomobile.wearable.WearableNotificationPublisher;

public final class DispatchCallable
        implements hf3 {

    /**
     * Selects the branch in invoke(): indices 0 to 14 have their own case, and every other value
     * reaches the wearable-client branch.
     */
    public final int caseIndex;
    /**
     * Object that the chosen branch casts and acts on; its required type differs for each index.
     */
    public final Object payload;

    public DispatchCallable(Object payload, int caseIndex) {
        this.caseIndex = caseIndex;
        this.payload = payload;
    }

    @Override
    public Object invoke() {
        try {
            switch (caseIndex) {
                case 0: {
                    // Reads viewModelDelegate's value first, so it is forced before the navigation
                    // to PushReportedDestination.
                    SuspiciousPushReportedFragment fragment = (SuspiciousPushReportedFragment) payload;
                    fragment.viewModelDelegate.getValue();
                    FragmentNavigator.navigate(fragment, PushReportedDestination.INSTANCE);
                    return c69.a;
                }
                case 1: {
                    // Decodes the SVG source and renders it at the requested size.
                    dh8 decoder = (dh8) payload;
                    // Field a supplies the bytes, and d decides whether a Bitmap is produced. b
                    // carries the size, the scaling and extras such as CSS.
                    j04 source = decoder.a;
                    boolean rasterize = decoder.d;
                    p36 options = decoder.b;
                    yn0 bufferedSource = source.i0();
                    Throwable failure;
                    ml9 parsed;
                    // The labeled block closes the source exactly once on either path. A parse
                    // failure keeps the parse error and attaches any close error to it through
                    // twb.a. A clean parse lets a close error become the failure.
                    parse: {
                        try {
                            parsed = g6b.a(bufferedSource);
                        } catch (Throwable parseError) {
                            try {
                                bufferedSource.close();
                            } catch (Throwable closeError) {
                                twb.a(parseError, closeError);
                            }
                            failure = parseError;
                            parsed = null;
                            break parse;
                        }
                        try {
                            bufferedSource.close();
                            failure = null;
                        } catch (Throwable closeError) {
                            failure = closeError;
                        }
                    }
                    // Leaves invoke() unchanged through the outer catch; parsed is non-null past
                    // this point.
                    if (failure != null) {
                        throw failure;
                    }
                    iy5 svg = (iy5) parsed.b;
                    // A null root means an empty document; this check and each later null check of
                    // svg.b log a warning and return null instead of an image.
                    cf7 root = (re7) svg.b;
                    if (root != null) {
                        bm5 viewBox = root.o;
                        RectF viewBoxRect;
                        if (viewBox == null) {
                            viewBoxRect = null;
                        } else {
                            viewBoxRect = new RectF(viewBox.b, viewBox.c, viewBox.g(), viewBox.h());
                        }
                        float[] viewBoxValues;
                        if (viewBoxRect != null) {
                            viewBoxValues = new float[]{viewBoxRect.left, viewBoxRect.top, viewBoxRect.right, viewBoxRect.bottom};
                        } else {
                            viewBoxValues = null;
                        }
                        float svgWidth;
                        float svgHeight;
                        // The intrinsic size comes from the viewBox only when decoder.c is set and
                        // a viewBox exists; otherwise it comes from svg.q() fields d and e.
                        // Example: a viewBox from 10,20 to 110,70 gives 100 by 50.
                        if (decoder.c && viewBoxValues != null) {
                            svgWidth = viewBoxValues[2] - viewBoxValues[0];
                            svgHeight = viewBoxValues[3] - viewBoxValues[1];
                        } else {
                            if ((re7) svg.b == null) {
                                DebugLog.w("SVG document is empty");
                                return null;
                            }
                            svgWidth = svg.q().d;
                            if ((re7) svg.b == null) {
                                DebugLog.w("SVG document is empty");
                                return null;
                            }
                            svgHeight = svg.q().e;
                        }
                        // A non-positive dimension falls back to 512 before sizing.
                        int sourceWidth = svgWidth > 0.0F ? sa5.c(svgWidth) : 512;
                        int sourceHeight = svgHeight > 0.0F ? sa5.c(svgHeight) : 512;
                        a48 size = options.b;
                        ci7 scaling = options.c;
                        // isb.a packs the output size into one long, width in the high 32 bits and
                        // height in the low 32. Example: 0x0000020000000100 unpacks to 512 by 256.
                        long packedSize = isb.a(sourceWidth, sourceHeight, size, scaling, (a48) cxb.b(options, f04.b));
                        int width = (int) (packedSize >> 32);
                        int height = (int) (0xffffffffL & packedSize);
                        // With a known intrinsic size, the output is rescaled to keep its aspect
                        // ratio: ordinal 0 takes the larger factor, ordinal 1 the smaller.
                        // Example: 100 by 50 into 200 by 200 gives factors 2 and 4, so 400 by 200
                        // for ordinal 0 and 200 by 100 for ordinal 1.
                        if (svgWidth > 0.0F && svgHeight > 0.0F) {
                            float widthScale = width / svgWidth;
                            float heightScale = height / svgHeight;
                            int ordinal = scaling.ordinal();
                            float scale;
                            if (ordinal != 0) {
                                // Any scaling ordinal above 1 calls tv1.q() and yields no image.
                                if (ordinal != 1) {
                                    tv1.q();
                                    return null;
                                }
                                scale = Math.min(widthScale, heightScale);
                            } else {
                                scale = Math.max(widthScale, heightScale);
                            }
                            width = (int) (scale * svgWidth);
                            height = (int) (scale * svgHeight);
                            // Without a viewBox, the root is given one from 0,0 that spans the
                            // intrinsic width and height.
                            if (viewBoxValues == null) {
                                float[] bounds = {0.0F, 0.0F, svgWidth, svgHeight};
                                float left = bounds[0];
                                float top = bounds[1];
                                float boundsWidth = bounds[2] - left;
                                float boundsHeight = bounds[3] - top;
                                cf7 target = (re7) svg.b;
                                if (target == null) {
                                    DebugLog.w("SVG document is empty");
                                    return null;
                                }
                                target.o = new bm5(left, top, boundsWidth, boundsHeight);
                            }
                        }
                        re7 widthRoot = (re7) svg.b;
                        if (widthRoot != null) {
                            // The root's width and height both become the parsed 100%, replacing
                            // any size the document declared.
                            widthRoot.r = hg7.s("100%");
                            re7 heightRoot = (re7) svg.b;
                            if (heightRoot != null) {
                                heightRoot.s = hg7.s("100%");
                                // Optional CSS from the options is parsed by a fresh v parser into
                                // parsed.c, which is handed to fh8. Without CSS, parsed.c keeps
                                // whatever the parse left there.
                                String css = (String) cxb.b(options, x8a.a);
                                if (css != null) {
                                    ml9 renderOptions = new ml9(19);
                                    v cssParser = new v(2);
                                    pr0 cssSource = new pr0(css);
                                    cssSource.J();
                                    renderOptions.b = cssParser.h(cssSource);
                                    parsed.c = renderOptions;
                                }
                                fh8 picture = new fh8(svg, (ml9) parsed.c, width, height);
                                sy3 image = picture;
                                // When d is set, the picture is drawn once into a width by height
                                // ARGB_8888 bitmap and wrapped in fh0; a zero dimension makes
                                // createBitmap throw IllegalArgumentException. Otherwise the fh8
                                // picture is returned as is, with the flag carried in cy1.
                                if (rasterize) {
                                    Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
                                    picture.d(new Canvas(bitmap));
                                    image = new fh0(bitmap);
                                }
                                return new cy1(image, rasterize);
                            }
                            DebugLog.w("SVG document is empty");
                        } else {
                            DebugLog.w("SVG document is empty");
                        }
                    } else {
                        DebugLog.w("SVG document is empty");
                    }
                    return null;
                }
                case 2: {
                    // Clears L, then runs lva.a, r3c.a and vub.a on the node in that order and
                    // reports true. Case 6 does the same for rq8 with field E.
                    ml8 node = (ml8) payload;
                    node.L = null;
                    lva.a(node);
                    r3c.a(node);
                    vub.a(node);
                    return Boolean.TRUE;
                }
                case 3: {
                    PendingIntent actionIntent = ((RemoteAction) payload).getActionIntent();
                    // From API 34 on, the intent is sent with an options bundle built by ar3.f
                    // from ActivityOptions.makeBasic(), and a cancelled intent is only logged.
                    if (Build.VERSION.SDK_INT >= 34) {
                        try {
                            actionIntent.send(ar3.f(ActivityOptions.makeBasic()).toBundle());
                        } catch (PendingIntent.CanceledException e) {
                            Log.e("TextClassification",
                                    "error sending pendingIntent: " + actionIntent + " error: " + e);
                        }
                    } else {
                        // Below API 34, CanceledException is not caught here and leaves invoke()
                        // through the outer catch.
                        actionIntent.send();
                    }
                    return c69.a;
                }
                case 4: {
                    vh5 node = (nm8) payload;
                    // Returns n7b.a(node) only when the node's n flag is set; otherwise it returns
                    // am8.b.
                    return node.n ? n7b.a(node) : am8.b;
                }
                case 5:
                    return new pa4(((ta4) payload).b());
                case 6: {
                    rq8 node = (rq8) payload;
                    node.E = null;
                    lva.a(node);
                    r3c.a(node);
                    vub.a(node);
                    return Boolean.TRUE;
                }
                case 7:
                    return new IndexedLambda(5, (ThirdPartyHowItWorksFragment) payload);
                case 8:
                    return ((AtomicFileFactory) payload).invoke();
                case 9: {
                    // Makes up to three generate attempts in order: (false, true) only when
                    // hardware support is available, then (false, false), then (true, false). A
                    // key from either of the first two attempts is labelled rsa-sha512.
                    KeyPairStore keyStore = ((AuthenticationKeyGenerator) payload).keyStore;
                    KeyPairInfo keyPair;
                    if (!keyStore.hardwareSupport.isAvailable() || (keyPair = keyStore.generate(Boolean.FALSE, Boolean.TRUE)) == null) {
                        Boolean no = Boolean.FALSE;
                        keyPair = keyStore.generate(no, no);
                    }
                    String algorithm;
                    // Only a key from the third attempt is labelled rsa-pss-sha512.
                    if (keyPair == null) {
                        keyPair = keyStore.generate(Boolean.TRUE, Boolean.FALSE);
                        algorithm = "rsa-pss-sha512";
                    } else {
                        algorithm = "rsa-sha512";
                    }
                    // If all three attempts return null, the branch ends in
                    // KeyGenerationException.
                    if (keyPair == null) {
                        throw new KeyGenerationException("Unable to generate keypair.");
                    }
                    // Copies every field of the generated pair except the algorithm, which is
                    // replaced by the label chosen above.
                    return new KeyPairInfo(keyPair.alias, keyPair.publicKey, algorithm, keyPair.keyInfo, keyPair.attestation, keyPair.storage);
                }
                case 10: {
                    du8 node = (du8) payload;
                    // Passes the negation of X to Y, so each call requests the opposite of the
                    // current flag.
                    node.Y.invoke(!node.X);
                    return c69.a;
                }
                case 11: {
                    TroubleshootListFragment fragment = (TroubleshootListFragment) payload;
                    return fragment.adapterFactory.invoke(fragment.adapterListener);
                }
                case 12:
                    ((CloseablePage) payload).onClose.invoke();
                    return c69.a;
                case 13:
                    ((DismissibleSheet) payload).onDismiss.invoke();
                    return c69.a;
                case 14:
                    ((StepController) payload).send(StepEvent.INSTANCE);
                    return c69.a;
                default: {
                    // Reached for index 15 and for any unmatched index. The publisher's client
                    // factory must be a DefaultWearableClientFactory, or the cast fails.
                    WearableNotificationPublisher publisher = (WearableNotificationPublisher) payload;
                    return ((DefaultWearableClientFactory) publisher.clientFactory).create(publisher.context);
                }
            }
        } catch (Throwable thrown) {
            // Checked exceptions such as PendingIntent.CanceledException pass through unwrapped;
            // sneakyThrow never returns, so this throw only satisfies the compiler.
            throw sneakyThrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
