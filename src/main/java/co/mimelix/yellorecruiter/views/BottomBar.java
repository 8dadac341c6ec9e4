package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.IntDef;
import androidx.annotation.StringRes;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnCheckedChanged;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.interfaceimpls.ThrottledOnClickListener;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.util.HashSet;
import java.util.Locale;
import java.util.Set;

/**
 * View shown along the bottom of the screen, holding a primary and a secondary button, an
 * optional checkbox and optional subtext.
 */

public class BottomBar extends LinearLayout {

    /** Layout containing all of the contents of this bottom bar */
    @BindView(R.id.layout_bar) LinearLayout bottomBar;
    /** Primary button */
    @BindView(R.id.button_bottom_bar_primary) Button buttonBottomBarPrimary;
    /** Secondary button */
    @BindView(R.id.button_bottom_bar_secondary) Button buttonBottomBarSecondary;
    /** Checkbox */
    @BindView(R.id.checkbox_bottom_bar) CheckBox checkboxBottomBar;
    /** Text to access subtext */
    @BindView(R.id.text_bottom_bar_subtext) TextView textBottomBarSubtext;
    /** Shadow that normally appears above the bottom bar */
    @BindView(R.id.view_backwards_shadow) View viewBackwardsShadow;
    /** Space between the secondary and primary buttons */
    @BindView(R.id.space_secondary_primary) View spaceSecondaryPrimary;

    /** Possible buttons that are clicked */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({BUTTON_PRIMARY, BUTTON_SECONDARY})
    public @interface ButtonClicked {}
    /** Primary button */
    public static final int BUTTON_PRIMARY = 1;
    /** Secondary button */
    public static final int BUTTON_SECONDARY = 2;

    /** Possible text weights */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({TEXT_WEIGHT_REGULAR, TEXT_WEIGHT_MEDIUM})
    public @interface TextWeight {}
    /** Regular weight text */
    public static final int TEXT_WEIGHT_REGULAR = 1;
    /** Medium weight text */
    public static final int TEXT_WEIGHT_MEDIUM = 2;

    /** Possible shadow visibilities */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({View.VISIBLE, View.INVISIBLE, View.GONE})
    public @interface ShadowVisibility {}

    /** Possible positions to place the decoration on the primary button */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({DECORATION_POSITION_START, DECORATION_POSITION_END})
    public @interface DecorationPosition {}
    /** Decoration displayed at the start of the primary button */
    public static final int DECORATION_POSITION_START = 1;
    /** Decoration displayed at the end of the primary button */
    public static final int DECORATION_POSITION_END = 2;

    /** Possible ways to configure buttons */
    @Retention(RetentionPolicy.SOURCE)
    @IntDef({SECONDARY_AND_PRIMARY_DIVIDED, SECONDARY_NEXT_TO_PRIMARY})
    public @interface ButtonConfiguration {}
    /** Divide the secondary and primary buttons */
    public static final int SECONDARY_AND_PRIMARY_DIVIDED = 1;
    /** Have the secondary and primary buttons next to each other */
    public static final int SECONDARY_NEXT_TO_PRIMARY = 2;

    /** Method listener for when the (only) checkbox is checked / unchecked */
    interface OnBottomBarCheckboxChecked {
        void onBottomBarCheckboxChecked(boolean isChecked);
    }

    /** Method listener for when one of the buttons is clicked */
    public interface OnBottomBarButtonClicked {
        void onBottomBarButtonClicked(int buttonId);
    }

    /** Set of listeners for checkbox being checked */
    private Set<OnBottomBarCheckboxChecked> onBottomBarCheckboxCheckedSet;
    /** Set of listeners for a button being clicked */
    private Set<OnBottomBarButtonClicked> onBottomBarButtonClickedSet;
    /** The drawable located as "decoration" for the primary button */
    private Drawable primaryButtonDecoration;
    /** The position to set the decoration on the primary button */
    private int primaryButtonDecorationPosition;
    /** The default color for the text color of the primary button (used in an enabling / disabling) */
    private int defaultPrimaryButtonTextColor;

