/*
 * Shows an empty-search message with a tinted search icon above it. The constructor inflates the
 * layout, binds the views, tints the icon with the search_text color and sets the text from the
 * esv_searchInfoText attribute. Callers can then replace the text by resource id or by string, or
 * drop the icon and push the text lower.
 */
package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.StringRes;

import butterknife.BindView;
import butterknife.ButterKnife;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.utils.Util;

public class EmptySearchView extends LinearLayout {
    @BindView(R.id.image_search_info)
    ImageView searchImage;
    @BindView(R.id.text_search_info)
    TextView searchInfoText;

    public EmptySearchView(Context context) {
        this(context, null);
    }

    public EmptySearchView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }


    public EmptySearchView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        LayoutInflater.from(context).inflate(R.layout.view_empty_search, this, true);
        setOrientation(VERTICAL);

        // Binding must come before the tint and text calls below, which use the bound views.
        ButterKnife.bind(this);
        Util.tint(getContext(), this.searchImage, R.color.search_text);
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptySearchView, 0, 0);
        try {
            // A missing value passes null, giving empty text.
            setSearchInfoText(typedArray.getString(R.styleable.EmptySearchView_esv_searchInfoText));
        } finally {
            typedArray.recycle();
        }
    }

    /**
     * An id of 0 is ignored and leaves the current text; any other id must name a string resource,
     * or getString throws.
     */
    public void setSearchInfoText(@StringRes int resourceId) {
        if (resourceId != 0)
            setSearchInfoText(getContext().getString(resourceId));
    }

    public void setSearchInfoText(CharSequence searchText) {
        this.searchInfoText.setText(searchText);
    }

    /**
     *  Moves text further down and removes the search image from the view
     */
    public void removeSearchIcon(){
        // GONE makes the icon take no space. The 76 dp is added on top of the text's current top
        // margin, so a second call adds another 76 dp, 152 dp above the original in all.
        this.searchImage.setVisibility(GONE);
        // The cast expects the text's parent to be a LinearLayout. Calling setLayoutParams at the
        // end is what applies the changed margins.
        LinearLayout.LayoutParams searchInfoTextParams = (LayoutParams)searchInfoText.getLayoutParams();
        // define left/start, right/end, top, & bottom
        searchInfoTextParams.setMargins(
                searchInfoTextParams.getMarginStart(),
                searchInfoTextParams.topMargin + Util.dpToPx(getContext(),76),
                searchInfoTextParams.getMarginEnd(),
                searchInfoTextParams.bottomMargin);
        this.searchInfoText.setLayoutParams(searchInfoTextParams);
    }
}
