package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;

/**
 * Shows one navigation row made of an icon and a title, built either from XML attributes or
 * through getView. The constructor inflates the row, sets orientation and padding, binds the
 * children, reads the title and icon from attributes and calls setupView to apply them. getView
 * then overwrites both values and calls setupView again. selected switches the row to its
 * highlighted colours.
 */
public class NavigationItemView extends LinearLayout {
    @BindView(R.id.image_icon) ImageView icon;
    @BindView(R.id.text_title) TextView title;

    String titleText;
    int drawableRes;

    /**
     * The constructor gets null attributes here, so its own setupView first runs with a null title
     * and the settings icon, before the real values are applied below.
     */
    public static NavigationItemView getView (Context context, int viewId, int titleTextId, int drawableId, boolean preSelect) {
        NavigationItemView view = new NavigationItemView(context);
        view.setId(viewId);
        view.titleText = context.getString(titleTextId);
        view.drawableRes = drawableId;
        view.setupView();

        if (preSelect) view.selected();

        return view;
    }

    public NavigationItemView (Context context) {
        this(context, null);
    }

    public NavigationItemView (Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public NavigationItemView (Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        LayoutInflater.from(getContext()).inflate(R.layout.view_navigation_item, this, true);

        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // Relative padding applies the keyline sizes to start and end, so they follow a
        // right-to-left layout direction.
        int horizontalPadding = context.getResources().getDimensionPixelSize(R.dimen.component_keyline_x2);
        int verticalPadding = context.getResources().getDimensionPixelSize(R.dimen.component_keyline_x1_5);
        setPaddingRelative(horizontalPadding, verticalPadding, horizontalPadding, verticalPadding);

        // Binding comes after inflation so that the icon and title children exist.
        ButterKnife.bind(this);

        TypedArray a = context.getTheme().obtainStyledAttributes(attrs, R.styleable.NavigationItemView, 0, 0);
        try {
            // The icon falls back to the settings icon when unset.
            titleText = a.getString(R.styleable.NavigationItemView_niv_title);
            drawableRes = a.getResourceId(R.styleable.NavigationItemView_niv_icon, R.drawable.ic_settings_24dp);
        } finally {
            a.recycle();
        }

        setupView();
    }

    void setupView () {
        title.setText(titleText);
        icon.setImageResource(drawableRes);
        // Icons that are not selected are drawn at 75% opacity; selected raises this to full.
        icon.setAlpha(0.75f);
    }

    public void selected () {
        setBackgroundColor(ContextCompat.getColor(getContext(), R.color.yello_blue));
        // The tinted drawable is built from drawableRes, so it uses whichever icon setupView last
        // applied.
        icon.setImageDrawable(Util.getTintedDrawable(getContext(), drawableRes, android.R.color.white));
        icon.setAlpha(1.0f);
        title.setTextColor(ContextCompat.getColor(getContext(), android.R.color.white));
    }
}
