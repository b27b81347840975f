/*
 * Adds Unicode direction marks and embeddings around a string for a left-to-right or right-to-left
 * context. getEntryDirection scans forward and getExitDirection scans backward through a
 * DirectionalityScanner, tracking embedding depth. Each returns -1 for left-to-right, 1 for
 * right-to-left, or 0 when undecided. wrapWithDirection combines a whole-string heuristic with
 * both results to pick a leading mark, an optional embedding and a trailing mark. LTR and RTL
 * serve the two contexts.
 */
package unnamed;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final String LRM;
    public static final String RLM;
    public static final BidiFormatter LTR;
    public static final BidiFormatter RTL;
    public final boolean isRtl;

    static {
        DirectionHeuristic defaultHeuristic = DirectionHeuristics.DEFAULT;
        LRM = Character.toString('\u200e');
        RLM = Character.toString('\u200f');
        LTR = new BidiFormatter(false);
        RTL = new BidiFormatter(true);
    }

    public BidiFormatter(boolean z) {
        DirectionHeuristic ltrHeuristic = DirectionHeuristics.LTR;
        this.isRtl = z;
    }

    /**
     * Returns the direction of the first strong character, seen through embeddings: a strong
     * character at depth 0 answers at once, and otherwise the embedding it sits in decides.
     * Example: RLE, 'a', 'b', PDF: RLE sets level 1 and embeddingDirection 1, then 'a' ends the
     * loop with firstLevel 1, so the result is 1.
     */
    public static int getEntryDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.position = 0;
        int firstLevel = 0;
        int embeddingDirection = 0;
        int level = 0;
        while (true) {
            int c = scanner.position;
            if (c >= scanner.length || firstLevel != 0) {
                break;
            }
            CharSequence charSequence2 = scanner.text;
            char charAt = charSequence2.charAt(c);
            scanner.lastChar = charAt;
            byte directionality;
            // A high surrogate is read as a whole code point, and the position advances by its
            // char count, so a supplementary character gets one directionality.
            if (Character.isHighSurrogate(charAt)) {
                int codePoint = Character.codePointAt(charSequence2, scanner.position);
                scanner.position += Character.charCount(codePoint);
                directionality = Character.getDirectionality(codePoint);
            } else {
                scanner.position++;
                char c2 = scanner.lastChar;
                // Characters below U+0700 use the precomputed table instead of calling
                // Character.getDirectionality.
                if (c2 < '\u0700') {
                    directionality = DirectionalityScanner.directionalityCache[c2];
                } else {
                    directionality = Character.getDirectionality(c2);
                }
            }
            // The codes are Character.DIRECTIONALITY_* values: 0 is L, 1 is R, 2 is AL, 9 is
            // boundary neutral (skipped), 14 and 15 are LRE/LRO, 16 and 17 are RLE/RLO, and 18 is
            // PDF.
            if (directionality != 0) {
                if (directionality != 1 && directionality != 2) {
                    if (directionality == 9) {
                        continue;
                    }
                    switch (directionality) {
                        case 14:
                        case 15:
                            level++;
                            embeddingDirection = -1;
                            continue;
                        case 16:
                        case 17:
                            level++;
                            embeddingDirection = 1;
                            continue;
                        case 18:
                            level--;
                            embeddingDirection = 0;
                            continue;
                        default:
                            break;
                    }
                } else if (level == 0) {
                    return 1;
                }
            } else if (level == 0) {
                return -1;
            }
            // Any other character records the current depth; at depth 0 this leaves firstLevel at
            // 0 and the scan goes on, while inside an embedding it ends the loop.
            firstLevel = level;
        }
        // firstLevel is still 0 for empty or all-neutral text, giving 0. Otherwise
        // embeddingDirection is nonzero unless a PDF was the last embedding code, and in that case
        // it is returned directly.
        if (firstLevel != 0) {
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Walk back to find the embedding that opened the first strong character
            while (scanner.position > 0) {
                // Walking back, each PDF raises the level and each opener lowers it, until an
                // opener at firstLevel gives its direction.
                switch (scanner.previousDirectionality()) {
                    case 14:
                    case 15:
                        if (firstLevel == level) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstLevel == level) {
                            return 1;
                        }
                        break;
                    case 18:
                        level++;
                        continue;
                    default:
                        continue;
                }
                level--;
            }
        }
        return 0;
    }

    /**
     * Returns the direction of the last strong character, seen through embeddings. Walking
     * backward, a PDF raises the level and an opener lowers it. Restarting the outer loop sets
     * lastNonEmptyLevel to the depth of the first non-neutral character met. Example: 'a', RLE, an
     * R character, PDF: PDF gives level 1, the R character sets lastNonEmptyLevel to 1, then RLE
     * matches, so the result is 1.
     */
    public static int getExitDirection(CharSequence charSequence) {
        DirectionalityScanner scanner = new DirectionalityScanner(charSequence);
        scanner.position = scanner.length;
        int level = 0;
        scan:
        while (true) {
            int lastNonEmptyLevel = level;
            while (scanner.position > 0) {
                byte dirType = scanner.previousDirectionality();
                if (dirType != 0) {
                    if (dirType != 1 && dirType != 2) {
                        if (dirType != 9) {
                            switch (dirType) {
                                case 14:
                                case 15:
                                    if (lastNonEmptyLevel == level) {
                                        return -1;
                                    }
                                    break;
                                case 16:
                                case 17:
                                    if (lastNonEmptyLevel == level) {
                                        return 1;
                                    }
                                    break;
                                case 18:
                                    level++;
                                    continue;
                                default:
                                    if (lastNonEmptyLevel == 0) {
                                        continue scan;
                                    }
                                    continue;
                            }
                            level--;
                        }
                        continue;
                    }
                    if (level != 0) {
                        if (lastNonEmptyLevel == 0) {
                            continue scan;
                        }
                        continue;
                    }
                    return 1;
                }
                if (level == 0) {
                    return -1;
                }
                if (lastNonEmptyLevel == 0) {
                    continue scan;
                }
            }
            return 0;
        }
    }

    /**
     * Returns null for null input; otherwise builds mark, text and mark into a new builder, with
     * the text embedded when its direction differs from isRtl.
     */
    public final SpannableStringBuilder wrapWithDirection(CharSequence str) {
        DirectionHeuristic entryDirection;
        DirectionHeuristic directionHeuristic = DirectionHeuristics.DEFAULT;
        if (str == null) {
            return null;
        }
        // h is the whole-string direction from the DEFAULT heuristic; h2 below re-checks the text
        // with the heuristic that matches h.
        boolean h = directionHeuristic.isRtl(str.length(), str);
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        if (h) {
            entryDirection = DirectionHeuristics.RTL;
        } else {
            entryDirection = DirectionHeuristics.LTR;
        }
        boolean h2 = entryDirection.isRtl(str.length(), str);
        String str2 = BidiFormatter.RLM;
        String str3 = BidiFormatter.LRM;
        boolean a = this.isRtl;
        // Leading mark: LRM in a left-to-right context when the text is or starts right-to-left;
        // RLM in a right-to-left context when the text is not right-to-left or starts
        // left-to-right; otherwise empty.
        if (!a && (h2 || getEntryDirection(str) == 1)) {
            str2 = str3;
        } else if (!a || (h2 && getEntryDirection(str) != -1)) {
            str2 = "";
        }
        spannableStringBuilder.append(str2);
        if (h != a) {
            // Embed the text in RLE/LRE ... PDF when its direction differs from the context
            spannableStringBuilder.append(h ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(str);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(str);
        }
        if (h) {
            entryDirection = DirectionHeuristics.RTL;
        } else {
            entryDirection = DirectionHeuristics.LTR;
        }
        boolean h3 = entryDirection.isRtl(str.length(), str);
        String str4 = BidiFormatter.RLM;
        // The trailing mark follows the same rule but uses the exit direction, so text that ends
        // against the context is closed off.
        if (!a && (h3 || getExitDirection(str) == 1)) {
            str4 = str3;
        } else if (!a || (h3 && getExitDirection(str) != -1)) {
            str4 = "";
        }
        spannableStringBuilder.append(str4);
        return spannableStringBuilder;
    }
}
