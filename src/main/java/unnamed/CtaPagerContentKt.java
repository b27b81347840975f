/*
 * Composable content for a pager call-to-action plus two unsigned-long helpers. ctaPagerContent
 * keeps a remembered ValueState, resolves a plain string and a count-based plural, and launches a
 * remembered CtaPagerEffect keyed on the state value and count. When nothing tracked has changed
 * it skips the group, and on exit it registers a RestartLambda so it can be called again with the
 * same arguments. The helpers treat a long's 64 bits as unsigned when converting to double or
 * text.
 */
package unnamed;

import com.welsarix.duomobile.R;

public abstract class CtaPagerContentKt {
    public static final void ctaPagerContent(int count, UnaryFunction callback, ComposeContext composer, int changedFlags) {
        composer.startRestartGroup(-1601666889);
        // Compose change flags for the count and callback parameters.
        int dirty = ((changedFlags & 6) == 0 ? (composer.changed(count) ? 4 : 2) | changedFlags : changedFlags) | 0x30;
        if ((changedFlags & 0x180) == 0) {
            dirty |= composer.changedInstance(callback) ? 256 : 128;
        }
        boolean flag = true;
        // 146 is the pattern where count reported 2 and callback 128, so neither changed and bit 0
        // is clear; only then is the body skipped.
        if (composer.shouldExecute(dirty & 1, (dirty & 0x93) != 146)) {
            Object[] inputs = new Object[0];
            int invalid = (dirty & 0x70) == 32 ? 1 : 0;
            Object cached = composer.rememberedValue();
            EmptyMarker empty = ComposeDefaults.EMPTY;
            // The initializer is created only when the slot still holds the EMPTY marker or the
            // invalid flag is set; otherwise the remembered one is reused.
            if (invalid != 0 || cached == empty) {
                cached = new InitializerLambda(8);
                composer.updateRememberedValue(cached);
            }
            ValueState state = (ValueState) SaveableState.remember(inputs, (NullaryFunction) cached, composer, 0);
            String newContentText = StringResources.string(R.string.cta_pager_new_content, composer);
            // count serves both as the plural quantity and as the single format argument, so with
            // count 3 the form chosen for 3 is filled with 3.
            String resolvedText = StringResources.plurals(R.plurals.cta_pager_resolved_content, count, new Object[]{count}, composer);
            Integer stateValue = state.getValue();
            Integer countValue = count;
            // The effect is rebuilt when count's flag is 4, the state object differs, the callback
            // flag is 256, or either string differs; flag is always true, so the middle term is
            // just the callback check.
            boolean changed = (dirty & 0xe) == 4 | composer.changed(state) | ((dirty & 0x380) != 256 ? false : flag) | composer.changed(newContentText) | composer.changed(resolvedText);
            Object effect = composer.rememberedValue();
            if (changed || effect == empty) {
                CtaPagerEffect block = new CtaPagerEffect(count, state, callback, newContentText, resolvedText, null);
                composer.updateRememberedValue(block);
                effect = block;
            }
            Effects.launch(stateValue, countValue, (BinaryFunction) effect, composer);
        } else {
            composer.skipToGroupEnd();
        }
        RestartScope scope = composer.endRestartGroup();
        if (scope != null) {
            // The restart lambda captures the original count, flags and callback so the same call
            // can be repeated.
            scope.updater = new RestartLambda(count, changedFlags, callback);
        }
    }

    // Reads the value as an unsigned 64-bit integer.
    public static final double unsignedToDouble(long value) {
        // Top 53 bits are scaled by 2048 and the low 11 bits are added, so a set sign bit counts
        // as 2^63; -1 gives 2^64 - 1, which rounds to 1.8446744073709552E19.
        return (value >>> 11) * 2048.0 + (value & 0x7ffL);
    }

    // Formats the value as an unsigned 64-bit integer in the given radix.
    public static final String unsignedToString(int radix, long value) {
        // Non-negative values read the same signed and unsigned, so Long.toString handles them
        // directly.
        if (value >= 0L) {
            Radix.check(radix);
            String text = Long.toString(value, radix);
            return text;
        }
        long divisor = radix;
        // Halving with an unsigned shift keeps the division in signed range; doubling back gives a
        // quotient at most one short of the true one.
        long quotient = (value >>> 1) / divisor << 1;
        long remainder = value - quotient * divisor;
        // Corrects that shortfall: for radix 10 and -1 (2^64 - 1) the quotient is
        // 1844674407370955160 with remainder 15, which becomes 5 with quotient
        // 1844674407370955161.
        if (remainder >= divisor) {
            remainder -= divisor;
            quotient += 1L;
        }
        Radix.check(radix);
        String head = Long.toString(quotient, radix);
        Radix.check(radix);
        String tail = Long.toString(remainder, radix);
        // The remainder is always below the radix, so it is exactly one trailing digit; the
        // example joins to 18446744073709551615.
        return head.concat(tail);
    }
}
