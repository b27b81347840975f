/*
 * Routes a single Function1 call to one of many unrelated actions, chosen by the opCode fixed at
 * construction. The inherited receiver is cast to the type each case expects, and arg is cast to
 * that case's argument type. The cases cover suspend calls that take a Continuation, synchronized
 * event recording, settings and navigation UI, key input with dead-key composition, and extraction
 * of a dominant color from an image. Any opCode without its own case goes to the default case,
 * which treats the receiver as a RequestHandler. A receiver or arg of the wrong type for the
 * opCode fails with ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.util.SparseBooleanArray;
import android.view.KeyCharacterMap;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.welsarix.duokit.model.PushTransaction;
import com.welsarix.duomobile.R;
import com.welsarix.duomobile.ui.main.V4MainActivity;
import com.welsarix.duomobile.ui.push.UserActionIntoFullScreenTx;
import com.welsarix.duomobile.ui.settings.DividerPreference;
import com.welsarix.duomobile.ui.settings.SettingsFragment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.PriorityQueue;

import kotlin.coroutines.Continuation;

public final class FunctionDispatch extends ActionHolder implements Function1 {

    /**
     * Selects the branch in invoke. Values 0 to 19 have their own cases, and every other value,
     * including negative ones, uses the default.
     */
    public final int opCode;

    public FunctionDispatch(int arity, Object receiver,final Class owner, String name, String signature, int flags, int opCode) {
        super(arity, flags, owner, receiver, name, signature);
        this.opCode = opCode;
    }

    @Override
    public final Object invoke(final Object arg) {
        final int opCode = this.opCode;
        switch (opCode) {
            case 0: {
                final Continuation continuation = (Continuation)arg;
                final PushTransactionContext receiver = (PushTransactionContext)this.receiver;
                final PushTransaction model = receiver.transaction;
                // Fetches the receiver's push transaction and returns whatever the store returns
                // for this Continuation-taking call. The second boolean is true only when the user
                // action was TAPPED_NOTIFICATION_DENY.
                return TransactionStore.fetchPushTransaction(receiver.transactionStore, receiver.account, model.getUrgId(), model.getPushReceived(), false, receiver.action == UserActionIntoFullScreenTx.TAPPED_NOTIFICATION_DENY, model.getFetchMethodUsed(), continuation, 160);
            }
            case 1: {
                final long n = ((Number)arg).longValue();
                final EventBuffer eventBuffer = (EventBuffer)this.receiver;
                // Recording happens while holding the buffer's monitor, so calls from cases 1 to 3
                // into the same buffer run one at a time.
                synchronized (eventBuffer) {
                    eventBuffer.record(n, "events");
                    return Unit.INSTANCE;
                }
            }
            case 2: {
                final long n2 = ((Number)arg).longValue();
                final EventBuffer eventBuffer2 = (EventBuffer)this.receiver;
                synchronized (eventBuffer2) {
                    eventBuffer2.record(n2, "identifys");
                    return Unit.INSTANCE;
                }
            }
            case 3: {
                final long n3 = ((Number)arg).longValue();
                final EventBuffer eventBuffer3 = (EventBuffer)this.receiver;
                synchronized (eventBuffer3) {
                    // Interceptor values are recorded only at level 4 or above. Below that the
                    // value is dropped, but Unit is still returned.
                    if (eventBuffer3.level >= 4) {
                        eventBuffer3.record(n3, "identify_interceptor");
                    }
                    return Unit.INSTANCE;
                }
            }
            case 4: {
                // Cases 4 to 8 pass the Continuation straight to a BackupRestoreController method
                // and return its result unchanged.
                return ((BackupRestoreController)this.receiver).disableDuoRestore((Continuation)arg);
            }
            case 5: {
                return ((BackupRestoreController)this.receiver).disableThirdPartyRestore((Continuation)arg);
            }
            case 6: {
                return ((BackupRestoreController)this.receiver).checkThirdPartyBackup((Continuation)arg);
            }
            case 7: {
                // Cases 7 and 8 differ only in the flag given to enableBackupRestore: false here,
                // true in case 8.
                return ((BackupRestoreController)this.receiver).enableBackupRestore(false, (Continuation)arg);
            }
            case 8: {
                return ((BackupRestoreController)this.receiver).enableBackupRestore(true, (Continuation)arg);
            }
            case 9: {
                // A true arg shows the error state on the backup preference, and false hides it.
                // When the preference is null, either branch does nothing.
                final boolean booleanValue = (boolean)arg;
                final SettingsFragment settingsFragment = (SettingsFragment)this.receiver;
                final DividerPreference backupAndRestorePreference = settingsFragment.backupAndRestorePreference;
                if (booleanValue) {
                    if (backupAndRestorePreference != null) {
                        // errorVisible is set before the text check, so a null or empty
                        // dividerText leaves the flag true while the views stay unchanged and the
                        // illegal-state helper is called.
                        backupAndRestorePreference.errorVisible = true;
                        final String dividerText = backupAndRestorePreference.dividerText;
                        if ((dividerText == null || dividerText.length() == 0)) {
                            ExceptionThrowers2.throwIllegalStateMessage("Cannot show error on preference without error.");
                            return null;
                        }
                        final View errorView = backupAndRestorePreference.errorView;
                        if (errorView != null) {
                            // Visibility 0 is View.VISIBLE and 8 is View.GONE, so the error view
                            // takes the place of the summary.
                            errorView.setVisibility(0);
                        }
                        final View summaryView = backupAndRestorePreference.summaryView;
                        if (summaryView != null) {
                            summaryView.setVisibility(8);
                        }
                        backupAndRestorePreference.refreshState();
                    }
                }
                else if (backupAndRestorePreference != null) {
                    backupAndRestorePreference.errorVisible = false;
                    final View errorView2 = backupAndRestorePreference.errorView;
                    if (errorView2 != null) {
                        errorView2.setVisibility(8);
                    }
                    final TextView summaryView2 = backupAndRestorePreference.summaryView;
                    if (summaryView2 != null) {
                        final CharSequence text = summaryView2.getText();
                        // When the error is hidden, the summary becomes visible again only if it
                        // has text; an empty or null summary stays GONE.
                        summaryView2.setVisibility(text != null && text.length() != 0 ? 0 : 8);
                    }
                    backupAndRestorePreference.refreshState();
                }
                return Unit.INSTANCE;
            }
            case 10: {
                Object o = (String)arg;
                // The getClass() calls on arg and receivers in this switch throw
                // NullPointerException on null before any other work is done.
                o.getClass();
                final TransactionCodeEntryViewModel transactionCodeEntryViewModel = (TransactionCodeEntryViewModel)this.receiver;
                transactionCodeEntryViewModel.getClass();
                // The code is handled asynchronously in the view model's scope, and invoke returns
                // Unit without waiting for it.
                CoroutineLauncher.launch$default(ViewModelScopes.viewModelScope(transactionCodeEntryViewModel), null, null, new SuspendLambdaTask2(transactionCodeEntryViewModel, (String)o, null, 28), 3);
                return Unit.INSTANCE;
            }
            case 11: {
                final long packedValue = ((Offset)arg).packedValue;
                final MapViewModel mapViewModel = (MapViewModel)this.receiver;
                mapViewModel.getClass();
                // Nothing is launched when no marker is stored under KeyTypes.DEFAULT, so the
                // offset is ignored in that case.
                final Marker marker = (Marker)KeyUtils.lookup(mapViewModel, KeyTypes.DEFAULT);
                if (marker != null) {
                    final MarkerClickHandler markerClickHandler = new MarkerClickHandler(mapViewModel, packedValue);
                    CoroutineLauncher.launch$default(mapViewModel.getScope(), null, null, new SuspendBlock(mapViewModel, marker, markerClickHandler, null, 18), 3);
                }
                return Unit.INSTANCE;
            }
            case 12: {
                ((ListenerHolder)this.receiver).listeners.add((Function1)arg);
                return Unit.INSTANCE;
            }
            case 13: {
                final KeyEvent nativeKeyEvent = ((KeyEventWrapper)arg).nativeKeyEvent;
                final KeyInputHandler keyInputHandler = (KeyInputHandler)this.receiver;
                final TextState textState = keyInputHandler.textState;
                final boolean active = keyInputHandler.active;
                CommitAction commitAction = null;
                int unicodeChar;
                // Only key-down events (action 0) carrying a non-control Unicode character can
                // produce text. Everything else reaches the mapped-key branch with commitAction
                // still null.
                if (nativeKeyEvent.getAction() == 0 && !Character.isISOControl(unicodeChar = nativeKeyEvent.getUnicodeChar())) {
                    final DeadKeyState deadKeyState = keyInputHandler.deadKeyState;
                    deadKeyState.getClass();
                    Integer resolved = null;
                    // The high bit is KeyCharacterMap's combining-accent flag. The accent is
                    // stored without that bit as pending, and resolved stays null, so this key
                    // produces no text.
                    if ((unicodeChar & Integer.MIN_VALUE) != 0x0) {
                        deadKeyState.pendingDeadChar = unicodeChar & Integer.MAX_VALUE;
                    }
                    else if (deadKeyState.pendingDeadChar != null) {
                        final int pendingDeadChar = deadKeyState.pendingDeadChar;
                        deadKeyState.pendingDeadChar = null;
                        // getDeadChar returns 0 when the pending accent and this key do not
                        // combine. The key's own character is then used and the accent is
                        // discarded.
                        Integer combined = KeyCharacterMap.getDeadChar(pendingDeadChar, unicodeChar);
                        if (combined == 0) {
                            combined = null;
                        }
                        if (combined != null) {
                            resolved = combined;
                        }
                        else {
                            resolved = unicodeChar;
                        }
                    }
                    else {
                        resolved = unicodeChar;
                    }
                    if (resolved != null) {
                        final int codePoint = resolved;
                        // The resolved code point becomes a commit of that single code point with
                        // 1 as the second argument. appendCodePoint writes supplementary
                        // characters as a surrogate pair.
                        commitAction = new CommitAction(new StringBuilder().appendCodePoint(codePoint).toString(), 1);
                    }
                }
                boolean handled = false;
                keyHandling: {
                    if (commitAction != null) {
                        // Text is committed only while the handler is active. An inactive handler
                        // given a printable key reports the key as not handled and never tries the
                        // mapped-key path.
                        if (active) {
                            keyInputHandler.commit(CollectionSizeKt.singletonList(commitAction));
                            textState.value = null;
                            handled = true;
                            break keyHandling;
                        }
                    }
                    else if (KeyEvents.getActionType(nativeKeyEvent) == 2) {
                        final Mapping map = keyInputHandler.keyMapper.map(nativeKeyEvent);
                        // A mapped command runs when its enabled flag is false or the handler is
                        // active, so commands with enabled false also run while the handler is
                        // inactive.
                        if (map != null && (!map.enabled || active)) {
                            final PollingFlag pollingFlag = new PollingFlag();
                            pollingFlag.value = true;
                            final DispatchLambda4 dispatchLambda4 = new DispatchLambda4(map, keyInputHandler, pollingFlag, 27);
                            final Buffer2 initial = keyInputHandler.initial;
                            final Converter converter = keyInputHandler.converter;
                            final FrameMapper mapper = keyInputHandler.layout.createMapper();
                            // The command edits a fresh EditingContext seeded from initial, and
                            // the edited context is compared with initial afterwards.
                            final EditingContext editingContext = new EditingContext(initial, converter, mapper, textState);
                            dispatchLambda4.invoke(editingContext);
                            // The dispatcher is called only when the stamp or the entry changed.
                            // It receives a copy of initial that carries the new entry and stamp.
                            if (!TimeStamp.areEqual(editingContext.stamp, initial.stamp) || !EntryMatcher.matches(editingContext.entry, initial.entry)) {
                                keyInputHandler.dispatcher.invoke(Buffer2.copyWith$default(initial, editingContext.entry, editingContext.stamp, 4));
                            }
                            final HistoryBuffer history = keyInputHandler.history;
                            if (history != null) {
                                history.dirty = true;
                            }
                            // pollingFlag starts true and is handed to the command object, so the
                            // value returned is whatever the flag holds after the command runs.
                            handled = pollingFlag.value;
                            break keyHandling;
                        }
                    }
                    // Reached when a commit was made while inactive, when the event type is not 2,
                    // or when no runnable mapping exists.
                    handled = false;
                }
                return Boolean.valueOf(handled);
            }
            case 14: {
                // Loads the image at the URI and returns the RGB of its most populous quantized
                // color. It returns accentColor when no bitmap loads or no swatch survives
                // filtering.
                final Uri uri = (Uri)arg;
                uri.getClass();
                final TopColorCache topColorCache = (TopColorCache)this.receiver;
                final int accentColor = topColorCache.accentColor;
                uri.toString();
                final CiStaticFacade shared = CiStaticFacade.shared;
                shared.getClass();
                ThreadGuard.check();
                final Bitmap load = topColorCache.callback.load(uri);
                Integer result = null;
                if (load != null) {
                    final ArrayList<ColorPalette> targets = new ArrayList<>();
                    final ArrayList<PixelFilter> filterList = new ArrayList<>();
                    // A recycled bitmap is sent to the illegal-argument helper before any pixels
                    // are read.
                    if (load.isRecycled()) {
                        ExceptionThrowers2.throwIllegalArgumentMessage("Bitmap is not valid");
                        return null;
                    }
                    // Every color below is checked against DefaultFilters.INSTANCE and a new
                    // ColorFilter, and a color must pass both to be kept.
                    filterList.add(DefaultFilters.INSTANCE);
                    targets.add(ColorPalette.FIRST_TARGET);
                    targets.add(ColorPalette.SECOND_TARGET);
                    targets.add(ColorPalette.THIRD_TARGET);
                    targets.add(ColorPalette.FOURTH_TARGET);
                    targets.add(ColorPalette.FIFTH_TARGET);
                    targets.add(ColorPalette.SIXTH_TARGET);
                    filterList.add(new ColorFilter());
                    // Images over 12544 pixels are scaled so the area drops to about 12544. A 224
                    // by 224 bitmap (50176 pixels) gets the factor sqrt(12544/50176) = 0.5 and
                    // becomes 112 by 112. Smaller images are used as they are, with -1.0 meaning
                    // no scaling.
                    final int area = load.getWidth() * load.getHeight();
                    double resizeScaleFactor;
                    if (area > 12544) {
                        resizeScaleFactor = Math.sqrt(12544.0 / area);
                    }
                    else {
                        resizeScaleFactor = -1.0;
                    }
                    Bitmap subSampledBitmap;
                    if (resizeScaleFactor <= 0.0) {
                        subSampledBitmap = load;
                    }
                    else {
                        subSampledBitmap = Bitmap.createScaledBitmap(load, (int)Math.ceil(load.getWidth() * resizeScaleFactor), (int)Math.ceil(load.getHeight() * resizeScaleFactor), false);
                    }
                    final int width = subSampledBitmap.getWidth();
                    final int height = subSampledBitmap.getHeight();
                    final int[] pixels = new int[width * height];
                    subSampledBitmap.getPixels(pixels, 0, width, 0, 0, width, height);
                    final PixelFilter[] filters = filterList.isEmpty() ? null : filterList.toArray(new PixelFilter[filterList.size()]);
                    final RequestBuilder requestBuilder = new RequestBuilder();
                    requestBuilder.hsl = new float[3];
                    requestBuilder.filters = filters;
                    final int[] histogram = new int[32768];
                    requestBuilder.histogram = histogram;
                    // Reduce every pixel to 5 bits per channel and count occurrences
                    for (int p = 0; p < pixels.length; p++) {
                        final int pixel = pixels[p];
                        final int quantizedRed = RequestBuilder.quantize(Color.red(pixel), 8, 5);
                        // The 15-bit index puts red in bits 10 to 14, green in bits 5 to 9 and
                        // blue in bits 0 to 4, so histogram needs 2^15 = 32768 slots. pixels is
                        // overwritten with these indices.
                        final int quantized = RequestBuilder.quantize(Color.green(pixel), 8, 5) << 5 | quantizedRed << 10 | RequestBuilder.quantize(Color.blue(pixel), 8, 5);
                        pixels[p] = quantized;
                        histogram[quantized]++;
                    }
                    int distinctColors = 0;
                    // Each occupied color is expanded back to 8 bits per channel and converted to
                    // HSL. Its count is zeroed if any filter rejects it, and only the colors that
                    // survive are counted.
                    for (int color = 0; color < 32768; color++) {
                        if (histogram[color] > 0) {
                            final int rgb = Color.rgb(RequestBuilder.quantize(color >> 10 & 0x1F, 5, 8), RequestBuilder.quantize(color >> 5 & 0x1F, 5, 8), RequestBuilder.quantize(color & 0x1F, 5, 8));
                            final float[] hsl = (float[])requestBuilder.hsl;
                            final ThreadLocal threadLocal = ColorUtil.threadLocal;
                            ColorUtil.rgbToHsl(Color.red(rgb), Color.green(rgb), Color.blue(rgb), hsl);
                            final PixelFilter[] activeFilters = (PixelFilter[])requestBuilder.filters;
                            if (activeFilters != null && activeFilters.length > 0) {
                                for (PixelFilter pixelFilter : activeFilters) {
                                    if (!pixelFilter.accepts(hsl)) {
                                        histogram[color] = 0;
                                        break;
                                    }
                                }
                            }
                        }
                        if (histogram[color] > 0) {
                            distinctColors++;
                        }
                    }
                    final int[] colorIndices = new int[distinctColors];
                    requestBuilder.colorIndices = colorIndices;
                    int next = 0;
                    // colorIndices lists the surviving colors in ascending index order, and its
                    // length equals distinctColors.
                    for (int color = 0; color < 32768; color++) {
                        if (histogram[color] > 0) {
                            colorIndices[next] = color;
                            next++;
                        }
                    }
                    // More than 16 distinct colors are reduced by median cut to at most 16 boxes.
                    // With 16 or fewer, each color becomes its own swatch with its exact count.
                    if (distinctColors > 16) {
                        final BoundedCache boundedCache = RequestBuilder.comparator;
                        // RequestBuilder.comparator orders the queue, so it decides which box is
                        // split next. The first box spans all of colorIndices.
                        final PriorityQueue<ColorBox> priorityQueue = new PriorityQueue<>(16, boundedCache);
                        final int lastIndex = ((int[])requestBuilder.colorIndices).length - 1;
                        priorityQueue.offer(new ColorBox(requestBuilder, 0, lastIndex));
                        // Split the largest boxes at their median until there are 16 of them
                        while (priorityQueue.size() < 16) {
                            final ColorBox box = priorityQueue.poll();
                            if (box == null) {
                                break;
                            }
                            final int upper = box.upper;
                            final int lower = box.lower;
                            // Splitting stops as soon as the polled box holds only one color.
                            if (upper + 1 - lower <= 1) {
                                break;
                            }
                            final RequestBuilder owner = box.owner;
                            if (upper + 1 - lower <= 1) {
                                ExceptionThrowers2.throwIllegalStateMessage("Can not split a box with only 1 color");
                                throw null;
                            }
                            // The split axis is the channel with the widest range in the box. On a
                            // tie red wins over green and green over blue, and -3, -2 and -1
                            // select red, green and blue for sortByChannel.
                            final int redSpan = box.maxRed - box.minRed;
                            final int greenSpan = box.maxGreen - box.minGreen;
                            final int blueSpan = box.maxBlue - box.minBlue;
                            int channel;
                            if (redSpan >= greenSpan && redSpan >= blueSpan) {
                                channel = -3;
                            }
                            else if (greenSpan >= redSpan && greenSpan >= blueSpan) {
                                channel = -2;
                            }
                            else {
                                channel = -1;
                            }
                            final int[] boxColors = (int[])owner.colorIndices;
                            final int[] boxHistogram = (int[])owner.histogram;
                            RequestBuilder.sortByChannel(channel, lower, boxColors, upper);
                            Arrays.sort(boxColors, lower, box.upper + 1);
                            RequestBuilder.sortByChannel(channel, lower, boxColors, box.upper);
                            // Counts are added in sorted order until they reach half the box
                            // population. The split index is capped at upper - 1 so the new upper
                            // box always gets at least one color. For example, counts 5, 1, 1 with
                            // population 7 give midPoint 3; the first color reaches it, so the
                            // boxes become [lower] and [lower+1, upper].
                            final int midPoint = box.population / 2;
                            int splitPoint = lower;
                            int index = lower;
                            int runningCount = 0;
                            while (true) {
                                final int boxUpper = box.upper;
                                if (index > boxUpper) {
                                    break;
                                }
                                runningCount += boxHistogram[boxColors[index]];
                                if (runningCount >= midPoint) {
                                    splitPoint = Math.min(boxUpper - 1, index);
                                    break;
                                }
                                index++;
                            }
                            // The new box takes the colors after the split point. The old box is
                            // cut back to end at the split, shrink() is called on it, and both
                            // boxes are requeued.
                            final ColorBox newBox = new ColorBox(owner, splitPoint + 1, box.upper);
                            box.upper = splitPoint;
                            box.shrink();
                            priorityQueue.offer(newBox);
                            priorityQueue.offer(box);
                        }
                        final ArrayList<Swatch> swatches = new ArrayList<>(priorityQueue.size());
                        boxes:
                        for (ColorBox box : priorityQueue) {
                            final RequestBuilder owner = box.owner;
                            final int[] boxColors = (int[])owner.colorIndices;
                            final int[] boxHistogram = (int[])owner.histogram;
                            int redSum = 0;
                            int population = 0;
                            int greenSum = 0;
                            int blueSum = 0;
                            for (int index = box.lower; index <= box.upper; index++) {
                                final int color = boxColors[index];
                                final int count = boxHistogram[color];
                                population += count;
                                redSum = (color >> 10 & 0x1F) * count + redSum;
                                greenSum = (color >> 5 & 0x1F) * count + greenSum;
                                blueSum = count * (color & 0x1F) + blueSum;
                            }
                            final float total = population;
                            final int round = Math.round(redSum / total);
                            final int round2 = Math.round(greenSum / total);
                            final int round3 = Math.round(blueSum / total);
                            final int rgb = Color.rgb(RequestBuilder.quantize(round, 5, 8), RequestBuilder.quantize(round2, 5, 8), RequestBuilder.quantize(round3, 5, 8));
                            final Swatch swatch = new Swatch(rgb, population);
                            final float[] swatchHsl = swatch.getHsl();
                            // A swatch whose averaged color fails any filter is skipped, so fewer
                            // than 16 swatches can result.
                            final PixelFilter[] activeFilters = (PixelFilter[])requestBuilder.filters;
                            if (activeFilters != null && activeFilters.length > 0) {
                                for (PixelFilter pixelFilter : activeFilters) {
                                    if (!pixelFilter.accepts(swatchHsl)) {
                                        continue boxes;
                                    }
                                }
                            }
                            swatches.add(swatch);
                        }
                        requestBuilder.swatches = swatches;
                    }
                    else {
                        requestBuilder.swatches = new ArrayList<>();
                        for (int k = 0; k < distinctColors; k++) {
                            final int color = colorIndices[k];
                            final ArrayList swatchList = (ArrayList)requestBuilder.swatches;
                            final int rgb = Color.rgb(RequestBuilder.quantize(color >> 10 & 0x1F, 5, 8), RequestBuilder.quantize(color >> 5 & 0x1F, 5, 8), RequestBuilder.quantize(color & 0x1F, 5, 8));
                            final int count = histogram[color];
                            swatchList.add(new Swatch(rgb, count));
                        }
                    }
                    // Only the scaled copy is recycled; the bitmap returned by the callback is
                    // left untouched.
                    if (subSampledBitmap != load) {
                        subSampledBitmap.recycle();
                    }
                    final ArrayList swatches2 = (ArrayList)requestBuilder.swatches;
                    final SparseBooleanArray sparseBooleanArray = new SparseBooleanArray();
                    final ScoreMap selected = new ScoreMapImpl(0);
                    final int size = swatches2.size();
                    int maxPopulation = Integer.MIN_VALUE;
                    Swatch dominant = null;
                    // The dominant swatch is the one with the largest population. On a tie the
                    // earlier swatch is kept because the comparison is strict.
                    for (int m = 0; m < size; ++m) {
                        final Swatch element = (Swatch)swatches2.get(m);
                        final int population = element.population;
                        if (population > maxPopulation) {
                            dominant = element;
                            maxPopulation = population;
                        }
                    }
                    final int targetCount = targets.size();
                    // Each palette target normalizes its positive weights in its own weights array
                    // so they sum to 1; for example, 1, 2, 1 becomes 0.25, 0.5, 0.25. A target
                    // with no positive weight is left unchanged.
                    for (int t = 0; t < targetCount; t++) {
                        final ColorPalette colorPalette = targets.get(t);
                        final float[] weights = colorPalette.weights;
                        final float[] hueRange = colorPalette.hueRange;
                        float weightSum = 0.0f;
                        for (final float weight : weights) {
                            if (weight > 0.0f) {
                                weightSum += weight;
                            }
                        }
                        if (weightSum != 0.0f) {
                            final int weightCount = weights.length;
                            for (int w = 0; w < weightCount; w++) {
                                final float weight = weights[w];
                                if (weight > 0.0f) {
                                    weights[w] = weight / weightSum;
                                }
                            }
                        }
                        final int swatchCount = swatches2.size();
                        float bestScore = 0.0f;
                        Swatch best = null;
                        for (int k = 0; k < swatchCount; k++) {
                            final Swatch candidate = (Swatch)swatches2.get(k);
                            final float[] candidateHsl = candidate.getHsl();
                            final float saturation = candidateHsl[1];
                            final float[] satRange = colorPalette.satRange;
                            // A candidate needs saturation from hueRange[0] to hueRange[2] and
                            // lightness from satRange[0] to satRange[2]. It also must not have an
                            // rgb already chosen for an earlier target.
                            if (saturation >= hueRange[0] && saturation <= hueRange[2]) {
                                final float lightness = candidateHsl[2];
                                if (lightness >= satRange[0] && lightness <= satRange[2] && !sparseBooleanArray.get(candidate.rgb)) {
                                    final float[] scoringHsl = candidate.getHsl();
                                    final int maxPop = dominant != null ? dominant.population : 1;
                                    final float[] currentWeights = colorPalette.weights;
                                    final float saturationWeight = currentWeights[0];
                                    // The score adds three weighted parts: how close saturation is
                                    // to hueRange[1], how close lightness is to satRange[1], and
                                    // population relative to the dominant swatch. For example,
                                    // weights 0.25, 0.5, 0.25 with saturation off by 0.2, exact
                                    // lightness and half the dominant population give 0.2 + 0.5 +
                                    // 0.125 = 0.825.
                                    final float saturationScore = saturationWeight > 0.0f ? (1.0f - Math.abs(scoringHsl[1] - hueRange[1])) * saturationWeight : 0.0f;
                                    final float lightnessWeight = currentWeights[1];
                                    final float lightnessScore = lightnessWeight > 0.0f ? (1.0f - Math.abs(scoringHsl[2] - satRange[1])) * lightnessWeight : 0.0f;
                                    final float populationWeight = currentWeights[2];
                                    final float score = saturationScore + lightnessScore + (populationWeight > 0.0f ? (float)candidate.population / maxPop * populationWeight : 0.0f);
                                    if (best == null || score > bestScore) {
                                        best = candidate;
                                        bestScore = score;
                                    }
                                }
                            }
                        }
                        if (best != null) {
                            // Marking the winner's rgb stops later targets from choosing the same
                            // color.
                            sparseBooleanArray.append(best.rgb, true);
                        }
                        selected.put(colorPalette, best);
                    }
                    sparseBooleanArray.clear();
                    result = dominant != null ? dominant.rgb : accentColor;
                }
                result = result != null ? result.intValue() : accentColor;
                return result;
            }
            case 15: {
                final ValidationResult sealedValue = (ValidationResult)arg;
                sealedValue.getClass();
                ((AlarmSyncController)this.receiver).handle(sealedValue);
                return Unit.INSTANCE;
            }
            case 16: {
                final Function1 function0 = (Function1)arg;
                function0.getClass();
                final V4MainActivity mainActivity = (V4MainActivity)this.receiver;
                final List destinations = V4MainActivity.topLevelDestinations;
                mainActivity.handleNotificationNav(function0);
                return Unit.INSTANCE;
            }
            case 17: {
                final Function1 function1 = (Function1)arg;
                function1.getClass();
                final V4MainActivity v4MainActivity = (V4MainActivity)this.receiver;
                final List topLevelDestinations = V4MainActivity.topLevelDestinations;
                v4MainActivity.getClass();
                // Binds the callback to the nav controller hosted in nav_host_main_fragment, using
                // the activity's resources.
                NavigationHelper.bind(function1, WindowUtils.findNavController((FragmentHost)v4MainActivity, R.id.nav_host_main_fragment), v4MainActivity.getResources());
                return Unit.INSTANCE;
            }
            case 18: {
                final String s = (String)arg;
                s.getClass();
                final TrustedEndpointsViewModel trustedEndpointsViewModel = (TrustedEndpointsViewModel)this.receiver;
                trustedEndpointsViewModel.getClass();
                // Posts a TrustedEndpointEvent with null as its first argument and the string as
                // its second.
                trustedEndpointsViewModel.analytics.post(new TrustedEndpointEvent(null, s));
                return Unit.INSTANCE;
            }
            case 19: {
                // Passes arg on unchanged and returns the handler's result.
                return ((DelegatingHandler)this.receiver).handle(arg);
            }
            default: {
                // Every opCode without its own case, including negative ones, arrives here and
                // needs a RequestPayload arg and a RequestHandler receiver.
                final RequestPayload requestPayload = (RequestPayload)arg;
                requestPayload.getClass();
                return RequestHandler.process((RequestHandler)this.receiver, requestPayload);
            }
        }
    }
}
