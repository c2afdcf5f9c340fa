/*
 * A single call carries every piece of the explanation, so an implementer can render the whole
 * panel at once.
 */
package callback;

/**
 * Shows the explanation of an answered question: whether it was right, the parts parsed from its
 * explain text ({{..}}, ((..)) and the rest), the audio path and a flag.
 */
public interface ExplainCallback {
    void showExplain(boolean correct, String braceText, String parenText, String text, String audioPath, boolean flag);
}
