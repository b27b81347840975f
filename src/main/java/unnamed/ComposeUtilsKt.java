/*
 * Two composable helpers that draw a box through a remembered ColorBoxDrawer, plus a byte-to-text
 * escaper. colorBox and defaultColorBox follow one pattern: fold per-argument change bits into a
 * dirty mask, skip when nothing changed and the composer allows skipping, otherwise resolve
 * defaults, reuse or rebuild the draw callback, and draw. Each registers a restart callback that
 * carries its arguments so the composer can run it again. escapeBytes is independent and turns a
 * ByteSource into printable text with backslash escapes.
 */
package unnamed;

public abstract class ComposeUtilsKt {
    /**
     * Bit 1 of defaultsChanged asks for the default modifier and bit 2 for the default scale;
     * changed holds the caller's change bits, which are merged with what the composer reports.
     */
    public static final void colorBox(Modifier2 modifier, float scaleFactor, long color, ComposerHandle composer, int changed, int defaultsChanged) {
        int changeCheck;
        composer.startRestartGroup(75144485);
        // Each argument gets its own bit field: for the modifier, 6 when the default is used, 4
        // when the composer reports a change, 2 when it does not.
        if ((defaultsChanged & 1) != 0) {
            changeCheck = changed | 6;
        } else {
            changeCheck = changed | (composer.changedObject(modifier) ? 4 : 2);
        }
        // The scale uses the next field, 48, 32 or 16 by the same rule; the color has no default
        // and takes 256 or 128.
        if ((defaultsChanged & 2) != 0) {
            changeCheck |= 48;
        } else {
            changeCheck |= composer.changedFloat(scaleFactor) ? 32 : 16;
        }
        int dirty = changeCheck | (composer.changedLong(color) ? 256 : 128);
        // 147 masks the low bit plus the unchanged bits of all three fields, and 146 means all
        // three read unchanged with the low bit clear, e.g. 2|16|128 = 146; only then may the body
        // be skipped, and only if the composer is skipping.
        if ((dirty & 147) != 146 || !composer.isSkipping()) {
            composer.startDefaults();
            // With bit 1 of changed set and valid defaults, the defaults section is skipped, so
            // the passed arguments stay as they are.
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // Defaults are applied only here; the restart callback later receives these
                // replaced values together with the same flags.
                if ((defaultsChanged & 1) != 0) {
                    modifier = EmptyModifier.INSTANCE;
                }
                if ((defaultsChanged & 2) != 0) {
                    scaleFactor = 1.0f;
                }
            }
            composer.endDefaults();
            final Modifier2 then = androidx.compose.foundation.layout.b.e(androidx.compose.foundation.layout.b.d(modifier, 1.0f), scaleFactor);
            // Rebuild the draw callback when the scale or the color changed
            int invalid = ((dirty & 112) == 32 ? 1 : 0)
                    | ((((dirty & 896) ^ 384) > 256 && composer.changedLong(color)) || (dirty & 384) == 256 ? 1 : 0);
            // The scale counts as changed when its field reads 32; the color counts as changed
            // when its field reads 256, or when its bits are uncertain and the composer reports a
            // new value.
            Object onDraw = composer.rememberedValue();
            // A callback is built on first composition, while the slot still holds
            // ImageConstants.DEFAULT_CONFIG, or after a change; otherwise the remembered one is
            // reused.
            if (invalid != 0 || onDraw == ImageConstants.DEFAULT_CONFIG) {
                onDraw = new ColorBoxDrawer(scaleFactor, 0, color);
                composer.updateRememberedValue(onDraw);
            }
            DrawingSurface.draw(0, composer, (OneArgFunction) onDraw, then);
        } else {
            composer.skipToGroupEnd();
        }
        // endRestartGroup returns null when no restart is needed; otherwise the stored callback
        // lets the composer call colorBox again with the same inputs.
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new ColorBoxRestart(modifier, scaleFactor, color, changed, defaultsChanged);
        }
    }

    /**
     * Same flow as colorBox, but the modifier field is fixed at 6 and only scale and color are
     * tracked; the drawer is built with 1 instead of 0, and the box goes through different layout
     * wrappers.
     */
    public static final void defaultColorBox(Modifier2 modifier, float scaleFactor, long color, ComposerHandle composer, int changed) {
        composer.startRestartGroup(-1534852205);
        int dirty = changed | 6 | (composer.changedFloat(scaleFactor) ? 32 : 16) | (composer.changedLong(color) ? 256 : 128);
        if ((dirty & 147) != 146 || !composer.isSkipping()) {
            composer.startDefaults();
            if ((changed & 1) != 0 && !composer.isDefaultsInvalid()) {
                composer.skipToGroupEnd();
            } else {
                // The passed modifier is kept only when the defaults section is skipped above.
                modifier = EmptyModifier.INSTANCE;
            }
            composer.endDefaults();
            final Modifier2 then = androidx.compose.foundation.layout.b.n(androidx.compose.foundation.layout.b.c(modifier, 1.0f), scaleFactor);
            // Rebuild the draw callback when the scale or the color changed
            int scaleChanged = (dirty & 112) == 32 ? 1 : 0;
            int invalid = ((((dirty & 896) ^ 384) > 256 && composer.changedLong(color)) || (dirty & 384) == 256 ? 1 : 0) | scaleChanged;
            Object onDraw = composer.rememberedValue();
            if (invalid != 0 || onDraw == ImageConstants.DEFAULT_CONFIG) {
                onDraw = new ColorBoxDrawer(scaleFactor, 1, color);
                composer.updateRememberedValue(onDraw);
            }
            DrawingSurface.draw(0, composer, (OneArgFunction) onDraw, then);
        } else {
            composer.skipToGroupEnd();
        }
        DispatchState scope = composer.endRestartGroup();
        if (scope != null) {
            scope.callback = new DefaultColorBoxRestart(modifier, scaleFactor, color, changed);
        }
    }

    /**
     * Builds an escaped copy: double quote, apostrophe and backslash get a backslash, control
     * codes 7 to 13 get their letter escapes, other bytes outside 32 to 126 become three octal
     * digits, and the rest are copied as characters. An empty source gives an empty string.
     */
    public static String escapeBytes(ByteSource bytes) {
        StringBuilder sb = new StringBuilder(bytes.size());
        for (int i = 0; i < bytes.size(); i++) {
            int b = bytes.byteAt(i);
            if (b == 34) {
                sb.append("\\\"");
            } else if (b != 39) {
                if (b != 92) {
                    switch (b) {
                        case 7:
                            sb.append("\\a");
                            break;
                        case 8:
                            sb.append("\\b");
                            break;
                        case 9:
                            sb.append("\\t");
                            break;
                        case 10:
                            sb.append("\\n");
                            break;
                        case 11:
                            sb.append("\\v");
                            break;
                        case 12:
                            sb.append("\\f");
                            break;
                        case 13:
                            sb.append("\\r");
                            break;
                        default:
                            // Octal example: byte 127 gives 127>>>6 = 1, (127>>>3)&7 = 7 and 127&7
                            // = 7, so the output is a backslash followed by 177; the &3 on the top
                            // digit keeps even a negative byte value within three digits.
                            if (b < 32 || b > 126) {
                                // Octal escape for non-printable bytes
                                sb.append('\\');
                                sb.append((char) (((b >>> 6) & 3) + 48));
                                sb.append((char) (((b >>> 3) & 7) + 48));
                                sb.append((char) ((b & 7) + 48));
                                break;
                            } else {
                                sb.append((char) b);
                                continue;
                            }
                    }
                } else {
                    sb.append("\\\\");
                }
            } else {
                sb.append("\\'");
            }
        }
        return sb.toString();
    }
}
