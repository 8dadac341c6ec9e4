/*
 * A CustomEditText turned into a dropdown selector: the input shows a dropdown icon at its end,
 * cannot take focus, and forwards taps to an optional OnSelectClickListener.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.util.AttributeSet;

import co.mimelix.yellorecruiter.R;

@SuppressWarnings({"unused", "WeakerAccess"})
public class CustomSelectText extends CustomEditText {

    OnSelectClickListener onSelectClickListener;

    public CustomSelectText(Context context) {
        this(context, null);
    }

    public CustomSelectText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomSelectText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        // Runs after the parent constructor, so textInput already exists.
        init();
    }

    protected void init() {
        textInput.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.ic_dropdown_gray_24dp, 0);
        textInput.setFocusable(false);
        // A later CustomEditText.setOnClickListener call on a disabled field replaces this
        // listener on textInput.
        textInput.setOnClickListener(view -> onInputClick());
    }

    public void setOnSelectClickListener(OnSelectClickListener onSelectClickListener) {
        this.onSelectClickListener = onSelectClickListener;
    }

    protected void onInputClick() {
        if (onSelectClickListener != null)  onSelectClickListener.onSelectClicked();
    }

    public interface OnSelectClickListener {
        void onSelectClicked();
    }
}
