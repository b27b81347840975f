/*
 * Builds Compose UI pieces for bordered boxes, toggle boxes and outlined or filled buttons, plus
 * unrelated helpers: rewriting and rotating a log file, loading an RSA key pair from the Android
 * keystore, and registering type adapters. The drawing methods follow the Compose restart-group
 * pattern. Each one builds a bit mask of changed arguments, skips the body when nothing changed,
 * and otherwise reads theme colors that are cached on the shared ThemeColors object. It then
 * installs a restart callback that replays the call with the same arguments. rotateLogFile moves
 * the log to a temp file and hands it to rewriteFile, which streams it back through a
 * LineTransform.
 */
package unnamed;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.compose.foundation.BorderModifierNodeElement;

import com.welsarix.duomobile.DuoMobileApplication;
import com.google.android.gms.cloudmessaging.CloudMessage;

import java.io.Closeable;
import java.io.File;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.KeyStore;
import java.security.KeyStoreException;
import java.security.NoSuchAlgorithmException;
import java.security.NoSuchProviderException;
import java.security.UnrecoverableEntryException;
import java.security.cert.CertificateException;
import java.security.interfaces.RSAKey;
import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.concurrent.Executor;

import javax.crypto.Cipher;
import javax.crypto.NoSuchPaddingException;

import kotlin.reflect.jvm.internal.impl.descriptors.ClassDescriptor;
import kotlin.reflect.jvm.internal.impl.descriptors.ClassifierDescriptor;
import kotlin.reflect.jvm.internal.impl.load.java.lazy.descriptors.LazyJavaStaticClassScope;
import kotlin.reflect.jvm.internal.impl.types.KotlinType;
import kotlin.reflect.jvm.internal.impl.utils.DFS;

/**
 * One class serves many unrelated interfaces, such as resolver, DFS neighbor function, equality
 * policy, supplier and keyed action. Each caller uses only the interface it needs. The instances
 * carry nothing but an int kind, and in the shown code only toString reads it.
 */
public final class ComposeHelpers implements Resolver, DFS.Neighbors, EqualityPolicy, Labeled, Keyed, Source, Transform, KeyedAction {

    /**
     * Shared instances that differ only in kind. KindSix has kind 6, so its toString returns
     * "ReferentialEqualityPolicy", matching the identity comparison in test. No constant here uses
     * 15, the other labelled case.
     */
    public static final ComposeHelpers KindOne = new ComposeHelpers(1);
    public static final ComposeHelpers KindTwo = new ComposeHelpers(2);
    public static final ComposeHelpers KindThree = new ComposeHelpers(3);
    public static final ComposeHelpers KindFour = new ComposeHelpers(4);
    public static final ComposeHelpers KindFive = new ComposeHelpers(5);
    public static final ComposeHelpers KindSix = new ComposeHelpers(6);
    public static final ComposeHelpers KindSeven = new ComposeHelpers(7);
    public static final ComposeHelpers KindEight = new ComposeHelpers(8);
    public static final ComposeHelpers KindNine = new ComposeHelpers(9);

    /**
     * Picks the toString label. It is 12 for the no-arg constructor and the constructor argument
     * otherwise. No other shown method branches on it.
     */
    public final int kind;

