/*
 * An Action whose invoke runs one of many bodies, chosen by caseIndex, on the single captured
 * target, which each case casts to the type it needs. The cases read view-model state and
 * arguments, pop navigation, build view-model factories and extras, open shared preferences,
 * recompress an image file, resume a recomposer frame awaiter, list class-loader roots and flush
 * observed-state notifications. Any index not matched by cases 0 to 28 falls to the spotlight-view
 * default. Throwables from a case leave invoke unchanged through rethrow.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.AtomicFile;
import android.view.View;
import android.view.ViewParent;

import com.welsarix.duomobile.ui.reconnect_account.ReconnectAdminAccountFragment;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectDuoAccountFragment;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectOfflineAccountFragment;
import com.welsarix.duomobile.ui.reconnect_account.ReconnectThirdPartyAccountFragment;
import com.welsarix.duomobile.ui.restore.RestoreOldPhonePromptFragment;
import com.welsarix.duomobile.ui.restore.autorestore.ReactivationReportedFragment;
import com.welsarix.duomobile.ui.restore.qr_gen.QrCodeLoadingDialogFragment;
import com.welsarix.duomobile.ui.restore.thirdparty.SetPasswordFragment;
import com.welsarix.duomobile.ui.security_checkup.detail.MitaLinDetailFragment;
import com.welsarix.duomobile.ui.settings.SettingsFragment;
import com.jalrador.sdk2.inquiry.shared.ui.SpotlightView;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.net.URL;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Enumeration;
import java.util.Map;

public final class ClosureInvoker implements Action {
    public final int caseIndex;
    public final Object target;

    /**
     * General form: i picks the case, and obj must have the type that case casts to, or invoke
     * throws ClassCastException.
     */
    public ClosureInvoker(Object obj, int i) {
        this.caseIndex = i;
        this.target = obj;
    }

    /**
     * Image form: it always selects case 5 and keeps only the file; the compressor argument is not
     * stored.
     */
    public ClosureInvoker(ImageCompressor imageCompressor, File file) {
        this.caseIndex = 5;
        this.target = file;
    }

    @Override
    public final Object invoke() {
        try {
            int i = this.caseIndex;
            Object obj = this.target;
            ConfigSnapshot snapshot = null;
            Object result = null;
            switch (i) {
                case 0:
                    QrCodeViewModel qrCodeViewModel = (QrCodeViewModel) obj;
                    // Reads the QR bitmap through the view model's first delegated property.
                    return (Bitmap) qrCodeViewModel.qrCodeBitmapState.getValue(qrCodeViewModel, QrCodeViewModel.delegates[0]);
                case 1:
                    // Returns the Boolean result of popBackStack on the fragment's nav controller.
                    return FragmentNavigation.findNavController((QrCodeLoadingDialogFragment) obj).popBackStack();
                case 2:
                    ReactivationReportedFragment reactivationReportedFragment = (ReactivationReportedFragment) obj;
                    ReactivationReportedViewModel reactivationViewModel = (ReactivationReportedViewModel) reactivationReportedFragment.viewModel.getValue();
                    reactivationViewModel.getClass();
                    // Logs an "ok" event with empty extras before the container flow is finished,
                    // so the event comes first.
                    reactivationViewModel.analytics.logEvent(reactivationViewModel, "ok", EmptyExtras.INSTANCE);
                    reactivationReportedFragment.finishContainerFlow.invoke(reactivationReportedFragment);
                    return Unit.INSTANCE;
                case 3:
                    // Cases 3 and 4 open the same preferences file with mode 0, from two different
                    // context holders.
                    return ((PrefsModule) obj).context.getSharedPreferences("com.jalrador.sdk2.prefs", 0);
                case 4:
                    return ((PrefsProvider) obj).context.getSharedPreferences("com.jalrador.sdk2.prefs", 0);
                case 5:
                    File file = (File) obj;
                    Object obj2;
                    try {
                        BitmapFactory.Options options = new BitmapFactory.Options();
                        options.inJustDecodeBounds = true;
                        // A bounds-only decode fills outWidth and outHeight without allocating
                        // pixels, so the size is known before the real decode.
                        BitmapFactory.decodeFile(file.getAbsolutePath(), options);
                        // The attributes are read before the file is overwritten, and
                        // writeAttributes puts them back after the re-encode.
                        Map attributes = ImageCompressor.readAttributes(file);
                        String absolutePath = file.getAbsolutePath();
                        BitmapFactory.Options options2 = new BitmapFactory.Options();
                        int outHeight = options.outHeight;
                        int outWidth = options.outWidth;
                        // Downsample images larger than 2000 px on either side.
                        options2.inSampleSize = (outHeight > 2000 || outWidth > 2000) ? Math.min(MathUtil.roundToInt(((float) outHeight) / 2000.0f), MathUtil.roundToInt(((float) outWidth) / 2000.0f)) : 1;
                        // Once either side exceeds 2000, inSampleSize is the smaller of the
                        // rounded height and width ratios: for 6000 by 4400 that is min(3, 2) = 2.
                        // For 2500 by 400 it is min(1, 0) = 0, which BitmapFactory treats as 1.
                        Bitmap decodeFile = BitmapFactory.decodeFile(absolutePath, options2);
                        // The JPEG is written over the original file in place.
                        FileOutputStream fileOutputStream = new FileOutputStream(file);
                        if (decodeFile != null) {
                            try {
                                // Quality 80 JPEG. If compress throws, the stream is closed along
                                // with that error, and the error then reaches the outer catch.
                                decodeFile.compress(Bitmap.CompressFormat.JPEG, 80, fileOutputStream);
                            } catch (Throwable compressError) {
                                CloseableUtils.closeFinally(fileOutputStream, compressError);
                                throw compressError;
                            }
                        }
                        fileOutputStream.close();
                        if (decodeFile != null) {
                            // recycle frees the decoded pixels once they have been written.
                            decodeFile.recycle();
                        }
                        ImageCompressor.writeAttributes(file, attributes);
                        obj2 = Unit.INSTANCE;
                    } catch (Throwable th) {
                        // Any failure, including I/O, is returned as a ResultFailure inside the
                        // wrapper instead of being thrown. Success wraps Unit.
                        obj2 = new ResultFailure(th);
                    }
                    return new ResultWrapper(obj2);
                case 6:
                    Recomposer recomposer = (Recomposer) obj;
                    AwaiterContinuation continuation;
                    // The awaiter is taken under stateLock. It is taken before the state check, so
                    // a shut-down recomposer loses it and the call throws a cancellation.
                    synchronized (recomposer.stateLock) {
                        continuation = recomposer.takeFrameAwaiter();
                        // Every state ordered at or below ShuttingDown counts as shut down,
                        // because a later frame could never resume the awaiter.
                        if (((RecomposerState) recomposer.state.getValue()).compareTo(RecomposerState.ShuttingDown) <= 0) {
                            throw CancellationExceptions.create("Recomposer shutdown; frame clock awaiter will never resume", recomposer.closeCause);
                        }
                    }
                    // The resume happens outside the lock, so the continuation never runs while
                    // stateLock is held.
                    if (continuation != null) {
                        ((ContinuationImpl) continuation).resumeWith(Unit.INSTANCE);
                    }
                    return Unit.INSTANCE;
                case 7:
                    ViewModelHost viewModelHost = (ViewModelHost) obj;
                    // Cases 7, 13 and 19 each build a ViewModelFactory with a different tag (2, 3,
                    // 4) around their target.
                    return new ViewModelFactory(2, viewModelHost);
                case 8:
                    // Cases 8 to 11 return pkey from the arguments that each reconnect fragment's
                    // lazy viewModel yields.
                    return ((ReconnectAdminAccountArgs) ((ReconnectAdminAccountFragment) obj).viewModel.getValue()).pkey;
                case 9:
                    return ((ReconnectDuoAccountArgs) ((ReconnectDuoAccountFragment) obj).viewModel.getValue()).pkey;
                case 10:
                    return ((ReconnectOfflineAccountArgs) ((ReconnectOfflineAccountFragment) obj).viewModel.getValue()).pkey;
                case 11:
                    return ((ReconnectThirdPartyAccountArgs) ((ReconnectThirdPartyAccountFragment) obj).viewModel.getValue()).pkey;
                case 12:
                    ClassLoaderFileSystem classLoaderFileSystem = (ClassLoaderFileSystem) obj;
                    ClassLoader classLoader = classLoaderFileSystem.classLoader;
                    BaseFileSystem systemFileSystem = classLoaderFileSystem.systemFileSystem;
                    // Directory roots come from getResources(""). Only file: URLs are kept, each
                    // mapped to the system file system at its local path, and URLs with any other
                    // protocol are dropped.
                    Enumeration<URL> resources = classLoader.getResources("");
                    ArrayList<URL> list = Collections.list(resources);
                    ArrayList arrayList = new ArrayList();
                    for (URL url : list) {
                        Pair pair = null;
                        if (EntryMatcher.areEqual(url.getProtocol(), "file")) {
                            String separator = FilePath.separator;
                            String path = new File(url.toURI()).toString();
                            pair = new Pair(systemFileSystem, PathConversions.toPath(path));
                        }
                        if (pair != null) {
                            arrayList.add(pair);
                        }
                    }
                    // Jar roots come from every manifest the loader can see.
                    Enumeration<URL> resources2 = classLoader.getResources("META-INF/MANIFEST.MF");
                    ArrayList<URL> list2 = Collections.list(resources2);
                    ArrayList arrayList2 = new ArrayList();
                    for (URL url2 : list2) {
                        String urlString = url2.toString();
                        Pair pair2 = null;
                        if (StringMatching.startsWith(urlString, "jar:file:", false)) {
                            int bangIndex = StringsUtil.lastIndexOf(6, urlString, "!");
                            if (bangIndex != -1) {
                                String separator2 = FilePath.separator;
                                // For "jar:file:/x/app.jar!/META-INF/MANIFEST.MF", the substring
                                // from index 4 (after "jar:") up to the last "!" is
                                // "file:/x/app.jar". That jar is opened as a zip file system
                                // rooted at ClassLoaderFileSystem.root.
                                String jarPath = new File(URI.create(urlString.substring(4, bangIndex))).toString();
                                pair2 = new Pair(ConfigUtils.openZip(PathConversions.toPath(jarPath), systemFileSystem, new MultiStepFunction(5)), ClassLoaderFileSystem.root);
                            }
                        }
                        if (pair2 != null) {
                            arrayList2.add(pair2);
                        }
                    }
                    // Directory roots come before jar roots in the combined list.
                    return CollectionUtilsKt.plus(arrayList, arrayList2);
                case 13:
                    RestoreOldPhonePromptFragment restoreOldPhonePromptFragment = (RestoreOldPhonePromptFragment) obj;
                    return new ViewModelFactory(3, restoreOldPhonePromptFragment);
                case 14:
                    ConvertibleValue convertibleValue = (ConvertibleValue) obj;
                    ValueConverter converter = convertibleValue.converter;
                    Object obj4 = convertibleValue.value;
                    // A null value never reaches the converter; it goes to
                    // throwIllegalArgumentMessage with "Value should be initialized".
                    if (obj4 != null) {
                        result = converter.convert(convertibleValue, obj4);
                    } else {
                        ExceptionThrowers.throwIllegalArgumentMessage("Value should be initialized");
                    }
                    return result;
                case 15:
                    StateSaver stateSaver = (StateSaver) obj;
                    Bundle bundle = Bundles.bundleOf(Arrays.copyOf(new Pair[0], 0));
                    stateSaver.registry.performSave(bundle);
                    // The registry saves into a fresh empty bundle. If it writes nothing, null is
                    // returned instead of an empty bundle.
                    return !bundle.isEmpty() ? bundle : result;
                case 16:
                    return HtmlFormatter.format((Supplier) obj);
                case 17:
                    LifecycleSource lifecycleSource = (SessionProvider) obj;
                    // Registers a lifecycle observer on the provider's own lifecycle, built with
                    // tag 0.
                    lifecycleSource.getLifecycle().addObserver(new LifecycleCallback(lifecycleSource, 0));
                    return Unit.INSTANCE;
                case 18:
                    ConfigConsumerNode consumerNode = (ConfigConsumerNode) obj;
                    // Caches the current config local on the node together with a snapshot of its
                    // three fields. A null config also resets the snapshot to null.
                    LocalConfig localConfig = (LocalConfig) KeyUtils.currentValueOf(consumerNode, Locals.config);
                    consumerNode.config = localConfig;
                    if (localConfig != null) {
                        snapshot = new ConfigSnapshot(localConfig.first, localConfig.second, localConfig.third);
                    }
                    consumerNode.snapshot = snapshot;
                    return Unit.INSTANCE;
                case 19:
                    MitaLinDetailFragment mitaLinDetailFragment = (MitaLinDetailFragment) obj;
                    return new ViewModelFactory(4, mitaLinDetailFragment);
                case 20:
                    PositionTracker positionTracker = (PositionTracker) obj;
                    PositionSource positionSource = positionTracker.source;
                    // Without a source, lastPosition resets to 0.
                    positionTracker.lastPosition = positionSource != null ? ((Number) positionSource.position.getValue()).longValue() : 0;
                    return Unit.INSTANCE;
                case 21:
                    return obj;
                case 22:
                    AnimatedValue animatedValue = (AnimatedValue) obj;
                    return InterpolatorUtils.create(animatedValue, animatedValue.spec);
                case 23:
                    // Returns the classifier of the list's first type reference; an empty list
                    // throws IndexOutOfBoundsException.
                    return ((TypeReference) ((ArrayList) obj).get(0)).getClassifier();
                case 24:
                    SetPasswordFragment setPasswordFragment = (SetPasswordFragment) obj;
                    ExtrasBase extras = new ArrayMapBuilder(0);
                    Map map = extras.map;
                    // Copies four flags from the parent view model's arguments into the extras
                    // map; the lazy value is read again for each flag.
                    map.put(PasswordRestoreViewModel.firstFlagKey, ((PasswordRestoreArgs) setPasswordFragment.parentViewModelLazy.getValue()).firstFlag);
                    map.put(PasswordRestoreViewModel.secondFlagKey, ((PasswordRestoreArgs) setPasswordFragment.parentViewModelLazy.getValue()).secondFlag);
                    map.put(PasswordRestoreViewModel.thirdFlagKey, ((PasswordRestoreArgs) setPasswordFragment.parentViewModelLazy.getValue()).thirdFlag);
                    map.put(PasswordRestoreViewModel.fourthFlagKey, ((PasswordRestoreArgs) setPasswordFragment.parentViewModelLazy.getValue()).fourthFlag);
                    return extras;
                case 25:
                    return (AtomicFile) ((SettingsBackup) obj).fileStore.invoke();
                case 26:
                    MainViewModel settingsViewModel = ((SettingsFragment) obj).getSettingsViewModel();
                    // Emits a "privacy_link" UI event with no payload on the settings view model's
                    // event stream.
                    UiEvent uiEvent = new UiEvent(null, "privacy_link");
                    settingsViewModel.events.emit(settingsViewModel, uiEvent);
                    return Unit.INSTANCE;
                case 27:
                    BrushSpan brushSpan = (BrushSpan) obj;
                    // The shader is returned only when the current packed color is neither the
                    // constant checked here nor empty by ColorValue.isEmpty. Otherwise the result
                    // stays null.
                    if (((ColorValue) ((MutableStateHolder) brushSpan.color).getValue()).packedValue != 9205357640488583168L && !ColorValue.isEmpty(((ColorValue) ((MutableStateHolder) brushSpan.color).getValue()).packedValue)) {
                        ShaderBrush shaderBrush = brushSpan.brush;
                        long j = ((ColorValue) ((MutableStateHolder) brushSpan.color).getValue()).packedValue;
                        result = shaderBrush.shader;
                    }
                    return result;
                case 28:
                    // Under the observer's lock, each scope map's onChanged is called once for
                    // each element of its invalidated set, and then the set is cleared.
                    StateObserver stateObserver = (StateObserver) obj;
                    // The loop repeats while drainChanges reports more work, so changes that
                    // arrive during a pass are handled too.
                    do {
                        Object obj5 = stateObserver.lock;
                        synchronized (obj5) {
                            // When sendingNotifications is already true, the pass is skipped but
                            // changes are still drained. The finally block resets the flag even
                            // when onChanged throws.
                            if (!stateObserver.sendingNotifications) {
                                stateObserver.sendingNotifications = true;
                                try {
                                    ScopeMapVector scopeMapVector = stateObserver.scopeMaps;
                                    Object[] objArr = scopeMapVector.content;
                                    int i4 = scopeMapVector.size;
                                    for (int i5 = 0; i5 < i4; i5++) {
                                        ScopeMap scopeMap = (ScopeMap) objArr[i5];
                                        SlotSet slotSet = scopeMap.invalidated;
                                        Function1 function1 = scopeMap.onChanged;
                                        Object[] objArr2 = slotSet.elements;
                                        long[] jArr = slotSet.metadata;
                                        // Metadata words are indexed 0 through length; the last
                                        // word of the array is never scanned as a slot group.
                                        int length = jArr.length - 2;
                                        int i6 = 8;
                                        // Each metadata word covers eight slots; a byte below 0x80 marks a full slot.
                                        if (length >= 0) {
                                            int i7 = 0;
                                            while (true) {
                                                long j2 = jArr[i7];
                                                // When the mask test holds, the word has no full
                                                // slot and none of its eight slots is visited.
                                                if ((((~j2) << 7) & j2 & -9187201950435737472L) == -9187201950435737472L) {
                                                    i = i6;
                                                } else {
                                                    // This evaluates to 8 for every word before the last
                                                    // and to 7 for the last word (i7 == length), because
                                                    // ~(i7 - length) has its sign bit set only when i7
                                                    // equals length.
                                                    int i8 = 8 - ((~(i7 - length)) >>> 31);
                                                    for (int i9 = 0; i9 < i8; i9++) {
                                                        if ((j2 & 255) < 128) {
                                                            // Slot index = word * 8 + byte, so byte 5 of word 2
                                                            // is element 21.
                                                            function1.invoke(objArr2[(i7 << 3) + i9]);
                                                        }
                                                        j2 >>= i6;
                                                    }
                                                    i = i6;
                                                    // Only the last word yields fewer than 8 slots, so
                                                    // this break ends the scan after it.
                                                    if (i8 != i6) {
                                                        break;
                                                    }
                                                }
                                                if (i7 == length) {
                                                    break;
                                                }
                                                i7++;
                                                i6 = i;
                                            }
                                        }
                                        slotSet.clear();
                                    }
                                } finally {
                                    stateObserver.sendingNotifications = false;
                                }
                            }
                        }
                    } while (stateObserver.drainChanges());
                    return Unit.INSTANCE;
                default:
                    SpotlightView spotlightView = (SpotlightView) obj;
                    int i10 = SpotlightView.j;
                    ViewParent parent = spotlightView.getParent();
                    // The target is looked up by id among the parent's views only when the parent
                    // is a View. Otherwise the target view is not changed.
                    if (parent instanceof View) {
                        spotlightView.setTargetView(((View) parent).findViewById(spotlightView.b));
                    }
                    return Unit.INSTANCE;
            }
        } catch (Throwable thrown) {
            // Checked throwables, such as the IOException from getResources or the
            // URISyntaxException from toURI in case 12, leave invoke unchanged here.
            throw rethrow(thrown);
        }
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
