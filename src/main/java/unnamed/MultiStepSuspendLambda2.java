/*
 * Bundles six unrelated coroutine bodies in one class and picks one by stepId. The bodies launch
 * two child coroutines, start a single-ID workflow, dispatch on a load state, deliver a loaded
 * typeface to waiting font listeners, load font assets, and write or remove a preference. create()
 * builds a fresh instance with the same step and the captured arguments. invoke() calls create()
 * and runs invokeSuspend on the new instance at once. Steps 0 and 5 take their input from the
 * argument given to create(); steps 1 to 4 keep the input captured at construction and ignore that
 * argument.
 */
package unnamed;

import android.content.Context;
import android.graphics.Typeface;

import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdState;
import com.jalrador.sdk2.inquiry.governmentid.GovernmentIdWorkflow$Input;
import com.jalrador.sdk2.inquiry.governmentid.IdConfig;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;

import kotlin.coroutines.Continuation;

public final class MultiStepSuspendLambda2 extends SuspendableContinuation implements SuspendFunction2 {
    /**
     * Selects the case run by create(), invoke() and invokeSuspend(). Values 0 to 4 each have
     * their own case, and any other value runs the last case.
     */
    public final int stepId;
    public Object input;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;

    public MultiStepSuspendLambda2(Object arg1, Object arg2, Object arg3, Continuation completion, int stepId) {
        super(2, completion);
        this.stepId = stepId;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    public MultiStepSuspendLambda2(Object input, Object arg1, Object arg2, Object arg3, Continuation completion, int stepId) {
        super(2, completion);
        this.stepId = stepId;
        this.input = input;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
    }

    @Override
    public final Continuation create(Object obj, Continuation completion) {
        switch (this.stepId) {
            case 0: {
                // The captured arguments are copied without input, and input is then set from obj.
                MultiStepSuspendLambda2 lambda = new MultiStepSuspendLambda2((FlowScope) this.arg1, (SeekCallback) this.arg2, (qo8) this.arg3, completion, 0);
                lambda.input = obj;
                return lambda;
            }
            case 1: {
                return new MultiStepSuspendLambda2((GovernmentIdWorkflow$Input) this.input, (GovernmentIdState) this.arg1, (com.jalrador.sdk2.inquiry.governmentid.w) this.arg2, (ReferenceResolver) this.arg3, completion, 1);
            }
            case 2: {
                return new MultiStepSuspendLambda2((p98) this.input, (NavigationAction2) this.arg1, (NavigationAction2) this.arg2, (NavigationAction2) this.arg3, completion, 2);
            }
            case 3: {
                return new MultiStepSuspendLambda2((FlowStepLambda) this.input, (Typeface) this.arg1, (com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b) this.arg2, (String) this.arg3, completion, 3);
            }
            case 4: {
                return new MultiStepSuspendLambda2((s55) this.input, (Context) this.arg1, (String) this.arg2, (String) this.arg3, completion, 4);
            }
            default: {
                // Any stepId outside 0 to 4 produces a copy whose stepId is 5.
                MultiStepSuspendLambda2 lambda = new MultiStepSuspendLambda2(this.arg1, (PreferenceKey) this.arg2, (PreferenceTransaction) this.arg3, completion, 5);
                lambda.input = obj;
                return lambda;
            }
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.stepId) {
            case 0: {
                // Each case builds a new instance through create() and runs it at once with c69.a.
                // It always returns c69.a, even when the body returns null.
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((Provider2) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 1: {
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((Provider2) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 2: {
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((Provider2) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 3: {
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((Provider2) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            case 4: {
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((Provider2) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
            default: {
                MultiStepSuspendLambda2 lambda = (MultiStepSuspendLambda2) create((ChannelHolder) obj, (Continuation) obj2);
                c69 unit = c69.a;
                lambda.invokeSuspend(unit);
                return unit;
            }
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.stepId) {
            case 0: {
                sia.b(obj);
                Provider2 scope = (Provider2) this.input;
                FlowScope flowScope = (FlowScope) this.arg1;
                CollectorLambda collector = new CollectorLambda(flowScope, (SeekCallback) this.arg2, null, 0);
                kq1 start = kq1.UNDISPATCHED;
                // Both children are launched on scope with the same start mode, the
                // CollectorLambda before the SwitchingSuspendLambda.
                CoroutineLauncher.launch(scope, null, start, collector, 1);
                CoroutineLauncher.launch(scope, null, start, new SwitchingSuspendLambda(flowScope, (qo8) this.arg3, null, 1), 1);
                return c69.a;
            }
            case 1: {
                sia.b(obj);
                GovernmentIdWorkflow$Input workflowInput = (GovernmentIdWorkflow$Input) this.input;
                // The workflow helper runs only when workflowInput.c holds exactly one IdConfig;
                // with zero or several entries nothing happens.
                if (workflowInput.c.size() == 1) {
                    com.jalrador.sdk2.inquiry.governmentid.w.e((GovernmentIdState) this.arg1, (com.jalrador.sdk2.inquiry.governmentid.w) this.arg2, (ReferenceResolver) this.arg3, workflowInput, (IdConfig) CollectionUtilsKt.first(workflowInput.c), false);
                }
                return c69.a;
            }
            case 2: {
                sia.b(obj);
                LoadState state = (LoadState) ((p98) this.input).getValue();
                // Idle invokes arg1, loading invokes arg2 and error invokes arg3; any other state
                // invokes none of them.
                if (EntryMatcher.isEqual(state, LoadStateIdle.INSTANCE)) {
                    ((NavigationAction2) this.arg1).invoke();
                } else if (EntryMatcher.isEqual(state, LoadStateLoading.INSTANCE)) {
                    ((NavigationAction2) this.arg2).invoke();
                } else if (EntryMatcher.isEqual(state, LoadStateError.INSTANCE)) {
                    ((NavigationAction2) this.arg3).invoke();
                }
                return c69.a;
            }
            case 3: {
                sia.b(obj);
                FlowStepLambda callback = (FlowStepLambda) this.input;
                Typeface typeface = (Typeface) this.arg1;
                // The input callback receives the typeface before any of the waiting listeners do.
                callback.invoke(typeface);
                com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b family = (com.jalrador.sdk2.inquiry.steps.ui.styling.remoteFonts.b) this.arg2;
                Collection listeners = family.e;
                String fontName = (String) this.arg3;
                // Matching listeners are copied into a separate list before ListAppender.removeAll
                // prunes family.e. This way they can still be called after removal, and the loop
                // below never walks the collection being changed.
                Collection matching = new ArrayList();
                for (Object listener : (Iterable) listeners) {
                    if (((FontListener) listener).fontName.equals(fontName)) {
                        matching.add(listener);
                    }
                }
                ListAppender.removeAll(family.e, new ActionFunction2(fontName, 13));
                Iterator it = ((List) matching).iterator();
                while (it.hasNext()) {
                    FontListener element = (FontListener) it.next();
                    element.callback.invoke(typeface);
                }
                return c69.a;
            }
            case 4: {
                sia.b(obj);
                // Each FontEntry in s55.f is loaded from an asset path that StringFormat.concat
                // builds from directory, the entry's name and extension.
                Iterator it2 = ((Collection) ((s55) this.input).f.values()).iterator();
                while (it2.hasNext()) {
                    FontEntry fontEntry = (FontEntry) it2.next();
                    Typeface typeface2;
                    Context context = (Context) this.arg1;
                    fontEntry.getClass();
                    String family2 = fontEntry.name;

                    String directory = (String) this.arg2;
                    String extension = (String) this.arg3;
                    String fontWeightName = fontEntry.styleName;
                    String path = StringFormat.concat(directory, family2, extension);

                    try {
                        typeface2 = Typeface.createFromAsset(context.getAssets(), path);
                    } catch (Exception ignored) {
                        Logger3 logger = Logger3.INSTANCE;
                        logger.getClass();
                        continue;
                    }

                    try {
                        int parsedStyle;
                        typeface2.getClass();
                        fontWeightName.getClass();
                        // The style values match Android's Typeface constants. A styleName such as
                        // "BoldItalic" gives 3 (BOLD_ITALIC), "Italic" gives 2, "Bold" gives 1,
                        // and anything else gives 0 (NORMAL).
                        boolean isItalic = StringsUtil.contains(fontWeightName, "Italic", false);
                        boolean isBold = StringsUtil.contains(fontWeightName, "Bold", false);
                        if (isItalic && isBold) {
                            parsedStyle = 3;
                        } else if (isItalic) {
                            parsedStyle = 2;
                        } else if (isBold) {
                            parsedStyle = 1;
                        } else {
                            parsedStyle = 0;
                        }

                        // A derived typeface is created only when the loaded font's style differs
                        // from the parsed style.
                        if (typeface2.getStyle() != parsedStyle) {
                            typeface2 = Typeface.create(typeface2, parsedStyle);
                        }

                        fontEntry.typeface = typeface2;
                    } catch (Exception ignored) {
                        Logger3 logger = Logger3.INSTANCE;
                        logger.getClass();
                    }
                }
                return c69.a;
            }
            default: {
                sia.b(obj);
                ChannelHolder preferences2 = (ChannelHolder) this.input;
                PreferenceKey key = (PreferenceKey) this.arg2;
                Object newValue = this.arg1;
                // A non-null arg1 is stored under the key; a null arg1 means the key is removed.
                if (newValue != null) {
                    preferences2.getClass();
                    key.getClass();
                    preferences2.put(key, newValue);
                } else {
                    preferences2.getClass();
                    key.getClass();
                    // Removal is refused once frozen is set, and the branch returns null without
                    // committing.
                    if (preferences2.frozen.get()) {
                        ExceptionThrowers2.throwIllegalStateMessage("Do mutate preferences once returned to DataStore.");
                        return null;
                    }
                    preferences2.entries.remove(key);
                }
                // Both the put path and the remove path end by committing preferences2 through the
                // transaction in arg3.
                PreferenceTransaction.commit((PreferenceTransaction) this.arg3, preferences2);
                return c69.a;
            }
        }
    }
}