    public BottomBar(Context context) {
        this(context, null);
    }

    public BottomBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BottomBar(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // Starts as -1 so the first decoration call made by initAttributes already has a real
        // position; setPrimaryButtonDecoration throws while this is still -1.
        primaryButtonDecorationPosition = -1;
        // The layout must be inflated and bound before anything touches the bound views;
        // initAttributes and the text color read below both rely on them.
        LayoutInflater.from(context).inflate(R.layout.view_bottom_bar, this, true);
        ButterKnife.bind(this);
        setOrientation(LinearLayout.VERTICAL);
        // Must run after binding, since every setter it calls writes to a bound view.
        initAttributes(attrs);
        // Read after initAttributes so the stored color is whatever the inflated layout and
        // attributes produced; setPrimaryButtonEnabled(true) restores this value.
        defaultPrimaryButtonTextColor = buttonBottomBarPrimary.getCurrentTextColor();

        // Automatically add any listeners implemented by the context which includes BottomBar
        if (context instanceof OnBottomBarButtonClicked) {
            addOnBottomBarButtonClickedListener((OnBottomBarButtonClicked) context);
        }
        if (context instanceof OnBottomBarCheckboxChecked) {
            addOnBottomBarCheckboxCheckedListener((OnBottomBarCheckboxChecked) context);
        }
    }

    /**
     * Pulls all the attributes from xml and sets up the bar with them
     *
     * @param attrs All the attributes displayed on the BottomBar in xml
     */
    protected void initAttributes(AttributeSet attrs) {
        TypedArray a = this.getContext().obtainStyledAttributes(attrs, R.styleable.BottomBar, 0, 0);

        // The same limit throttles both buttons; 0 is passed on when the attribute is absent.
        long clickRateLimit = a.getInt(R.styleable.BottomBar_bb_clickRateLimit, 0);

        setBarBackground(a.getColor(R.styleable.BottomBar_bb_barBackground, Color.WHITE));
        setPrimaryButtonText(a.getString(R.styleable.BottomBar_bb_primaryText));
        // The position has to be set before the drawable: setting the decoration with no position
        // throws, and the position setter also reapplies any stored decoration.
        setPrimaryButtonDecorationPosition(
                a.getInt(R.styleable.BottomBar_bb_primaryDecorationPosition, DECORATION_POSITION_END));
        setPrimaryButtonDecoration(a.getDrawable(R.styleable.BottomBar_bb_primaryDecoration));
        // Falls back to the component keyline dimension when no padding is given; the float is
        // truncated to whole pixels.
        setPrimaryButtonDecorationPadding((int) a.getDimension(
                R.styleable.BottomBar_bb_primaryDecorationPadding, getResources().getDimension(R.dimen.component_keyline)));
        // Clicks go through onButtonClicked so every registered listener hears them with the
        // button constant.
        buttonBottomBarPrimary.setOnClickListener(new ThrottledOnClickListener(clickRateLimit) {
            @Override
            public void doClick(View v) {
                onButtonClicked(BUTTON_PRIMARY);
            }
        });
        setSecondaryButtonText(a.getString(R.styleable.BottomBar_bb_secondaryText));
        setSecondaryButtonDecoration(a.getDrawable(R.styleable.BottomBar_bb_secondaryDecoration));
        buttonBottomBarSecondary.setOnClickListener(new ThrottledOnClickListener(clickRateLimit) {
            @Override
            public void doClick(View v) {
                onButtonClicked(BUTTON_SECONDARY);
            }
        });
        setSubtext(a.getString(R.styleable.BottomBar_bb_subtext));
        // An unknown weight value from XML throws here and stops inflation.
        setSubtextWeight(a.getInt(R.styleable.BottomBar_bb_subtextWeight, TEXT_WEIGHT_REGULAR));
        includeCheckbox(a.getBoolean(R.styleable.BottomBar_bb_includeCheckbox, false));
        setShadowVisibility(a.getInt(R.styleable.BottomBar_bb_shadowVisibility, View.VISIBLE));
        // A value that is neither configuration leaves the space view as the layout defines it.
        setButtonConfiguration(a.getInt(R.styleable.BottomBar_bb_buttonConfiguration, SECONDARY_AND_PRIMARY_DIVIDED));
        // The TypedArray is recycled only after the last read; reading it afterwards is not
        // allowed.
        a.recycle();
    }

