package by.dorrinix.core.common.widget.inputlayout;

/**
 * Implementations read the text as a String and update the helper or counter views of the passed
 * layout.
 */
public interface InputLayoutListener {
    /**
     * InputLayout text change listener
     * @param changedText changed text
     * @param inputLayout input layout
     */
    void onInputChanged(String changedText, OnlinerInputLayout inputLayout);

    /**
     * InputLayout focus change listener
     * @param hasFocus focus
     * @param text changed text
     * @param inputLayout input layout
     */
    void onFocusChanged(boolean hasFocus, String text, OnlinerInputLayout inputLayout);
}
