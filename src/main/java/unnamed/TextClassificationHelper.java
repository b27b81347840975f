/*
 * Builds a text context menu from a cached classification and keeps classification state in
 * composition. addClassificationActions uses the stored ClassificationEntry only if the lock is
 * free and the entry's range and text match the current ones. rememberTextClassification rebuilds
 * the state when the context, the classifier factory or the source changes.
 */
package unnamed;

import android.app.RemoteAction;
import android.content.Context;
import android.text.TextUtils;
import android.view.textclassifier.TextClassification;

import androidx.compose.ui.platform.AndroidCompositionLocals_androidKt;

public abstract class TextClassificationHelper {
    public static final ClassifierLocalKey classifierLocal;
    public static final Memoizer memoizer;

    static {
        FactoryProvider provider = new FactoryProvider(1);
        classifierLocal = new ClassifierLocalKey(provider);
        memoizer = new Memoizer(3);
    }

    public static final void addClassificationActions(ClassificationSink sink, Context context, boolean enabled, CharSequence charSequence, TimeStamp range, TextClassificationState state, Function1 builder) {
        // Without text, range or state, only the builder adds items, though DefaultMenuItems still
        // runs below when text and range are present.
        if (charSequence == null || range == null || state == null) {
            builder.invoke(sink);
        } else {
            long packed = range.packedValue;
            TextClassification classification = null;
            Mutex lock = state.lock;
            // tryLock does not wait, so if the lock is held the cached entry is skipped and the
            // menu is built as if there were no classification.
            if (lock.tryLock()) {
                ClassificationEntry value = (ClassificationEntry) ((MutableStateHolder) state.result).getValue();
                if (value != null && TimeStamp.sameValue(packed, value.range) && EntryMatcher.matches(charSequence, value.text)) {
                    classification = value.classification;
                }
                lock.unlock(null);
            }
            if (classification == null) {
                builder.invoke(sink);
            } else {
                Object target = state.target;
                // With actions, the lead item uses index 0; without actions, an icon or label
                // together with an intent or click listener gives an item at index -1.
                if (!classification.getActions().isEmpty()) {
                    sink.items.add(new ClassificationMenuItem(target, classification, 0));
                } else if (classification.getIcon() != null || !TextUtils.isEmpty(classification.getLabel())) {
                    if (classification.getIntent() != null || classification.getOnClickListener() != null) {
                        sink.items.add(new ClassificationMenuItem(target, classification, -1));
                    }
                }
                builder.invoke(sink);
                int size = classification.getActions().size();
                for (int i = 0; i < size; i++) {
                    RemoteAction action = classification.getActions().get(i);
                    // Index 0 was added before the builder ran, so only actions from index 1
                    // onward are added after the builder's items.
                    if (i > 0) {
                        sink.items.add(new ClassificationMenuItem(target, classification, i));
                    }
                }
            }
        }
        if (charSequence != null && range != null) {
            DefaultMenuItems.append(sink, context, enabled, charSequence, range.packedValue);
        }
    }

    public static final TextClassificationState rememberTextClassification(ResumingSession session, AnalyticsSource source, Composer composer, int changed) {
        composer.startGroup(430530635);
        Context context = (Context) composer.read(AndroidCompositionLocals_androidKt.getLocalContext());
        ClassifierFactory factory = (ClassifierFactory) composer.read(classifierLocal);
        boolean factoryChanged = composer.changed(factory);
        boolean sourceChanged = true;
        boolean anyChanged = composer.changed(context) | factoryChanged;
        // With changed set to 32, the bits alone mark the source as changed; with 16 they mark it
        // unchanged; with 0 the answer comes from composer.changed(source).
        if (((changed & 112) ^ 48) <= 32 || !composer.changed(source)) {
            if ((changed & 48) != 32) {
                sourceChanged = false;
            }
        }
        boolean shouldRecreate = anyChanged | sourceChanged;
        Object remembered = composer.getRememberedValue();
        // A new state is made when any input changed or the slot still holds EMPTY; otherwise the
        // remembered one is reused.
        if (shouldRecreate || remembered == ComposerDefaults.EMPTY) {
            Memoizer cache = memoizer;
            cache.getClass();
            remembered = new TextClassificationState(factory, context, session, source);
            composer.setRememberedValue(remembered);
        }
        TextClassificationState state = (TextClassificationState) remembered;
        composer.endGroup(false);
        return state;
    }
}