    /**
     * Adds an {@link BottomBar.OnBottomBarButtonClicked}
     *
     * @param onBottomBarButtonClicked {@link BottomBar.OnBottomBarButtonClicked} to add to set of listeners
     */
    public void addOnBottomBarButtonClickedListener(OnBottomBarButtonClicked onBottomBarButtonClicked) {
        // The set is created lazily; notification code treats a null set as having no listeners.
        if (onBottomBarButtonClickedSet == null) {
            onBottomBarButtonClickedSet = new HashSet<>();
        }
        // Listeners live in a HashSet, so adding the same instance twice has no effect and call
        // order is not defined.
        onBottomBarButtonClickedSet.add(onBottomBarButtonClicked);
    }

    /**
     * Adds a listener to be executed when the primary button is clicked.
     *
     * @param primaryButtonListener listener to notify when the primary button is clicked
     */
    public void addOnPrimaryButtonClickedListener(Runnable primaryButtonListener) {
        // Each call wraps the Runnable in a new lambda, so there is no way to remove it later and
        // adding the same Runnable twice runs it twice.
        addOnBottomBarButtonClickedListener(buttonId -> {
            if (buttonId == BUTTON_PRIMARY) {
                primaryButtonListener.run();
            }
        });
    }

    /**
     * Adds a listener to be executed when the secondary button is clicked.
     *
     * @param secondaryButtonListener listener to notify when the secondary button is clicked
     */
    public void addOnSecondaryButtonClickedListener(Runnable secondaryButtonListener) {
        addOnBottomBarButtonClickedListener(buttonId -> {
            if (buttonId == BUTTON_SECONDARY) {
                secondaryButtonListener.run();
            }
        });
    }

    /**
     * adds an {@link BottomBar.OnBottomBarCheckboxChecked}
     *
     * @param onBottomBarCheckboxChecked {@link BottomBar.OnBottomBarCheckboxChecked} to add to set of listeners
     */
    public void addOnBottomBarCheckboxCheckedListener(OnBottomBarCheckboxChecked onBottomBarCheckboxChecked) {
        // Created lazily, like the button listener set.
        if (onBottomBarCheckboxCheckedSet == null) {
            onBottomBarCheckboxCheckedSet = new HashSet<>();
        }
        onBottomBarCheckboxCheckedSet.add(onBottomBarCheckboxChecked);
    }

    /**
     * Changes the visibility of the checkbox on the bar
     *
     * @param includeCheckbox Whether or not to show / hide checkbox
     */
    public void includeCheckbox(boolean includeCheckbox) {
        if (includeCheckbox) {
            checkboxBottomBar.setVisibility(View.VISIBLE);
        } else {
            checkboxBottomBar.setVisibility(View.GONE);
        }
    }

    /**
     * Changes the background of the entire bottom bar
     *
     * @param backgroundColor color of the bar
     */
    public void setBarBackground(int backgroundColor) {
        bottomBar.setBackgroundColor(backgroundColor);
    }

    /**
     * Sets the primary button text. If <code>primaryText</code> is null or empty,
     * the button is hidden.
     *
     * @param primaryText text of the primary button
     */
    public void setPrimaryButtonText(CharSequence primaryText) {
        setText(buttonBottomBarPrimary, primaryText);
    }

    /**
     * Sets the primary button text.
     *
     * @param primaryText string resource id from which to set the text
     */
    public void setPrimaryButtonText(@StringRes int primaryText) {
        setText(buttonBottomBarPrimary, primaryText);
    }

