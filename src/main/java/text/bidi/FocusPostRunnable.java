/*
 * Gives bidi detection a backwards cursor over a text, keeping charIndex and lastChar as mutable
 * state carried from one call to the next.
 */
package text.bidi;

/**
 * Walks a text one code point at a time for BidiFormatter: forward from charIndex, or backwards
 * with directionalityBefore(); lastChar is the char last read.
 */
public final class FocusPostRunnable {
    /** Character.getDirectionality of each char below U+0700. */
    public static final byte[] DIRECTIONALITY_CACHE = new byte[0x700];

    static {
        for (int c = 0; c < 0x700; c++) {
            DIRECTIONALITY_CACHE[c] = Character.getDirectionality(c);
        }
    }

    public final CharSequence text;
    public final int length;
    public int charIndex;
    public char lastChar;

    public FocusPostRunnable(CharSequence text) {
        this.text = text;
        this.length = text.length();
    }

    /** Steps back over the code point before charIndex and returns its directionality. */
    public byte directionalityBefore() {
        // Precondition: charIndex must be above 0, or charAt throws.
        lastChar = text.charAt(charIndex - 1);
        // A low surrogate usually ends a pair: codePointBefore then returns the whole pair and the
        // cursor moves back two, from 2 to 0 for one such pair; a lone low surrogate moves it back
        // one.
        if (Character.isLowSurrogate(lastChar)) {
            int codePoint = Character.codePointBefore(text, charIndex);
            charIndex -= Character.charCount(codePoint);
            return Character.getDirectionality(codePoint);
        }
        charIndex--;
        return lastChar < 0x700 ? DIRECTIONALITY_CACHE[lastChar] : Character.getDirectionality(lastChar);
    }
}
