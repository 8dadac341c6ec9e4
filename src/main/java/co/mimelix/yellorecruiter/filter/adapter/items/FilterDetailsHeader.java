/*
 * Defines the three filter section headers, each pairing a title string resource with a start-side
 * icon drawable. HeaderItem reads both fields to draw its row and to report the label and icon for
 * the sticky header.
 */
package co.mimelix.yellorecruiter.filter.adapter.items;

import co.mimelix.yellorecruiter.R;

/**
 * Enums for headers with titles and drawables.
 */
public enum FilterDetailsHeader {
    CANDIDATE_DETAILS(R.string.filter_category_candidate_details, R.drawable.ic_account_circle_light_blue_24dp_wrapper),
    EVENT_DETAILS(R.string.filter_category_event_details, R.drawable.ic_event_light_blue_24dp),
    EVALUATION_DETAILS(R.string.filter_category_evaluation_details, R.drawable.ic_assignment_light_blue_24dp_wrapper);

    final int titleRes;
    final int drawableRes;

    FilterDetailsHeader(int titleRes, int drawableRes) {
        this.titleRes = titleRes;
        this.drawableRes = drawableRes;
    }
}
