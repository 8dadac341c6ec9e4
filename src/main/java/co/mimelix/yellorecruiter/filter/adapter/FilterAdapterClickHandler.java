/*
 * Decides what a tap on an expandable row does: collapse it if it is open, otherwise expand it. In
 * single-expand mode it also closes the previously open header or form question. It remembers the
 * last expanded header and form question, so that bookkeeping holds only if every expand and
 * collapse goes through here. All actions go back through FilterAdapterClickHandlerListener.
 */
package co.mimelix.yellorecruiter.filter.adapter;

import co.mimelix.yellorecruiter.filter.adapter.items.AnswerItem;
import co.mimelix.yellorecruiter.filter.adapter.items.FormQuestionItem;
import co.mimelix.yellorecruiter.filter.adapter.items.HeaderItem;

import com.mikepenz.fastadapter.IExpandable;
import com.mikepenz.fastadapter.IItem;

class FilterAdapterClickHandler {

    private final FilterAdapterClickHandlerListener listener;

    private boolean singleExpand;
    private IItem currentQuestionExpandedItem;
    private IItem currentGroupExpandedItem;

    FilterAdapterClickHandler(FilterAdapterClickHandlerListener listener) {
        this.listener = listener;
    }


    /**
     * AnswerItem rows and rows that are not expandable are ignored, yet the method still returns
     * true, so every click counts as handled. For example, tapping a closed FormQuestionItem
     * expands it and then reports the updated list through notifyListenerItemsUpdated.
     */
    boolean onItemClick(IItem item, int position) {
        if (!(item instanceof AnswerItem) && item instanceof IExpandable) {
            boolean isHeader = item instanceof HeaderItem;
            boolean isFormQuestion = item instanceof FormQuestionItem;

            if (((IExpandable) item).isExpanded()) {
                collapseItem(position, isHeader);
            } else {
                expandItem(item, isHeader, isFormQuestion, position);
            }

            listener.notifyListenerItemsUpdated();
        }

        return true;
    }

    void setSingleExpand(boolean singleExpand) {
        this.singleExpand = singleExpand;
    }

    /**
     * In single-expand mode, collapsing any row clears the remembered question, and collapsing a
     * header also clears the remembered header.
     */
    private void collapseItem(int position, boolean isHeader) {
        listener.collapseItem(position);

        if (!singleExpand) {
            return;
        }

        currentQuestionExpandedItem = null;
        if (isHeader) {
            currentGroupExpandedItem = null;
        }
    }

    /**
     * Example with single expand on: header A is open and header B is tapped. B expands, the
     * question marker is cleared, B becomes the current header, and A is collapsed. An expandable
     * item that is neither a header nor a form question expands without closing anything.
     */
    private void expandItem(IItem item, boolean isHeader, boolean isFormQuestion, int position) {
        listener.expandItem(position);

        if (!singleExpand) {
            return;
        }

        IItem itemToCollapse = null;
        if (isHeader) {
            itemToCollapse = currentGroupExpandedItem;
            currentQuestionExpandedItem = null;
            currentGroupExpandedItem = item;
        } else if (isFormQuestion) {
            itemToCollapse = currentQuestionExpandedItem;
            currentQuestionExpandedItem = item;
        }

        // The earlier item is collapsed by reference and its position is looked up again, because
        // expanding the new item may have inserted rows above it.
        if (itemToCollapse != null) {
            listener.collapseItem(itemToCollapse);
        }
    }

    interface FilterAdapterClickHandlerListener {
        void collapseItem(IItem item);
        void collapseItem(int position);
        void expandItem(int position);
        void notifyListenerItemsUpdated();
    }
}
