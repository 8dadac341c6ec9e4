/*
 * A labelled text field: a header, a sub header and a required marker stacked over an EditText
 * that is found by tag, styled from the CustomEditText XML attributes. showError and hideError
 * swap the sub header color and the input's background between the warning and normal states.
 * setEnabled dims the input, and setOnClickListener on a disabled field turns it into a tappable
 * field that sends clicks to the listener. Typed text and focus survive state saving through a
 * Bundle, and getTextListener exposes text changes as an RxJava stream.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Parcelable;
import android.text.InputFilter;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;

import com.jakewharton.rxbinding2.InitialValueObservable;
import com.jakewharton.rxbinding2.widget.RxTextView;

@SuppressWarnings({"unused", "unchecked"})
public class CustomEditText extends LinearLayout {

    @BindView(R.id.text_header) TextView textHeader;
    @BindView(R.id.text_sub_header) TextView textSubHeader;
    @BindView(R.id.text_required_indicator) TextView requiredIndicator;

    EditText textInput;

    private Drawable errorBackground;
    private Drawable regularBackground;

    // Read once from the attributes; when false, onAttachedToWindow applies the default bottom
    // padding and side margins.
    private boolean ignoreDefaultSpacing = false;
    // Must be set before setOnClickListener, because that is the only method that reads it.
    private boolean isEmailTemplate = false;
    private int warningColor;

    // The sub header's original color, which hideError restores after showError has switched it to
    // warningColor.
    @SuppressWarnings("WeakerAccess")
    int subHeaderColor;

    public void setEmailTemplate(boolean isEmailTemplate) {
        this.isEmailTemplate = isEmailTemplate;
    }

    public CustomEditText(Context context) {
        this(context, null);
    }

    public CustomEditText(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CustomEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_custom_edit_text, this, true);
        ButterKnife.bind(this);

        // The input is found by tag rather than bound by ButterKnife, and it must be found before
        // initAttributes, whose setters all write to it.
        textInput = (EditText) findViewWithTag(context.getString(R.string.custom_edit_tag));

        setOrientation(VERTICAL);
        initAttributes(attrs);
        subHeaderColor = textSubHeader.getCurrentTextColor();
        warningColor = ContextCompat.getColor(context, R.color.warning_color);

        // regularBackground is never null here, since setRegularBackground falls back to
        // edit_text_line_normal.
        textInput.setBackground(regularBackground);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();

        // Runs on each attach, so any margins set in XML are overwritten every time the view is
        // attached.
        if (!ignoreDefaultSpacing) {
            setPadding(0, 0, 0,
                (int) getContext().getResources().getDimension(R.dimen.component_keyline_x1_5));
            // Assumes the parent is a LinearLayout; any other parent type makes this cast throw
            // ClassCastException.
            LinearLayout.LayoutParams lp = (LinearLayout.LayoutParams) getLayoutParams();
            int margins =
                (int) getContext().getResources().getDimension(R.dimen.component_keyline_x2_5);
            lp.setMargins(margins, 0, margins, 0);
            setLayoutParams(lp);
        }
    }

    private void initAttributes(AttributeSet attrs) {
        TypedArray a = getContext().obtainStyledAttributes(attrs, R.styleable.CustomEditText, 0, 0);
        setText(a.getString(R.styleable.CustomEditText_cet_text));
        setHint(a.getString(R.styleable.CustomEditText_cet_hint));
        setHeaderText(a.getString(R.styleable.CustomEditText_cet_headerText));
        setSubHeaderText(a.getString(R.styleable.CustomEditText_cet_subHeaderText));
        setErrorBackground(a.getDrawable(R.styleable.CustomEditText_cet_errorBackground));
        setRegularBackground(a.getDrawable(R.styleable.CustomEditText_cet_regularBackground));
        // -1 is the default when the attribute is absent, and setInputType ignores negative
        // values, which keeps the layout's own input type.
        setInputType(a.getInt(R.styleable.CustomEditText_cet_inputType, -1));
        setRequiredIndicator(a.getBoolean(R.styleable.CustomEditText_cet_requiredIndicator, false));

        int maxLength = a.getInt(R.styleable.CustomEditText_cet_maxLength, -1);
        // Only a length of 0 or more installs a filter, and 0 would reject all input. setFilters
        // replaces any filters the input already had.
        if (maxLength >= 0) textInput.setFilters(new InputFilter[]{ new InputFilter.LengthFilter(maxLength)});

        ignoreDefaultSpacing = a.getBoolean(R.styleable.CustomEditText_cet_ignoreDefaultSpacing, false);
        // Defaults to enabled; because setEnabled is overridden, this call also sets the input's
        // alpha.
        setEnabled(a.getBoolean(R.styleable.CustomEditText_cet_enabled, true));

        a.recycle();
    }

    public void setErrorBackground(Drawable errorBackground) {
        if (errorBackground == null) this.errorBackground =
            ContextCompat.getDrawable(getContext(), R.drawable.edit_text_line_error);
        else this.errorBackground = errorBackground;
    }

    public void setRegularBackground(Drawable regularBackground) {
        if (regularBackground == null) this.regularBackground =
            ContextCompat.getDrawable(getContext(), R.drawable.edit_text_line_normal);
        else this.regularBackground = regularBackground;
    }

    public void setText(CharSequence text) {
        textInput.setText(text);
    }

    public void setHint(CharSequence hint) {
        textInput.setHint(hint);
    }

    public void setHeaderText(CharSequence headerText) {
        setTextOrHide(textHeader, headerText);
    }

    public void setSubHeaderText(CharSequence subHeaderText) {
        setTextOrHide(textSubHeader, subHeaderText);
    }

    private void setTextOrHide(TextView textView, CharSequence text) {
        if (TextUtils.isEmpty(text)) textView.setVisibility(GONE);
        else {
            textView.setText(text);
            textView.setVisibility(VISIBLE);
        }
    }

    public void setRequiredIndicator(boolean setVisible) {
        requiredIndicator.setVisibility(setVisible ? VISIBLE : GONE);
    }

    public void setSubHeaderVisible(boolean setVisible) {
        textSubHeader.setVisibility(setVisible ? VISIBLE : GONE);
    }

    public void setInputType(int type) {
        if (type >= 0) textInput.setInputType(type);
    }

    public void setImeOptions(int imeOptions) {
        textInput.setImeOptions(imeOptions);
    }

    public void setMaxLines(int maxLines) {
        // A count of exactly 1 turns on single-line mode; any other count turns it off before the
        // line limit is set.
        textInput.setSingleLine(maxLines == 1);
        textInput.setMaxLines(maxLines);
    }

    public void setContentDescriptionForTextInput(String contentDescription) {
        textInput.setContentDescription(contentDescription);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // Disabled fields are drawn at half opacity.
        float transparency = enabled ? 1f : 0.5f;
        textInput.setEnabled(enabled);
        textInput.setAlpha(transparency);
    }

    @Override
    public void setOnClickListener(OnClickListener onClickListener) {
        super.setOnClickListener(onClickListener);

        if (!isEnabled() && !isEmailTemplate) {
            // Calls super.setEnabled and textInput.setEnabled directly rather than this class's
            // setEnabled, so the 0.5 alpha stays and the field still looks disabled while it
            // receives clicks.
            super.setEnabled(true);

            textInput.setEnabled(true);
            // Not focusable, so a tap goes to the click listener instead of opening the keyboard.
            textInput.setFocusable(false);
            textInput.setFocusableInTouchMode(false);
            textInput.setOnClickListener(onClickListener);
        }
        // An email template field is re-enabled with focus, so it stays editable.
        if (!isEnabled() && isEmailTemplate) {
            super.setEnabled(true);

            textInput.setEnabled(true);
            textInput.setFocusable(true);
            textInput.setFocusableInTouchMode(true);
            textInput.setOnClickListener(onClickListener);
        }
    }

    public String getText() {
        return textInput.getText().toString();
    }

    public void clear() {
        textInput.setText("");
    }

    public EditText getEditText() {
        return textInput;
    }

    public void showError() {
        textSubHeader.setTextColor(warningColor);
        textInput.setBackground(errorBackground);
    }

    public void hideError() {
        textSubHeader.setTextColor(subHeaderColor);
        textInput.setBackground(regularBackground);
    }

    public InitialValueObservable<CharSequence> getTextListener() {
        // Emits the current text on subscribe, then every later change.
        return RxTextView.textChanges(textInput);
    }

    @Override
    protected Parcelable onSaveInstanceState() {
        Bundle bundle = new Bundle();
        // The parent's state is nested under its own key so it can be handed back to super on
        // restore.
        bundle.putParcelable("instanceState", super.onSaveInstanceState());
        bundle.putString("currentEdit", textInput.getText().toString());
        bundle.putBoolean("isFocused", textInput.hasFocus());

        return bundle;
    }

    @Override
    protected void onRestoreInstanceState(Parcelable state) {
        // The text and focus are restored before the parent state; any state that is not a Bundle
        // goes straight to super.
        if (state instanceof Bundle) {
            Bundle bundle = (Bundle) state;
            textInput.setText(bundle.getString("currentEdit"));
            if (bundle.getBoolean("isFocused")) textInput.requestFocus();
            super.onRestoreInstanceState(bundle.getParcelable("instanceState"));
        } else
            super.onRestoreInstanceState(state);
    }
}
