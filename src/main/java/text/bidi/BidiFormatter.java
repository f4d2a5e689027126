/*
 * Wraps text in Unicode direction marks so it keeps its own direction when placed inside text of
 * the other direction. unicodeWrap asks TextDirectionHeuristics.DEFAULT for the text's overall
 * direction and brackets the text in extra characters when that differs from the formatter's
 * context. It also adds a left-to-right or right-to-left mark before and after the text where the
 * text's start or end would otherwise pull on neighbouring characters. getEntryDirection and
 * getExitDirection supply those start and end directions by walking the characters with
 * FocusPostRunnable. LTR and RTL are the two shared formatters, one for each context direction.
 */
package text.bidi;

import android.text.SpannableStringBuilder;

public final class BidiFormatter {
    public static final BidiFormatter LTR;
    /**
     * The left-to-right mark U+200E, kept as a one-character string; RLM holds the right-to-left
     * mark U+200F.
     */
    public static final String LRM;
    public final boolean isRtl;
    /**
     * Always 2 from the constructor; that bit turns on the mark written before the text in
     * unicodeWrap.
     */
    public final int flags;
    public final TextDirectionHeuristicImpl heuristic;
    public static final String RLM;
    public static final BidiFormatter RTL;

    /**
     * Only the context direction varies; every formatter gets flags 2 and the default heuristic.
     */
    public BidiFormatter(boolean isRtl) {
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.DEFAULT;
        this.isRtl = isRtl;
        this.flags = 2;
        this.heuristic = defaultHeuristic;
    }

    static {
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.DEFAULT;
        String ch = Character.toString('\u200e');
        LRM = ch;
        String ch2 = Character.toString('\u200f');
        RLM = ch2;
        BidiFormatter ltrFormatter = new BidiFormatter(false);
        LTR = ltrFormatter;
        BidiFormatter rtlFormatter = new BidiFormatter(true);
        RTL = rtlFormatter;
    }

