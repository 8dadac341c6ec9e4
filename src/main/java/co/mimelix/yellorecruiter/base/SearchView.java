/*
 * View contract for search screens: empty state, query text, close button.
 */
package co.mimelix.yellorecruiter.base;

public interface SearchView extends BaseView {

    void showEmptyLayout();

    void setSearchQuery(CharSequence query);

    void showCloseButton(boolean show);
}
