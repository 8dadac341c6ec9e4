/*
 * Contract for animators driven by the vertical scroll offset.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.scroll;

public interface OnScrollListener {

    void onScroll(int y);
}