    // Returns the theme's cached colors, creating and caching them on first use.
    public static FieldColors resolveColors(UiComposer composer) {
        // The palette is read from the composition locally, so each theme object keeps its own
        // cached color set in cachedButtonColors.
        ThemeColors theme = (ThemeColors) composer.consume(ColorTokens.LightPalette);
        FieldColors existingColors = theme.cachedButtonColors;
        // The group brackets the conditional block. The first call consumes defaultShape inside it
        // and later calls skip it, so the bracket keeps the composer's group layout the same in
        // both cases.
        composer.startGroup(27085453);
        // The set is built only once per theme object. After that the same FieldColors instance is
        // returned without reading any roles again.
        if (existingColors == null) {
            // The order of these entries is fixed by the FieldColors constructor. Several entries
            // are role 18 or 19 at 0.38 alpha. Entries five to eight use role 39 here, where the
            // outlined set in drawLabeledButton uses transparent.
            existingColors = new FieldColors(
                    ColorTokens.colorForRole(theme, 18),
                    ColorTokens.colorForRole(theme, 18),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 18),
                    ColorTokens.colorForRole(theme, 39),
                    ColorTokens.colorForRole(theme, 39),
                    ColorTokens.colorForRole(theme, 39),
                    ColorTokens.colorForRole(theme, 39),
                    ColorTokens.colorForRole(theme, 26),
                    ColorTokens.colorForRole(theme, 2),
                    (ShapeStyle) composer.consume(DefaultStyles.defaultShape),
                    ColorTokens.colorForRole(theme, 26),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 2),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 2),
                    ColorTokens.colorForRole(theme, 26),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 2),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                    ColorTokens.colorForRole(theme, 2),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 19), 0.38f),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorTokens.colorForRole(theme, 19),
                    ColorMath.withAlpha(ColorTokens.colorForRole(theme, 19), 0.38f),
                    ColorTokens.colorForRole(theme, 19)
            );
            // Storing the set on the theme means a new theme object starts with an empty cache and
            // builds its own set.
            theme.cachedButtonColors = existingColors;
        }
        // Closes the group opened before the null check. It runs whether or not the set was built,
        // so start and end stay paired.
        composer.endGroup(false);

        return existingColors;
    }

    // Copies the source file line by line into destPath, passing each line through the transform.
    public static void rewriteFile(File source, String destPath, LineTransform transform) throws IOException {
        // Any Throwable raised below, including IOException, reaches the outer catch and is
        // rethrown unchanged through rethrowUnchecked.
        try {
            File destFile = new File(destPath);
            // createNewFile does nothing if the file already exists. The FileWriter opened below
            // truncates it either way, so old content never survives.
            destFile.createNewFile();

            FileReader reader = new FileReader(source);
            try {
                // The writer is nested inside the reader's try. A failure while copying closes the
                // writer first, then the reader, and rethrows the original error each time.
                Closeable writer = new FileWriter(destFile);
                try {
                    // forEachLine drives the copy. StateActionHandler gets the transform and the
                    // writer, so each line read from the source is turned into output for the
                    // destination.
                    LineReading.forEachLine(reader, new StateActionHandler(transform, 7, writer));
                } catch (Throwable e) {
                    // The stream is closed on the failure path before rethrowing, with the copy
                    // error kept as the one that propagates.
                    CloseableUtilsKt.closeSuppressed(writer, e);
                    throw e;
                }
                // On success the writer is closed before the reader. This flushes buffered output
                // into the destination.
                writer.close();
            } catch (Throwable e) {
                CloseableUtilsKt.closeSuppressed(reader, e);
                throw e;
            }
            reader.close();
        } catch (Throwable e) {
            throw rethrowUnchecked(e);
        }
    }

    /**
     * Builds an engine holding an RSA cipher and the public and private keys stored under alias in
     * the Android keystore. It returns null when one of the listed checked exceptions occurs.
     * Runtime exceptions are not caught here. A cast failure on an entry that is not a private-key
     * entry therefore propagates to the caller.
     */
    public static KeyStoreRsaEngine loadRsaKeyPair(String alias, boolean useAndroidProvider) {
        KeyStoreRsaEngine engine = new KeyStoreRsaEngine();
        try {
            if (useAndroidProvider) {
                // With useAndroidProvider the cipher is requested from the AndroidOpenSSL provider
                // by name, which can raise NoSuchProviderException. Otherwise the platform picks
                // the provider.
                engine.cipher = Cipher.getInstance("RSA/ECB/NoPadding", "AndroidOpenSSL");
            } else {
                engine.cipher = Cipher.getInstance("RSA/ECB/NoPadding");
            }
            KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
            // An AndroidKeyStore instance must be loaded before entries can be read. Passing null
            // uses no stream or password.
            keyStore.load(null);
            // Keystore-backed entries need no protection parameter, hence null.
            KeyStore.Entry entry = keyStore.getEntry(alias, null);
            // The public key comes from the entry's certificate and the private key from the entry
            // itself. Both are cast to RSAKey, so the alias must hold an RSA key pair.
            engine.publicKey = (RSAKey) ((KeyStore.PrivateKeyEntry) entry).getCertificate().getPublicKey();
            engine.privateKey = (RSAKey) ((KeyStore.PrivateKeyEntry) entry).getPrivateKey();
            // Returned only after the cipher and both keys are set. A failure part-way through
            // falls to the catch blocks and ends in null.
            return engine;
        } catch (NoSuchAlgorithmException e) {
            // Every catch below does the same thing: log the exception and fall through to the
            // null return.
            Logger2.logError(e);
        } catch (NoSuchProviderException e) {
            Logger2.logError(e);
        } catch (NoSuchPaddingException e) {
            Logger2.logError(e);
        } catch (KeyStoreException e) {
            Logger2.logError(e);
        } catch (CertificateException e) {
            Logger2.logError(e);
        } catch (IOException e) {
            Logger2.logError(e);
        } catch (UnrecoverableEntryException e) {
            Logger2.logError(e);
        }
        return null;
    }

    // Moves the log file aside and rewrites it in place through the filter.
    public static void rotateLogFile(File logFile, LineTransform filter) {
        // A missing log means there is nothing to rotate, and no temp file is created.
        if (!logFile.exists()) return;
        String logPath = logFile.getPath();
        Object tempResult;
        try {
            // The temp file is created in the log's own directory so renameTo stays within one
            // filesystem. A rename across filesystems can fail.
            tempResult = File.createTempFile("old_logs", null, logFile.getParentFile());
        } catch (Throwable e) {
            // Creation errors are captured as a FailedResult value instead of thrown, so the next
            // line can treat them like a missing file.
            tempResult = new FailedResult(e);
        }
        // Turns the captured result into a File, or into null when creation failed.
        File temp = (File) (!(tempResult instanceof FailedResult) ? tempResult : null);
        // When the temp file is missing or the rename fails, flush is called and the log is left
        // where it is, unfiltered.
        if (temp == null) {
            CiStaticFacade.flush();
        } else if (!logFile.renameTo(temp)) {
            CiStaticFacade.flush();
        } else {
            try {
                // The log has been moved to temp, so the original path is free. rewriteFile
                // recreates it there, holding the filtered lines.
                rewriteFile(temp, logPath, filter);
            } catch (Throwable e) {
                try {
                    // A failed rewrite triggers stop. If stop succeeds, the rewrite error is
                    // dropped and execution continues to the delete below.
                    CiStaticFacade.stop();
                } catch (Throwable stopError) {
                    // If stop itself throws, the temp copy is still deleted before the error
                    // propagates. Every path after a successful rename therefore removes the temp
                    // file.
                    temp.delete();
                    throw stopError;
                }
            }
            temp.delete();
        }
    }

    /**
     * Supplier that returns a new, empty, insertion-ordered map on each call. Callers never share
     * an instance.
     */
    @Override
    public Object get() {
        return new LinkedHashMap();
    }

    /**
     * Runs the block against a new ScopedProducer before the producer's owner is attached to the
     * outer holder. scope must be a ContextHolder, or the cast fails.
     */
    @Override
    public Object execute(ScopeSource scope, ScopeBlock block) {
        ContextHolder outer = (ContextHolder) scope;

        ScopedProducer producer = new ScopedProducer(outer);
        // The block runs before attach, so it sees the producer but cannot yet find the owner
        // under ownerKey.
        block.invoke(producer);
        ScopeOwner owner = new ScopeOwner(producer, null, 2);
        // Registers the owner on the outer holder so later lookups by ownerKey reach it. The
        // producer itself is the return value.
        outer.attach(ContextKeys.ownerKey, owner);
        return producer;
    }

    /**
     * Draws a box with an animated border whose color follows the interaction state. The call is
     * wrapped in a restart group, so Compose can skip it or replay it.
     */
    public void drawBorderedBox(final EventSource interactionSource, final FieldColors colors, final BorderShape shape, UiComposer composer, final int changed) {
        composer.startRestartGroup(1035477640);

        // Each argument gets a three-bit slot: 4 or 2 for the first, 32 or 16 for the second, and
        // so on. The larger value means the composer saw a change. For example, if only colors
        // changed, the slot holds 16384 instead of 8192. The constants true and false are still
        // recorded in the first two slots.
        int dirty = changed | (composer.changed(true) ? 4 : 2) | (composer.changed(false) ? 32 : 16) | (composer.changed(interactionSource) ? 256 : 128) | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
        // The mask keeps bit 0 and only the unchanged bit of each slot. Equality with 38347922
        // means bit 0 is clear and every slot says unchanged. The slots at 1024, 524288, 4194304
        // and 33554432 are not set here, so the skip needs them to come in through changed.
        if ((dirty & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            // Bit 0 of changed, with defaults still valid, skips the defaults group. This method
            // computes no defaults inside that group.
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            // The interaction source is turned into a Boolean state. The argument (dirty >> 6) &
            // 0xE moves interactionSource's slot from bits 7 to 9 down to bits 1 to 3 for the
            // callee.
            boolean isActive = (Boolean) ToggleState.collect(interactionSource, composer, (dirty >> 6) & 0xE).getValue();
            ValueState borderStroke = ButtonCommon.borderStroke(true, isActive, colors, composer, (dirty >> 3) & 0x1C00 | dirty & 0x7E | 0x36000);
            // The target color switches between activeColor and inactiveColor as isActive changes.
            // animateColor returns a state that moves toward the target over the tweenSpec.
            ValueState borderColor = ColorAnimator.animateColor(isActive ? colors.activeColor : colors.inactiveColor, AnimationSpecs.tweenSpec(150, 0, null, 6), composer, 48, 12);
            // The stroke state gives the width and brush used to build the border element around
            // shape.
            StrokeSpec stroke = (StrokeSpec) borderStroke.getValue();
            float width = stroke.width;
            StrokeBrush brush = stroke.brush;
            BorderModifierNodeElement element = new BorderModifierNodeElement(width, brush, shape);
            // The draw lambda receives a getter over borderColor's value instead of the color
            // itself. The color is therefore read when the lambda runs, not fixed at composition.
            ValueReference colorReference = new ValueReference(0, 3, ValueState.class, borderColor, "value", "getValue()Ljava/lang/Object;");
            ValueGetter colorGetter = new ValueGetter(colorReference);
            BoxLayout.render(androidx.compose.ui.draw.a.b(element, new ShapeDrawLambda(shape, 26, colorGetter)), composer, 0);
        }

        // A non-null result means this call has a recomposition scope. The callback captures the
        // original arguments so a restart can call the method again.
        DispatchState scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            scopeUpdate.callback = new BorderedBoxRestart(this, interactionSource, colors, shape, changed);
        }
    }

    /**
     * Like drawBorderedBox, but the first slot tracks radioChecked instead of a constant. The
     * drawn box is also made toggleable. Its border color depends on both the checked state and
     * the interaction state.
     */
    public void drawToggleBox(final boolean radioChecked, final EventSource interactionSource, final FieldColors colors, final BorderShape shape, UiComposer composer, final int changed) {
        composer.startRestartGroup(-818661242);

        // The slot layout matches drawBorderedBox, so the same skip test applies. A change to
        // radioChecked puts 4 in the first slot and prevents skipping.
        int dirty = changed | (composer.changed(radioChecked) ? 4 : 2) | (composer.changed(false) ? 32 : 16) | (composer.changed(interactionSource) ? 256 : 128) | (composer.changed(colors) ? 16384 : 8192) | (composer.changed(shape) ? 131072 : 65536);
        if ((dirty & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
            }
            composer.endDefaults();
            boolean isActive = (Boolean) ToggleState.collect(interactionSource, composer, (dirty >> 6) & 0xE).getValue();
            // Unchecked always uses offColor. Checked uses activeColor when isActive is true and
            // inactiveColor otherwise.
            long targetColor = !radioChecked ? colors.offColor : isActive ? colors.activeColor : colors.inactiveColor;
            ValueState borderColor = ColorAnimator.animateColor(targetColor, AnimationSpecs.tweenSpec(150, 0, null, 6), composer, 48, 12);
            // As in drawBorderedBox, the draw lambda reads the animated color through a getter.
            ValueReference colorReference = new ValueReference(0, 4, ValueState.class, borderColor, "value", "getValue()Ljava/lang/Object;");
            ValueGetter colorGetter = new ValueGetter(colorReference);
            float borderWidth = ButtonCommon.defaultPadding;
            ShapeDrawLambda drawLambda = new ShapeDrawLambda(shape, 26, colorGetter);
            // The toggleable wrapper receives radioChecked and colors through
            // AnimatedShadowContent, together with the same interaction source used for isActive.
            BoxLayout.render(ToggleModifiers.toggleable(androidx.compose.ui.draw.a.b(ModifierCompanion.INSTANCE, drawLambda), new AnimatedShadowContent(interactionSource, radioChecked, colors)), composer, 0);
        }

        DispatchState scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The restart callback replays the call with radioChecked and the other original
            // arguments.
            scopeUpdate.callback = new ToggleBoxRestart(this, radioChecked, interactionSource, colors, shape, changed);
        }
    }

    /**
     * Renders an outlined button through ButtonCommon.button. When not skipping, it takes its
     * colors from a per-theme cached outlined set and builds its own inner content lambda from
     * them.
     */
    public void drawLabeledButton(final String label, final SuspendFunction2 enabled, final EventSource interactionSource, final SuspendFunction2 leadingIcon, final SuspendFunction2 trailingIcon, final SuspendFunction2 supportingText, FieldColors colors, EdgePadding outerPadding, SuspendFunction2 innerContent, UiComposer composer, final int changed) {
        ExceptionThrowers spec = CipherProvider.DEFAULT;
        composer.startRestartGroup(-350442135);

        int dirty;
        // A slot is compared only when the caller left it at zero, meaning unknown. Otherwise the
        // caller's bits are kept. For example, if changed already has 4 in bits 1 to 3, label is
        // not compared again.
        if ((changed & 6) == 0) {
            dirty = (composer.changed(label) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) {
            dirty |= composer.changedInstance(enabled) ? 32 : 16;
        }
        if ((changed & 0x180) == 0) {
            // The slots for the two literal true arguments are tracked like any other argument.
            dirty |= composer.changed(true) ? 256 : 128;
        }
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(true) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(spec) ? 16384 : 8192;
        }
        // The interactionSource slot follows the same rule. 0xd80000 then forces bits 19, 20, 22
        // and 23, which fill the unchecked slots of the next parameters.
        int dirty1 = ((changed & 0x30000) == 0 ? dirty | (composer.changed(interactionSource) ? 131072 : 65536) : dirty) | 0xd80000;
        if ((changed & 0x6000000) == 0) {
            dirty1 |= composer.changedInstance(leadingIcon) ? 67108864 : 33554432;
        }
        if ((changed & 0x30000000) == 0) {
            dirty1 |= composer.changedInstance(trailingIcon) ? 536870912 : 268435456;
        }

        FieldColors resolvedColors;
        SuspendFunction2 container;
        // The skip mask adds bit 28 to the one used by the box methods. Skipping therefore also
        // needs trailingIcon's slot to read 268435456, which means unchanged.
        if ((dirty1 & 0x12492493) == 306783378 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            // When skipping, the caller's colors and innerContent are kept so the restart callback
            // replays them.
            resolvedColors = colors;
            container = innerContent;
        } else {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                resolvedColors = colors;
                container = innerContent;
            } else {
                // On this path the caller's colors and innerContent are replaced. The colors come
                // from the theme's outlined cache and the content is a new lambda built from them.
                ThemeColors theme = (ThemeColors) composer.consume(ColorTokens.LightPalette);
                resolvedColors = theme.cachedOutlinedColors;
                // As in resolveColors, the group brackets the conditional consume of defaultShape.
                // The cache field used here is separate from cachedButtonColors.
                composer.startGroup(1540400102);
                if (resolvedColors == null) {
                    // Differs from the resolveColors set in three ways: transparent for entries
                    // five to eight, role 24 for the thirteenth entry, and 0.12 alpha for the
                    // fourteenth. The assignment stores the set on the theme and also sets
                    // resolvedColors in one step.
                    resolvedColors = theme.cachedOutlinedColors = new FieldColors(
                            ColorTokens.colorForRole(theme, 18),
                            ColorTokens.colorForRole(theme, 18),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 18),
                            ColorMath.transparent,
                            ColorMath.transparent,
                            ColorMath.transparent,
                            ColorMath.transparent,
                            ColorTokens.colorForRole(theme, 26),
                            ColorTokens.colorForRole(theme, 2),
                            (ShapeStyle) composer.consume(DefaultStyles.defaultShape),
                            ColorTokens.colorForRole(theme, 26),
                            ColorTokens.colorForRole(theme, 24),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.12f),
                            ColorTokens.colorForRole(theme, 2),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 2),
                            ColorTokens.colorForRole(theme, 26),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 2),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 18), 0.38f),
                            ColorTokens.colorForRole(theme, 2),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 19), 0.38f),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorTokens.colorForRole(theme, 19),
                            ColorMath.withAlpha(ColorTokens.colorForRole(theme, 19), 0.38f),
                            ColorTokens.colorForRole(theme, 19)
                    );
                }
                composer.endGroup(false);
                // The content lambda gets a fixed key, so the composer can recognise it across
                // recompositions. It reads the resolved colors and the interaction source.
                container = ComposableLambdas.composableLambda(-1448570018, new ContentLambda(interactionSource, 10, resolvedColors), composer);
            }
            composer.endDefaults();
            // The shifts move each slot from this method's parameter order to
            // ButtonCommon.button's. For example, a changed label sets 4, and shiftedLeft & 0x70
            // turns that into 32, the callee's second slot. The constant 6 fills the first slot,
            // used for the FieldStyle argument.
            int shiftedLeft = dirty1 << 3;
            int shiftedRight = dirty1 >> 3;
            int shiftedRight9 = dirty1 >> 9;
            ButtonCommon.button(FieldStyle.Outlined, label, enabled, spec, null, leadingIcon, trailingIcon, supportingText, true, true, interactionSource, outerPadding, resolvedColors, container, composer,
                    shiftedLeft & 0x380 | (shiftedLeft & 0x70 | 6) | shiftedRight & 0x1c00 | shiftedRight9 & 0xe000 | shiftedRight9 & 0x70000 | shiftedRight9 & 0x380000 | 0x36c00000,
                    shiftedRight & 0xe000 | (dirty1 & 0x380 | (6 | dirty1 >> 6 & 0x70) | shiftedRight9 & 0x1c00) | 0xc30000);
        }

        DispatchState scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The callback captures resolvedColors and container instead of the raw arguments. A
            // restart therefore sees the defaults computed on this pass.
            scopeUpdate.callback = new LabeledButtonRestart(this, label, enabled, interactionSource, leadingIcon, trailingIcon, supportingText, resolvedColors, outerPadding, container, changed);
        }
    }

    /**
     * Renders a filled button through ButtonCommon.button. It tracks a longer argument list across
     * two dirty masks, and when defaults apply it builds its own padding and content lambda.
     */
    public void drawFilledButton(String text, SuspendFunction2 onClick, boolean filled, boolean border, ExceptionThrowers withFilledColors,
                                 EventSource interactionSource, SuspendFunction2 content, BorderShape outerShape,
                                 FieldColors outerColors, PaddingSpec assistChip, SuspendFunction2 outerContentAlignment,
                                 UiComposer composer, int changed) {
        composer.startRestartGroup(289640444);

        // The first mask covers text through several literal-null slots. Each slot is compared
        // only when the caller left it at zero.
        int dirty;
        if ((changed & 6) == 0) {
            dirty = (composer.changed(text) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x30) == 0) dirty |= composer.changedInstance(onClick) ? 32 : 16;
        if ((changed & 0x180) == 0) dirty |= composer.changed(filled) ? 256 : 128;
        if ((changed & 0xC00) == 0) {
            dirty |= composer.changed(border) ? 2048 : 1024;
        }
        if ((changed & 0x6000) == 0) {
            dirty |= composer.changed(withFilledColors) ? 16384 : 8192;
        }
        if ((changed & 0x30000) == 0) dirty |= composer.changed(interactionSource) ? 131072 : 65536;
        if ((changed & 0x180000) == 0) dirty |= composer.changed(false) ? 1048576 : 524288;
        if ((changed & 0xC00000) == 0) dirty |= composer.changedInstance(content) ? 8388608 : 4194304;
        if ((changed & 0x6000000) == 0) dirty |= composer.changedInstance(null) ? 67108864 : 33554432;
        if ((changed & 0x30000000) == 0) {
            dirty |= composer.changedInstance(null) ? 536870912 : 268435456;
        }
        // The second mask is always computed fresh, because changed has no bits for these slots.
        // Its first four slots come from changedInstance(null). outerColors gives 131072 when
        // changed and 65536 when not, the same as the other slots.
        int dirty1 = 0x6000000 | (composer.changedInstance(null) ? 4 : 2) | (composer.changedInstance(null) ? 32 : 16)
                | (composer.changedInstance(null) ? 256 : 128) | (composer.changedInstance(null) ? 2048 : 1024)
                | (composer.changed(outerShape) ? 16384 : 8192) | (!composer.changed(outerColors) ? 65536 : 131072) | 0xC80000;

        PaddingSpec padding;
        SuspendFunction2 container;
        // Skipping needs both masks to show every slot unchanged and a composer that allows
        // skipping.
        if ((dirty & 0x12492493) == 306783378 && (dirty1 & 0x2492493) == 38347922 && composer.isSkipping()) {
            composer.skipToGroupEnd();
            padding = assistChip;
            container = outerContentAlignment;
        } else {
            composer.startDefaults();
            int defaultsDirty;
            if ((changed & 1) != 0 && !composer.getDefaultsInvalid()) {
                composer.skipToGroupEnd();
                // Bits 19 to 21, which hold the padding slot, are cleared on both paths. The
                // callee then sees the padding as not supplied by a stable argument.
                defaultsDirty = dirty1 & ~0x380000;
                padding = assistChip;
                container = outerContentAlignment;
            } else {
                EdgePadding defaultPadding;
                // Padding depends on content. Without content, all four values are
                // ButtonCommon.defaultPadding. With content, the first and third values use
                // defaultPadding and the second and fourth use 8.
                if (content == null) {
                    float horizontal = ButtonCommon.defaultPadding;
                    defaultPadding = new EdgePadding(horizontal, horizontal, horizontal, horizontal);
                } else {
                    float horizontal = ButtonCommon.defaultPadding;
                    defaultPadding = new EdgePadding(horizontal, 8.0F, horizontal, 8.0F);
                }
                defaultsDirty = dirty1 & ~0x380000;
                // The content lambda is keyed, so the composer can match it across recompositions.
                // It captures filled, the interaction source, outerColors and outerShape.
                container = ComposableLambdas.composableLambda(-435523791, new FilledContentLambda(filled, interactionSource, outerColors, outerShape), composer);
                padding = defaultPadding;
            }

            composer.endDefaults();

            int shiftedLeft = dirty << 3;
            int shiftedRight = dirty >> 3;
            int shiftedRight9 = dirty >> 9;
            // Moves the second mask's low slots up by 21 bits. They fill the callee's slots
            // between 0x1c00000 and 0x70000000, after the slots taken from the first mask.
            int defaultsShifted = defaultsDirty << 21;
            ButtonCommon.button(FieldStyle.Filled, text, onClick, withFilledColors, content, null, null, null, border, filled, interactionSource, padding, outerColors, container, composer,
                    shiftedRight & 0x1c00 | (shiftedLeft & 0x380 | (shiftedLeft & 0x70 | 6)) | shiftedRight9 & 0xe000 | shiftedRight9 & 0x70000 | shiftedRight9 & 0x380000
                            | defaultsShifted & 0x1c00000 | defaultsShifted & 0xe000000 | defaultsShifted & 0x70000000,
                    defaultsDirty << 3 & 0x380000 | (defaultsDirty >> 9 & 0xe | dirty >> 6 & 0x70 | dirty & 0x380 | shiftedRight9 & 0x1c00 | shiftedRight & 0xe000)
                            | 0xc00000);
        }

        DispatchState scopeUpdate = composer.endRestartGroup();
        if (scopeUpdate != null) {
            // The callback replays the call with the padding and container resolved on this pass.
            scopeUpdate.callback = new FilledButtonRestart(this, text, onClick, filled, border, withFilledColors, interactionSource, content, outerShape, outerColors, padding, container, changed);
        }
    }

    /**
     * Extracts the Intent stored under notification_data in the task's result Bundle. It wraps the
     * Intent as a CloudMessage, or returns null when that key holds nothing.
     */
    @Override
    public Object toCloudMessage(ResultTask task) {
        Intent data = (Intent) ((Bundle) task.getData()).getParcelable("notification_data");
        return data != null ? new CloudMessage(data) : null;
    }

    /**
     * Compares by identity with ==, never by equals. Two equal but distinct objects therefore test
     * false.
     */
    @Override
    public boolean test(Object o1, Object o2) {
        return o1 == o2;
    }

    /**
     * Sets kind to 12, which toString does not label, so it prints the default Object form.
     */
    public ComposeHelpers() {
        this.kind = 12;
        new Scratch(16);
        long[] entries = ProtoCache.entries;
        new HelperCache();
    }

    /**
     * Only kinds 6 and 15 have labels. Every other kind falls back to Object.toString.
     */
    @Override
    public String toString() {
        switch (kind) {
            case 6: return "ReferentialEqualityPolicy";
            case 15: return "Empty";
            default: return super.toString();
        }
    }

    public ComposeHelpers(int param) {
        this.kind = param;
    }

    /**
     * Every instance reports the same key, ScopedProducer.KEY, whatever its kind.
     */
    @Override
    public ContextKey getKey() {
        return ScopedProducer.KEY;
    }

    /**
     * Neighbor function for a DFS over classes. A node's neighbors are derived from its direct
     * supertypes, so the search climbs the type hierarchy. node must be a ClassDescriptor, or the
     * cast fails.
     */
    @Override
    public Iterable getNeighbors(Object node) {
        ClassifierDescriptor descriptor = (ClassDescriptor) node;
        int scopeMarker = LazyJavaStaticClassScope.o;
        Collection<KotlinType> neighbors = descriptor.getTypeConstructor().getSupertypes();
        Iterable<KotlinType> in = (Iterable<KotlinType>) neighbors;
        // The supertypes pass through a LayoutChildrenSource and ClassPredicates.DEFAULT, then get
        // wrapped in an ArrayFlowSource for iteration. The DFS receives what this chain yields,
        // not the raw supertype list.
        ItemSequence classifiers = SequenceOps.transform(new LayoutChildrenSource(in, 1), ClassPredicates.DEFAULT);
        return new ArrayFlowSource(classifiers, 2);
    }

    /**
     * Registers 200 type and adapter pairs on the registry, one call each, all singleton INSTANCE
     * objects. RegisteredType152 is paired with ThrowingSetAdapter and not a numbered adapter.
     */
    public void registerAdapters(TypeRegistry registry) {
        registry.register(ComponentBundle.class, Adapter1.INSTANCE);
        registry.register(RegisteredType2.class, Adapter2.INSTANCE);
        registry.register(DelayUtilsKt.class, Adapter3.INSTANCE);
        registry.register(RegisteredType4.class, Adapter4.INSTANCE);
        registry.register(RegisteredType5.class, Adapter5.INSTANCE);
        registry.register(RegisteredType6.class, Adapter6.INSTANCE);
        registry.register(RegisteredType7.class, Adapter7.INSTANCE);
        registry.register(RegisteredType8.class, Adapter8.INSTANCE);
        registry.register(FlagSnapshot.class, Adapter9.INSTANCE);
        registry.register(RegisteredType10.class, Adapter10.INSTANCE);
        registry.register(RegisteredType11.class, Adapter11.INSTANCE);
        registry.register(RegisteredType12.class, Adapter12.INSTANCE);
        registry.register(FloatAccessor.class, Adapter13.INSTANCE);
        registry.register(RegisteredType14.class, Adapter14.INSTANCE);
        registry.register(RegisteredType15.class, Adapter15.INSTANCE);
        registry.register(RegisteredType16.class, Adapter16.INSTANCE);
        registry.register(StateCollector.class, Adapter17.INSTANCE);
        registry.register(TransferBundle.class, Adapter18.INSTANCE);
        registry.register(RegisteredType19.class, Adapter19.INSTANCE);
        registry.register(RegisteredType20.class, Adapter20.INSTANCE);
        registry.register(RegisteredType21.class, Adapter21.INSTANCE);
        registry.register(RegisteredType22.class, Adapter22.INSTANCE);
        registry.register(RegisteredType23.class, Adapter23.INSTANCE);
        registry.register(RegisteredType24.class, Adapter24.INSTANCE);
        registry.register(NavHelper.class, Adapter25.INSTANCE);
        registry.register(ViewHost.class, Adapter26.INSTANCE);
        registry.register(RegisteredType27.class, Adapter27.INSTANCE);
        registry.register(RegisteredType28.class, Adapter28.INSTANCE);
        registry.register(RegisteredType29.class, Adapter29.INSTANCE);
        registry.register(EnrollmentComposables.class, Adapter30.INSTANCE);
        registry.register(RegisteredType31.class, Adapter31.INSTANCE);
        registry.register(RegisteredType32.class, Adapter32.INSTANCE);
        registry.register(RegisteredType33.class, Adapter33.INSTANCE);
        registry.register(RegisteredType34.class, Adapter34.INSTANCE);
        registry.register(Http2Padding.class, Adapter35.INSTANCE);
        registry.register(RegisteredType36.class, Adapter36.INSTANCE);
        registry.register(RegisteredType37.class, Adapter37.INSTANCE);
        registry.register(RegisteredType38.class, Adapter38.INSTANCE);
        registry.register(RegisteredType39.class, Adapter39.INSTANCE);
        registry.register(BitmapSizing.class, Adapter40.INSTANCE);
        registry.register(RegisteredType41.class, Adapter41.INSTANCE);
        registry.register(RegisteredType42.class, Adapter42.INSTANCE);
        registry.register(RegisteredType43.class, Adapter43.INSTANCE);
        registry.register(RegisteredType44.class, Adapter44.INSTANCE);
        registry.register(RegisteredType45.class, Adapter45.INSTANCE);
        registry.register(RegisteredType46.class, Adapter46.INSTANCE);
        registry.register(RegisteredType47.class, Adapter47.INSTANCE);
        registry.register(RegisteredType48.class, Adapter48.INSTANCE);
        registry.register(RegisteredType49.class, Adapter49.INSTANCE);
        registry.register(RegisteredType50.class, Adapter50.INSTANCE);
        registry.register(RegisteredType51.class, Adapter51.INSTANCE);
        registry.register(RegisteredType52.class, Adapter52.INSTANCE);
        registry.register(KeyUtils.class, Adapter53.INSTANCE);
        registry.register(RegisteredType54.class, Adapter54.INSTANCE);
        registry.register(RegisteredType55.class, Adapter55.INSTANCE);
        registry.register(RegisteredType56.class, Adapter56.INSTANCE);
        registry.register(RequestBodies.class, Adapter57.INSTANCE);
        registry.register(ThemeResolver.class, Adapter58.INSTANCE);
        registry.register(PermissionScreenKt.class, Adapter59.INSTANCE);
        registry.register(RegisteredType60.class, Adapter60.INSTANCE);
        registry.register(RegisteredType61.class, Adapter61.INSTANCE);
        registry.register(RegisteredType62.class, Adapter62.INSTANCE);
        registry.register(RenderUtils.class, Adapter63.INSTANCE);
        registry.register(RegisteredType64.class, Adapter64.INSTANCE);
        registry.register(RegisteredType65.class, Adapter65.INSTANCE);
        registry.register(RegisteredType66.class, Adapter66.INSTANCE);
        registry.register(RegisteredType67.class, Adapter67.INSTANCE);
        registry.register(AnimatedProgress.class, Adapter68.INSTANCE);
        registry.register(RegisteredType69.class, Adapter69.INSTANCE);
        registry.register(RegisteredType70.class, Adapter70.INSTANCE);
        registry.register(Combinatorics.class, Adapter71.INSTANCE);
        registry.register(RegisteredType72.class, Adapter72.INSTANCE);
        registry.register(RegisteredType73.class, Adapter73.INSTANCE);
        registry.register(MiscUtils.class, Adapter74.INSTANCE);
        registry.register(RegisteredType75.class, Adapter75.INSTANCE);
        registry.register(FilterCriteria.class, Adapter76.INSTANCE);
        registry.register(RegisteredType77.class, Adapter77.INSTANCE);
        registry.register(RegisteredType78.class, Adapter78.INSTANCE);
        registry.register(RegisteredType79.class, Adapter79.INSTANCE);
        registry.register(RegisteredType80.class, Adapter80.INSTANCE);
        registry.register(RegisteredType81.class, Adapter81.INSTANCE);
        registry.register(RegisteredType82.class, Adapter82.INSTANCE);
        registry.register(RenderBoundsUtils.class, Adapter83.INSTANCE);
        registry.register(RegisteredType84.class, Adapter84.INSTANCE);
        registry.register(CredentialRedactor.class, Adapter85.INSTANCE);
        registry.register(SizeConstraints2.class, Adapter86.INSTANCE);
        registry.register(RegisteredType87.class, Adapter87.INSTANCE);
        registry.register(AnimatedContentHost.class, Adapter88.INSTANCE);
        registry.register(RegisteredType89.class, Adapter89.INSTANCE);
        registry.register(RegisteredType90.class, Adapter90.INSTANCE);
        registry.register(RegisteredType91.class, Adapter91.INSTANCE);
        registry.register(LazyLayoutContent.class, Adapter92.INSTANCE);
        registry.register(RegisteredType93.class, Adapter93.INSTANCE);
        registry.register(RegisteredType94.class, Adapter94.INSTANCE);
        registry.register(RegisteredType95.class, Adapter95.INSTANCE);
        registry.register(ColorUtils2.class, Adapter96.INSTANCE);
        registry.register(RegisteredType97.class, Adapter97.INSTANCE);
        registry.register(ComposeUiUtils.class, Adapter98.INSTANCE);
        registry.register(RegisteredType99.class, Adapter99.INSTANCE);
        registry.register(RegisteredType100.class, Adapter100.INSTANCE);
        registry.register(RegisteredType101.class, Adapter101.INSTANCE);
        registry.register(RegisteredType102.class, Adapter102.INSTANCE);
        registry.register(RegisteredType103.class, Adapter103.INSTANCE);
        registry.register(ComposeUtilsKt.class, Adapter104.INSTANCE);
        registry.register(RegisteredType105.class, Adapter105.INSTANCE);
        registry.register(RegisteredType106.class, Adapter106.INSTANCE);
        registry.register(RegisteredType107.class, Adapter107.INSTANCE);
        registry.register(RegisteredType108.class, Adapter108.INSTANCE);
        registry.register(RegisteredType109.class, Adapter109.INSTANCE);
        registry.register(RegisteredType110.class, Adapter110.INSTANCE);
        registry.register(RegisteredType111.class, Adapter111.INSTANCE);
        registry.register(RegisteredType112.class, Adapter112.INSTANCE);
        registry.register(RegisteredType113.class, Adapter113.INSTANCE);
        registry.register(FileTreeUtils.class, Adapter114.INSTANCE);
        registry.register(RegisteredType115.class, Adapter115.INSTANCE);
        registry.register(RegisteredType116.class, Adapter116.INSTANCE);
        registry.register(RegisteredType117.class, Adapter117.INSTANCE);
        registry.register(RegisteredType118.class, Adapter118.INSTANCE);
        registry.register(FlowBuilderKt.class, Adapter119.INSTANCE);
        registry.register(RegisteredType120.class, Adapter120.INSTANCE);
        registry.register(RegisteredType121.class, Adapter121.INSTANCE);
        registry.register(RegisteredType122.class, Adapter122.INSTANCE);
        registry.register(RegisteredType123.class, Adapter123.INSTANCE);
        registry.register(RegisteredType124.class, Adapter124.INSTANCE);
        registry.register(RegisteredType125.class, Adapter125.INSTANCE);
        registry.register(IntDivision.class, Adapter126.INSTANCE);
        registry.register(RegisteredType127.class, Adapter127.INSTANCE);
        registry.register(RegisteredType128.class, Adapter128.INSTANCE);
        registry.register(RegisteredType129.class, Adapter129.INSTANCE);
        registry.register(RegisteredType130.class, Adapter130.INSTANCE);
        registry.register(RegisteredType131.class, Adapter131.INSTANCE);
        registry.register(RegisteredType132.class, Adapter132.INSTANCE);
        registry.register(RegisteredType133.class, Adapter133.INSTANCE);
        registry.register(StreamReader.class, Adapter134.INSTANCE);
        registry.register(RegisteredType135.class, Adapter135.INSTANCE);
        registry.register(GeometryUtils2.class, Adapter136.INSTANCE);
        registry.register(RegisteredType137.class, Adapter137.INSTANCE);
        registry.register(ToggleState.class, Adapter138.INSTANCE);
        registry.register(RegisteredType139.class, Adapter139.INSTANCE);
        registry.register(RegisteredType140.class, Adapter140.INSTANCE);
        registry.register(RegisteredType141.class, Adapter141.INSTANCE);
        registry.register(PushBarKt.class, Adapter142.INSTANCE);
        registry.register(RegisteredType143.class, Adapter143.INSTANCE);
        registry.register(RegisteredType144.class, Adapter144.INSTANCE);
        registry.register(SignInResult.class, Adapter145.INSTANCE);
        registry.register(RegisteredType146.class, Adapter146.INSTANCE);
        registry.register(RegisteredType147.class, Adapter147.INSTANCE);
        registry.register(RegisteredType148.class, Adapter148.INSTANCE);
        registry.register(RegisteredType149.class, Adapter149.INSTANCE);
        registry.register(RegisteredType150.class, Adapter150.INSTANCE);
        registry.register(ProvidesNullCheck.class, Adapter151.INSTANCE);
        registry.register(RegisteredType152.class, ThrowingSetAdapter.INSTANCE);
        registry.register(RegisteredType153.class, Adapter153.INSTANCE);
        registry.register(RegisteredType154.class, Adapter154.INSTANCE);
        registry.register(RegisteredType155.class, Adapter155.INSTANCE);
        registry.register(ExecutorWrapper.class, Adapter156.INSTANCE);
        registry.register(RegisteredType157.class, Adapter157.INSTANCE);
        registry.register(RegisteredType158.class, Adapter158.INSTANCE);
        registry.register(RegisteredType159.class, Adapter159.INSTANCE);
        registry.register(RegisteredType160.class, Adapter160.INSTANCE);
        registry.register(RegisteredType161.class, Adapter161.INSTANCE);
        registry.register(RegisteredType162.class, Adapter162.INSTANCE);
        registry.register(RegisteredType163.class, Adapter163.INSTANCE);
        registry.register(RegisteredType164.class, Adapter164.INSTANCE);
        registry.register(RegisteredType165.class, Adapter165.INSTANCE);
        registry.register(RegisteredType166.class, Adapter166.INSTANCE);
        registry.register(RegisteredType167.class, Adapter167.INSTANCE);
        registry.register(RegisteredType168.class, Adapter168.INSTANCE);
        registry.register(RegisteredType169.class, Adapter169.INSTANCE);
        registry.register(RegisteredType170.class, Adapter170.INSTANCE);
        registry.register(RegisteredType171.class, Adapter171.INSTANCE);
        registry.register(RegisteredType172.class, Adapter172.INSTANCE);
        registry.register(RegisteredType173.class, Adapter173.INSTANCE);
        registry.register(RegisteredType174.class, Adapter174.INSTANCE);
        registry.register(RegisteredType175.class, Adapter175.INSTANCE);
        registry.register(RegisteredType176.class, Adapter176.INSTANCE);
        registry.register(RegisteredType177.class, Adapter177.INSTANCE);
        registry.register(RegisteredType178.class, Adapter178.INSTANCE);
        registry.register(RegisteredType179.class, Adapter179.INSTANCE);
        registry.register(RegisteredType180.class, Adapter180.INSTANCE);
        registry.register(RegisteredType181.class, Adapter181.INSTANCE);
        registry.register(RegisteredType182.class, Adapter182.INSTANCE);
        registry.register(RegisteredType183.class, Adapter183.INSTANCE);
        registry.register(DrawableBitmaps.class, Adapter184.INSTANCE);
        registry.register(RegisteredType185.class, Adapter185.INSTANCE);
        registry.register(RegisteredType186.class, Adapter186.INSTANCE);
        registry.register(IoUtils.class, Adapter187.INSTANCE);
        registry.register(RegisteredType188.class, Adapter188.INSTANCE);
        registry.register(RegisteredType189.class, Adapter189.INSTANCE);
        registry.register(RegisteredType190.class, Adapter190.INSTANCE);
        registry.register(RegisteredType191.class, Adapter191.INSTANCE);
        registry.register(RegisteredType192.class, Adapter192.INSTANCE);
        registry.register(RegisteredType193.class, Adapter193.INSTANCE);
        registry.register(RegisteredType194.class, Adapter194.INSTANCE);
        registry.register(RegisteredType195.class, Adapter195.INSTANCE);
        registry.register(RegisteredType196.class, Adapter196.INSTANCE);
        registry.register(RegisteredType197.class, Adapter197.INSTANCE);
        registry.register(RegisteredType198.class, Adapter198.INSTANCE);
        registry.register(RegisteredType199.class, Adapter199.INSTANCE);
        registry.register(CoroutineUtils2.class, Adapter200.INSTANCE);
    }

    /**
     * At the call site T is inferred as RuntimeException, and the cast is erased at run time. The
     * original Throwable, checked or not, is thrown unwrapped. The method never returns, so
     * callers write throw rethrowUnchecked(e) only to satisfy the compiler.
     */
    private static <T extends Throwable> RuntimeException rethrowUnchecked(Throwable throwable) throws T {
        throw (T) throwable;
    }

    /**
     * Goes through getApplicationContext so any Context, such as an Activity, reaches the same
     * application object. The cast fails if that object is not the app's own Application subclass.
     */
    public AppComponentHolder getAppComponent(Context context) {
        Context safeContext = context.getApplicationContext();
        DuoMobileApplication mobileApplication = (DuoMobileApplication) safeContext;
        return mobileApplication.getComponent();
    }

    /**
     * Looks up the Executor registered under the ExecutorOwner and Executor pair and returns it
     * wrapped by ExecutorWrapper.
     */
    @Override
    public Object resolve(EventSink2 container) {
        Object executor = container.resolveKey(new ClassPair(ExecutorOwner.class, Executor.class));
        return ExecutorWrapper.wrap((Executor) executor);
    }

    /**
     * Returns the AndroidKeyStore instance without loading it. Callers must call load, as
     * loadRsaKeyPair does with null, before reading entries.
     */
    public KeyStore getKeyStore() throws KeyStoreException {
        KeyStore keyStore = KeyStore.getInstance("AndroidKeyStore");
        return keyStore;
    }
}
