/*
 * Compose function that animates a progress value and draws it with a label. It chooses the label,
 * animates the value with ProgressSpecs.spec and passes a drawing lambda to
 * StringResources.bindEffect with a remembered action. It then registers a restart block holding
 * the same arguments.
 */
package unnamed;

public abstract class AnimatedProgress {
    public static final void drawProgress(Modifier2 modifier2, float progress, String str, String defaultLabel, ProgressStyle style, lh1 composer, int i3) {
        str.getClass();
        composer.X(214463177);
        // Builds the change mask from i3 plus 32 or 16 from the progress check, 256 or 128 from
        // the str check, 16384 or 8192 from the style check, and a fixed 0x400.
        int dirty = i3 | (composer.c(progress) ? 32 : 16) | (composer.f(str) ? 256 : 128) | 0x400
                | (composer.h(style) ? 16384 : 8192);
        String label;
        // The composer decides here from bit 0 and from whether the bits under 0x2493 equal 9362;
        // when it declines, the else branch keeps the default label and draws nothing.
        if (composer.N(dirty & 1, (dirty & 0x2493) != 9362)) {
            composer.S();
            int flags;
            // The default label replaces str only when bit 0 of i3 is set and the composer's x
            // check fails.
            if ((i3 & 1) != 0 && !composer.x()) {
                composer.Q();
                // Bits 0x1c00 are cleared from the mask in both branches.
                flags = dirty & ~0x1c00;
                label = defaultLabel;
            } else {
                flags = dirty & ~0x1c00;
                label = str;
            }
            composer.q();
            // The animation flags take the mask shifted right by 3, keep bits 0xe and add 0xc00.
            float animatedProgress = ((Number) FloatStateAnimations.animate(progress, ProgressSpecs.spec, "progress animator",
                    composer, flags >> 3 & 0xe | 0xc00).getValue()).floatValue();
            Object remembered = composer.K();
            // A new lk2 is built and passed to g0 only when the composer returns the
            // ImageConstants.DEFAULT_CONFIG sentinel; otherwise the stored object is reused.
            if (remembered == ImageConstants.DEFAULT_CONFIG) {
                remembered = new lk2(19);
                composer.g0(remembered);
            }
            StringResources.bindEffect((Action) remembered, null, ComposableLambda2.rememberComposableLambda(-1884242016,
                    new CanvasAnimateProgress(modifier2, style, animatedProgress, label, str), composer), composer, 390, 2);
        } else {
            composer.Q();
            label = defaultLabel;
        }
        RestartScope recomposeScope = composer.r();
        // The restart block captures the original arguments and the label chosen above.
        if (recomposeScope != null) {
            recomposeScope.updateBlock = new CanvasAnimateProgress(modifier2, progress, str, label, style, i3);
        }
    }

    public static final om defaultSpec = new om(8);
}