    // Direction of the text's start: 1 for RTL, -1 for LTR, 0 when unknown; embeddings are taken into account.
    public static int getEntryDirection(CharSequence charSequence) {
        // The estimator holds the text, its length, the scan index charIndex and the last char
        // read.
        FocusPostRunnable estimator = new FocusPostRunnable(charSequence);
        int result = 0;
        estimator.charIndex = 0;
        int firstNonEmptyLevel = 0;
        int embeddingDirection = 0;
        int embeddingLevel = 0;
        while (true) {
            int index = estimator.charIndex;
            if (index < estimator.length && firstNonEmptyLevel == 0) {
                CharSequence text = estimator.text;
                byte directionality;
                // A high surrogate is read as a full code point and charIndex skips both of its
                // chars; other chars below U+0700 use the estimator's cached table.
                if (Character.isHighSurrogate(estimator.lastChar = text.charAt(index))) {
                    int codePoint = Character.codePointAt(text, estimator.charIndex);
                    int current = estimator.charIndex;
                    estimator.charIndex = Character.charCount(codePoint) + current;
                    directionality = Character.getDirectionality(codePoint);
                } else {
                    estimator.charIndex++;
                    char lastChar = estimator.lastChar;
                    if (lastChar < '\u0700') {
                        directionality = FocusPostRunnable.DIRECTIONALITY_CACHE[lastChar];
                    } else {
                        directionality = Character.getDirectionality(lastChar);
                    }
                }
                // Values are Character directionality classes: 0 left-to-right, 1 and 2
                // right-to-left, 9 boundary neutral (skipped), 14 and 15 open a left-to-right
                // embedding or override, 16 and 17 open a right-to-left one, and 18 pops one.
                if (directionality != 0) {
                    if (directionality != 1 && directionality != 2) {
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            case 14:
                            case 15:
                                embeddingLevel++;
                                embeddingDirection = -1;
                                continue;
                            case 16:
                            case 17:
                                embeddingLevel++;
                                embeddingDirection = 1;
                                continue;
                            case 18:
                                embeddingLevel--;
                                embeddingDirection = 0;
                                continue;
                            default:
                                break;
                        }
                    } else if (embeddingLevel == 0) {
                        // A strong right-to-left char outside any embedding decides the answer at
                        // once.
                        return 1;
                    }
                } else if (embeddingLevel == 0) {
                    // A strong left-to-right char outside any embedding ends the scan, and the
                    // method returns -1.
                    break;
                }
                // Any other char, including a strong one inside an embedding, records the current
                // level; a nonzero level stops the forward scan.
                firstNonEmptyLevel = embeddingLevel;
                continue;
            }
            // An empty text, or one with only neutrals at level zero, leaves the direction
            // unknown.
            if (firstNonEmptyLevel == 0) {
                return result;
            }
            // If the most recent opener still sets the direction, that direction is the answer.
            // Example: a right-to-left embedding followed by 'a' gives 1.
            if (embeddingDirection != 0) {
                return embeddingDirection;
            }
            // Otherwise the scan walks back to the opener of firstNonEmptyLevel. A pop seen
            // backwards raises the level, an opener at the matching level gives its direction, and
            // any other opener lowers the level. Example: RLE, LRE, PDF, 'a' stops at level 1, and
            // the backward walk reaches RLE at level 1 and returns 1.
            while (estimator.charIndex > 0) {
                switch (estimator.directionalityBefore()) {
                    case 14:
                    case 15:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return -1;
                        }
                        break;
                    case 16:
                    case 17:
                        if (firstNonEmptyLevel == embeddingLevel) {
                            return 1;
                        }
                        break;
                    case 18:
                        embeddingLevel++;
                        continue;
                    default:
                        continue;
                }
                embeddingLevel--;
            }
            return result;
        }
        return -1;
    }

    // Direction of the text's end, scanning backwards: 1 for RTL, -1 for LTR, 0 when unknown.
    public static int getExitDirection(CharSequence charSequence) {
        FocusPostRunnable estimator = new FocusPostRunnable(charSequence);
        // Scanning starts at the end; lastNonEmptyLevel is the embedding level of the nearest
        // non-neutral char found so far going backwards.
        estimator.charIndex = estimator.length;
        int result = 0;
        int embeddingLevel = 0;
        outer:
        while (true) {
            int lastNonEmptyLevel = embeddingLevel;
            while (true) {
                if (estimator.charIndex > 0) {
                    byte directionality = estimator.directionalityBefore();
                    if (directionality != 0) {
                        // A strong right-to-left char at level zero answers 1 at once. Inside an
                        // embedding it only records its level, through the break that restarts the
                        // outer loop.
                        if (directionality == 1 || directionality == 2) {
                            if (embeddingLevel != 0) {
                                if (lastNonEmptyLevel == 0) {
                                    break;
                                }
                                continue;
                            }
                            return 1;
                        }
                        if (directionality == 9) {
                            continue;
                        }
                        switch (directionality) {
                            // Read backwards, an opener closes an embedding. If it holds the last
                            // non-empty char, it gives the answer: -1 for 14 and 15 through the
                            // fall to result below, 1 for 16 and 17. Otherwise the level drops by
                            // one.
                            case 14:
                            case 15:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    break;
                                }
                                embeddingLevel--;
                                continue;
                            case 16:
                            case 17:
                                if (lastNonEmptyLevel == embeddingLevel) {
                                    return 1;
                                }
                                embeddingLevel--;
                                continue;
                            case 18:
                                // A pop read backwards enters an embedding, so the level rises.
                                embeddingLevel++;
                                continue;
                            default:
                                // A weak or neutral char at the top level restarts the outer loop,
                                // which stores the current level in lastNonEmptyLevel.
                                if (lastNonEmptyLevel == 0) {
                                    continue outer;
                                }
                                continue;
                        }
                    } else if (embeddingLevel != 0) {
                        if (lastNonEmptyLevel == 0) {
                            break;
                        }
                        continue;
                    }
                    // Reached by a strong left-to-right char at level zero or by the left-to-right
                    // opener holding the last char, so the end reads as -1; for example "abc "
                    // gives -1. With charIndex at 0 nothing was decided, and 0 comes back.
                    result = -1;
                }
                return result;
            }
        }
    }

    /**
     * Returns null for null input. Otherwise it returns a new builder holding the optional entry
     * mark, the text (possibly bracketed) and the optional exit mark.
     */
    public final SpannableStringBuilder unicodeWrap(CharSequence charSequence) {
        TextDirectionHeuristicImpl defaultHeuristic = TextDirectionHeuristics.DEFAULT;
        if (charSequence == null) {
            return null;
        }
        boolean zIsRtl = defaultHeuristic.isRtlText(charSequence, charSequence.length());
        SpannableStringBuilder spannableStringBuilder = new SpannableStringBuilder();
        String str = "";
        if ((this.flags & 2) != 0) {
            // An LTR formatter adds LRM when the text reads right-to-left under the chosen
            // heuristic or starts right-to-left; an RTL formatter adds RLM in the mirror case.
            boolean rtlBefore = (zIsRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                    .isRtlText(charSequence, charSequence.length());
            spannableStringBuilder.append(!this.isRtl && (rtlBefore || getEntryDirection(charSequence) == 1) ? LRM
                    : this.isRtl && (!rtlBefore || getEntryDirection(charSequence) == -1) ? RLM : "");
        }
        if (zIsRtl != this.isRtl) {
            // When the text's direction differs from the context, the text is placed between a
            // leading char picked by zIsRtl and a fixed trailing char.
            spannableStringBuilder.append(zIsRtl ? (char) 8235 : (char) 8234);
            spannableStringBuilder.append(charSequence);
            spannableStringBuilder.append((char) 8236);
        } else {
            spannableStringBuilder.append(charSequence);
        }
        boolean rtlAfter = (zIsRtl ? TextDirectionHeuristics.RTL : TextDirectionHeuristics.LTR)
                .isRtlText(charSequence, charSequence.length());
        // The exit mark mirrors the entry rule but uses getExitDirection, so an LTR formatter
        // given text that ends right-to-left finishes with LRM.
        if (!this.isRtl && (rtlAfter || getExitDirection(charSequence) == 1)) {
            str = LRM;
        } else if (this.isRtl && (!rtlAfter || getExitDirection(charSequence) == -1)) {
            str = RLM;
        }
        spannableStringBuilder.append(str);
        return spannableStringBuilder;
    }
}