    /**
     * Sets the position to apply any decoration to the primary button (either at the start or end
     * of the button)
     *
     * @param position the position to set the decoration on the primary button
     */
    public void setPrimaryButtonDecorationPosition(@DecorationPosition int position) {
        // Reapplies the current decoration so changing position moves an already set drawable;
        // passing anything other than the two positions makes that call throw.
        primaryButtonDecorationPosition = position;
        setPrimaryButtonDecoration(primaryButtonDecoration);
    }

    /**
     * Sets the drawable displayed in the primary button either before or after the button text
     * based on the {@link #primaryButtonDecorationPosition} specified by
     * {@link #setPrimaryButtonDecorationPosition(int)}. If the decoration position has not been
     * set, throws an {@link UnsupportedOperationException}
     *
     * @param primaryButtonDecoration the drawable to display either before or after the primary
     *                                button's text
     * @throws UnsupportedOperationException if the decoration position has not been set
     */
    public void setPrimaryButtonDecoration(Drawable primaryButtonDecoration) {
        this.primaryButtonDecoration = primaryButtonDecoration;

        // Only one compound drawable slot is used; setting one side clears the other, so moving
        // the position never leaves two copies.
        switch(primaryButtonDecorationPosition) {
            case DECORATION_POSITION_START:
                buttonBottomBarPrimary.setCompoundDrawablesWithIntrinsicBounds(
                        this.primaryButtonDecoration, null, null, null);
                break;
            case DECORATION_POSITION_END:
                buttonBottomBarPrimary.setCompoundDrawablesWithIntrinsicBounds(
                        null, null, this.primaryButtonDecoration, null);
                break;
            default:
                // Thrown for the initial -1 or any other value outside the two positions, even
                // when the drawable is null.
                throw new UnsupportedOperationException("Cannot set primary button decoration " +
                        "without a direction.");
        }
    }

    /**
     * Set the padding between the primary button's text and drawable
     *
     * @param padding padding between the decoration and the text
     */
    public void setPrimaryButtonDecorationPadding(int padding) {
        buttonBottomBarPrimary.setCompoundDrawablePadding(padding);
    }

    /**
     * Sets the primary button in a state of enabled or disabled. If enabled, the button's text
     * shows in its default color and the button can be clicked by the user. If disabled, the
     * button's text will be grayed-out and unclickable.
     *
     * @param enabled Whether or not this button will accept input (clicks)
     */
    public void setPrimaryButtonEnabled(boolean enabled) {
        // Disabling stops clicks; the text color is changed by hand because it is not tied to the
        // enabled state here.
        buttonBottomBarPrimary.setEnabled(enabled);

        if (enabled) {
            // Add back the normal text
            buttonBottomBarPrimary.setTextColor(defaultPrimaryButtonTextColor);
        } else {
            // Display grayed-out text
            buttonBottomBarPrimary.setTextColor(ContextCompat.getColor(getContext(),
                    R.color.half_black));
        }
    }

    /** @return Whether or not the primary button can accept clicks */
    public boolean isPrimaryButtonEnabled() {
        return buttonBottomBarPrimary.isEnabled();
    }

    /**
     * Sets the secondary button text. If <code>secondaryText</code> is null or empty,
     * the button is hidden.
     *
     * @param secondaryText text of the secondary button
     */
    public void setSecondaryButtonText(CharSequence secondaryText) {
        setText(buttonBottomBarSecondary, secondaryText);
    }

    /**
     * Sets the secondary button text.
     *
     * @param secondaryText string resource id from which to set the secondary button text
     */
    public void setSecondaryButtonText(@StringRes int secondaryText) {
        setText(buttonBottomBarSecondary, secondaryText);
    }

    /**
     * Sets the drawable displayed before the text in the secondary button
     *
     * @param drawable Drawable to display before the secondary button text
     */
    public void setSecondaryButtonDecoration(Drawable drawable) {
        // Always at the start, and it replaces any other compound drawables on the secondary
        // button.
        buttonBottomBarSecondary.setCompoundDrawablesWithIntrinsicBounds(drawable, null, null, null);
    }

