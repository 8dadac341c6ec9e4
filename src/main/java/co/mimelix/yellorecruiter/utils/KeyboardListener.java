package co.mimelix.yellorecruiter.utils;

/**
 * Implemented by screens that can open and close the soft keyboard on request.
 */
public interface KeyboardListener {
    /**
     * Both are requests; the implementing screen decides how to act on them.
     */
    void showKeyboard();

    void hideKeyboard();
}
