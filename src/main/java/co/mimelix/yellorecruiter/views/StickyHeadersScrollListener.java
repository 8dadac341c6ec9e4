package co.mimelix.yellorecruiter.views;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * This class is a scroll listener that is to be attached to a recycler view.
 * It will display section headers as the user scrolls through the items.
 */

public class StickyHeadersScrollListener<T> extends RecyclerView.OnScrollListener {

    /**
     * The RecyclerView's adapter must implement this, since onScroll casts the adapter to it.
     */
    public interface StickyHeadersInterface<T> {
        /**
         * getter
         *
         * @param position position of the item
         * @return the item at that position
         */
        T get(int position);

        /**
         * Get the size
         *
         * @return the size of the list of items
         */
        int getItemCount();

        /**
         * conditional if true if 2 items belong to the same group
         *
         * @param o1 the first item to test
         * @param o2 the second item to test
         * @return True or False
         */
        boolean inSameHeaderGroup(T o1, T o2);

        /**
         * Get the header for the item
         *
         * @param context context
         * @param object  the item to test
         * @return the String header for the item
         */
        String getTextForHeader(Context context, T object);

        /**
         * Test if we should skip this item
         *
         * @param object the item to test
         * @return True or False
         */
        boolean shouldSkip(T object);
    }

    private int lastItemShownPosition = RecyclerView.NO_POSITION;
    private final View stickyHeaderContainer;
    private final TextView stickyHeaderTextView;
    private final RecyclerView recyclerView;

    /**
     * Constructor
     *
     * @param recyclerView    the recycler view that contains the items
     * @param headerTextView  the text view that contains the header
     * @param headerContainer the view that contains the header
     */
    public StickyHeadersScrollListener(RecyclerView recyclerView, TextView headerTextView, View headerContainer) {
        this.recyclerView = recyclerView;
        stickyHeaderTextView = headerTextView;
        stickyHeaderContainer = headerContainer;
        // Hidden until the first scroll pass decides whether a header applies.
        stickyHeaderContainer.setVisibility(View.INVISIBLE);
    }

    /**
     * Updates the sticky header views as the user scrolls
     *
     * @param recyclerView recycler view of items
     * @param dx           x of the scroll
     * @param dy           y of the scroll
     */
    @Override
    public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
        onScroll(recyclerView);
    }

    public void forceScrollEvent() {
        onScroll(recyclerView);
    }

    private void onScroll(RecyclerView moveView) {
        // Unchecked cast; an adapter without this interface throws ClassCastException here.
        StickyHeadersInterface<T> holderInterface = (StickyHeadersInterface<T>) moveView.getAdapter();
        if (holderInterface != null && holderInterface.getItemCount() >= 1) {
            // Needs a LinearLayoutManager; any other layout manager fails this cast.
            LinearLayoutManager layoutManager = (LinearLayoutManager) moveView.getLayoutManager();
            int topPosition = layoutManager.findFirstVisibleItemPosition();
            if (topPosition == RecyclerView.NO_POSITION) {
                return;
            }
            T topReply = holderInterface.get(topPosition);

            String headerText = holderInterface.getTextForHeader(stickyHeaderContainer.getContext(), topReply);

            //if the section has changed change the sticky title
            if (lastItemShownPosition != topPosition && !TextUtils.isEmpty(headerText) && !TextUtils.equals(stickyHeaderTextView.getText(), headerText)) {
                lastItemShownPosition = topPosition;
                stickyHeaderTextView.setText(headerText);
            }

            // With only one item visible the position does not move or hide the header.
            if (topPosition + 1 < holderInterface.getItemCount()) {
                T bottomReply = holderInterface.get(topPosition + 1);
                //Then getting the sticky header to push up instead.
                float pushStickyHeaderUpAmount = 0;
                if (moveView.getChildAt(1) != null) {
                    // Child 1 is the second laid-out row; a negative value means it has reached
                    // the header's bottom edge, e.g. top 30 with height 48 gives -18.
                    pushStickyHeaderUpAmount = moveView.getChildAt(1).getTop() - stickyHeaderContainer.getHeight();
                }

                //If the item at top position in the list differs, animate the sticky header to push up.
                if (pushStickyHeaderUpAmount < 0 && (!holderInterface.inSameHeaderGroup(topReply, bottomReply) || holderInterface.shouldSkip(bottomReply))) {
                    stickyHeaderContainer.setTranslationY(pushStickyHeaderUpAmount);
                } else {
                    //Then resetting the sticky header as it scrolls down.
                    stickyHeaderContainer.setTranslationY(0);
                }

                // Hidden when the top item is skipped or the first item fits fully on screen, so
                // at the very top the header disappears.
                if (holderInterface.shouldSkip(topReply) || layoutManager.findFirstCompletelyVisibleItemPosition() == 0) {
                    stickyHeaderContainer.setVisibility(View.INVISIBLE);
                } else {
                    stickyHeaderContainer.setVisibility(View.VISIBLE);
                }
            }
        }
    }
}
