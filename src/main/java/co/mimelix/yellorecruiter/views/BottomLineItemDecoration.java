package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.DrawableRes;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Item decoration that draws a divider only below list items (the last visible child gets
 * no divider)
 */
public class BottomLineItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Theme attribute read by the single-argument constructor to get the platform list divider.
     */
    private static final int[] ATTRS = new int[]{android.R.attr.listDivider};

    /** The actual divider drawable being drawn */
    private Drawable divider;

    /**
     * Uses the theme's list divider
     *
     * @param context context of calling activity
     */
    public BottomLineItemDecoration(Context context) {
        TypedArray a = context.obtainStyledAttributes(ATTRS);
        // May be null if the theme defines no list divider; onDraw would then fail when there are
        // two or more children.
        divider = a.getDrawable(0);
        a.recycle();
    }

    /**
     * Uses a custom drawable as the divider
     *
     * @param context context of calling activity
     * @param resId resource to draw for the dividers
     */
    public BottomLineItemDecoration(Context context, @DrawableRes int resId) {
        divider = ContextCompat.getDrawable(context, resId);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        // One less than the child count, so the last attached child gets no divider; with 0 or 1
        // children nothing is drawn.
        int childCount = parent.getChildCount() - 1;
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) child.getLayoutParams();
            // Starts below the child's bottom margin and spans the parent's width inside its
            // horizontal padding.
            int top = child.getBottom() + params.bottomMargin;
            // Height comes from the drawable itself; no space is reserved for it in item offsets,
            // so the divider overlaps whatever lies below.
            int bottom = top + divider.getIntrinsicHeight();
            divider.setBounds(left, top, right, bottom);
            divider.draw(c);
        }
    }
}
