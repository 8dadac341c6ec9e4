/*
 * Turns search view query callbacks into an RxJava Observable of immutable events that carry the
 * text and whether it was a submit. The two overloads do the same work, one for the AppCompat
 * SearchView and one for the platform SearchView. Subscribing replaces the view's query text
 * listener and disposing sets it to null, so a second subscription on the same view takes the
 * listener over from the first.
 */
package co.mimelix.yellorecruiter.utils;

import io.reactivex.Observable;

/**
 * A query text change or submit from either the platform or the AppCompat search view. Each
 * stream starts with the view's current query.
 */
public final class GenericSearchViewQueryTextEvent {

    private final CharSequence queryText;
    /**
     * True only for a keyboard submit; false for text changes and for the first event sent on
     * subscription.
     */
    private final boolean submitted;

    public GenericSearchViewQueryTextEvent(CharSequence queryText, boolean submitted) {
        this.queryText = queryText;
        this.submitted = submitted;
    }

    public CharSequence queryText() {
        return queryText;
    }

    public boolean isSubmitted() {
        return submitted;
    }

    public static Observable<GenericSearchViewQueryTextEvent> queryTextChangeEvents(
            final androidx.appcompat.widget.SearchView searchView) {
        // Observable.create runs this block for each subscriber, giving each one its own listener
        // on the view.
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new androidx.appcompat.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(new GenericSearchViewQueryTextEvent(query, true));
                    // Returning true marks the event as handled, so the view takes no default
                    // action of its own.
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(new GenericSearchViewQueryTextEvent(newText, false));
                    return true;
                }
            });
            // Clearing the listener on disposal stops the view from holding the emitter and
            // sending to a finished stream.
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
            // Sent after the listener is set, so a subscriber gets the current query as its first
            // value before any typing.
            emitter.onNext(new GenericSearchViewQueryTextEvent(searchView.getQuery(), false));
        });
    }

    /**
     * Same as the AppCompat overload above, but for the platform SearchView, whose listener
     * interface is a different type.
     */
    public static Observable<GenericSearchViewQueryTextEvent> queryTextChangeEvents(
            final android.widget.SearchView searchView) {
        return Observable.create(emitter -> {
            searchView.setOnQueryTextListener(new android.widget.SearchView.OnQueryTextListener() {
                @Override
                public boolean onQueryTextSubmit(String query) {
                    emitter.onNext(new GenericSearchViewQueryTextEvent(query, true));
                    return true;
                }

                @Override
                public boolean onQueryTextChange(String newText) {
                    emitter.onNext(new GenericSearchViewQueryTextEvent(newText, false));
                    return true;
                }
            });
            emitter.setCancellable(() -> searchView.setOnQueryTextListener(null));
            emitter.onNext(new GenericSearchViewQueryTextEvent(searchView.getQuery(), false));
        });
    }
}
