/*
 * Combines a checkbox, a label and an edit text inflated into this layout. Checked state is read
 * from and written to the checkbox, and text is written to the input. Each listener setter wraps a
 * callback of an inner widget, so listeners receive this outer view rather than the inner one.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import co.mimelix.yellorecruiter.databinding.ViewToggleEditTextBinding;

/**
 * A labelled checkbox with a text input. The label comes from android:text; touches on the input
 * are reported with this view as their source, so listeners can tell instances apart by id.
 */
public class ToggleEditText extends LinearLayout {

    public interface OnCheckedChangeListener {
        void onCheckedChanged(ToggleEditText view, boolean checked);
    }

    public interface OnInputTextChanged {
        void onInputTextChanged(String text);
    }

    private final ViewToggleEditTextBinding binding;

    public ToggleEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The two-argument inflate attaches the inflated views to this layout.
        binding = ViewToggleEditTextBinding.inflate(LayoutInflater.from(context), this);
        // Only android:text is read; index 0 refers to the single attribute in the array. A
        // missing attribute leaves the label empty, and recycle hands the TypedArray back for
        // reuse.
        TypedArray a = context.obtainStyledAttributes(attrs, new int[]{android.R.attr.text});
        binding.textLabel.setText(a.getText(0));
        a.recycle();
    }

    public void setChecked(boolean checked) {
        binding.checkboxToggle.setChecked(checked);
    }

    public boolean isChecked() {
        return binding.checkboxToggle.isChecked();
    }

    public void setText(CharSequence text) {
        binding.editTextInput.setText(text);
    }

    public void setOnCheckedChangeListener(OnCheckedChangeListener listener) {
        // Each call replaces the previous checkbox listener. The lambda passes this view, so one
        // listener can serve several instances.
        binding.checkboxToggle.setOnCheckedChangeListener(
                (button, checked) -> listener.onCheckedChanged(this, checked));
    }

    public void setOnInputTouchListener(View.OnTouchListener listener) {
        binding.editTextInput.setOnTouchListener((v, event) -> listener.onTouch(this, event));
    }

    public void setOnInputTextChanged(OnInputTextChanged listener) {
        // Unlike the other setters, this adds a watcher, so each call stacks another listener.
        // Only the text after each change is reported, as a plain String.
        binding.editTextInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                listener.onInputTextChanged(s.toString());
            }
        });
    }
}
