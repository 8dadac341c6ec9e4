package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import co.mimelix.yellorecruiter.utils.Util;

/**
 * Item decoration that adds space below the last item of a list.
 */

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    /**
     * Already converted to pixels in the constructor.
     */
    private int space;
    /**
     * Holds the last item's original bottom offset, reused for other items; it is 0 until the last
     * item is measured.
     */
    private int defaultBottom;

    /**
     * Constructor
     *
     * @param space space defined in dp
     */
    public SpacesItemDecoration(Context context, int space) {
        this.space = Util.dpToPx(context, space);
    }

    /**
     * Gives the last item the extra bottom space; other items keep the remembered default bottom.
     *
     * @param outRect rect of the item
     * @param view    view of the item
     * @param parent  parent recyclerview
     * @param state   state of the recyclerview
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // Only the item at the adapter's final position gets the extra space; a view with no
        // position (-1) never matches unless the list is empty.
        if (parent.getChildAdapterPosition(view) == state.getItemCount() - 1) {
            defaultBottom = outRect.bottom;
            outRect.bottom = space;
        } else {
            outRect.bottom = defaultBottom;
        }
    }
}
