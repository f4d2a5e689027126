/*
 * Three shared heuristic instances built once at class load; LTR and RTL pass a null detector and
 * differ only in their boolean flag, while DEFAULT uses the detector's shared INSTANCE.
 */
package text.bidi;

/**
 * The heuristics BidiFormatter uses: DEFAULT takes the first strong character (LTR when there is
 * none); LTR and RTL always answer that direction.
 */
public final class TextDirectionHeuristics {
    public static final TextDirectionHeuristicImpl DEFAULT = new TextDirectionHeuristicImpl(TextDirectionDetector.INSTANCE, false);
    public static final TextDirectionHeuristicImpl LTR = new TextDirectionHeuristicImpl((TextDirectionDetector) null, false);
    public static final TextDirectionHeuristicImpl RTL = new TextDirectionHeuristicImpl((TextDirectionDetector) null, true);

    private TextDirectionHeuristics() {
    }
}