    /**
     * Sets the bottom bar's subtext. If <code>subText</code> is null or empty, the subtext is
     * hidden.
     *
     * @param subText subtext being displayed
     */
    public void setSubtext(CharSequence subText) {
        setText(textBottomBarSubtext, subText);
    }

    /**
     * Sets the subtext weight.
     *
     * @param weight the two options for the subtext boldness.
     */
    public void setSubtextWeight(@TextWeight int weight) {
        switch (weight) {
            case TEXT_WEIGHT_REGULAR:
                textBottomBarSubtext.setTypeface(Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL));
                break;
            case TEXT_WEIGHT_MEDIUM:
                textBottomBarSubtext.setTypeface(Typeface.create(
                        getContext().getString(R.string.font_fontFamily_medium),
                        getResources().getInteger(R.integer.font_textStyle_medium)));
                break;
            default:
                // Any value other than the two weights is rejected rather than ignored.
                throw new UnsupportedOperationException(String.format(Locale.US, "Invalid parameter: %d", weight));
        }
    }

    /**
     * Decides whether or not the shadow appears above the bar
     *
     * @param visibility the three visibility options for the shadow
     */
    public void setShadowVisibility(@ShadowVisibility int visibility) {
        viewBackwardsShadow.setVisibility(visibility);
    }

    /**
     * Sets the way the buttons (if both are being displayed) are located
     *
     * @param buttonConfiguration the way the buttons should be configured
     */
    public void setButtonConfiguration(@ButtonConfiguration int buttonConfiguration) {
        // Values outside the two configurations change nothing.
        if (buttonConfiguration == SECONDARY_AND_PRIMARY_DIVIDED) {
            spaceSecondaryPrimary.setVisibility(View.VISIBLE);
        } else if (buttonConfiguration == SECONDARY_NEXT_TO_PRIMARY) {
            spaceSecondaryPrimary.setVisibility(View.GONE);
        }
    }

    /**
     * Notifies listeners that the checkbox was checked or unchecked
     *
     * @param isChecked whether the checkbox is checked
     */
    @OnCheckedChanged(R.id.checkbox_bottom_bar)
    protected void onCheckboxChanged(boolean isChecked) {
        // Called through the view binding whenever the checkbox changes, including changes made in
        // code.
        if (onBottomBarCheckboxCheckedSet != null) {
            for (OnBottomBarCheckboxChecked checkboxChecked : onBottomBarCheckboxCheckedSet) {
                checkboxChecked.onBottomBarCheckboxChecked(isChecked);
            }
        }
    }

    /**
     * Used to notify listeners of a (any) button being clicked
     *
     * @param button {@link ButtonClicked} which button was clicked
     */
    protected void onButtonClicked(@ButtonClicked int button){
        if (onBottomBarButtonClickedSet != null) {
            for (OnBottomBarButtonClicked buttonClicked : onBottomBarButtonClickedSet) {
                buttonClicked.onBottomBarButtonClicked(button);
            }
        }
    }

    /**
     * Sets the value of the given TextView from the given CharSequence, or hides the TextView if
     * the CharSequence is null or empty
     * @param tv The TextView
     * @param text The CharSequence
     */
    private void setText(TextView tv, CharSequence text) {
        // Null and empty text both hide the view, so passing "" is the way to remove a button or
        // the subtext.
        if (TextUtils.isEmpty(text)) {
            tv.setVisibility(View.GONE);
        } else {
            tv.setText(text);
            tv.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Sets the value of the given TextView from the given String resource and shows the TextView
     * @param tv The TextView
     * @param text The string resource
     */
    private void setText(TextView tv, @StringRes int text) {
        // Unlike the CharSequence version, a resource always shows the view, even if the string it
        // names is empty.
        tv.setText(text);
        tv.setVisibility(View.VISIBLE);
    }

}
