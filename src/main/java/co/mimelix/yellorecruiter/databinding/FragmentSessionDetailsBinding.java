/*
 * Holds typed references to the nineteen child views of fragment_session_details, whose root is a
 * ScrollView. The inflate overloads build the tree, add it to a parent only on request, and pass
 * it to bind. bind looks up the children in field order and throws a NullPointerException naming
 * the first absent id. Only when all nineteen are found does bind call the private constructor, so
 * every public field of an instance is non-null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.ScheduleItemDetailsBannerView;

public final class FragmentSessionDetailsBinding {
    /**
     * Typed as ScrollView. bind casts the given root to it, which throws ClassCastException for
     * any other root type.
     */
    private final ScrollView rootView;

    /**
     * Must be a ScheduleItemDetailsBannerView or a subclass. A view with id banner_view of another
     * class fails with ClassCastException at the assignment in bind, not with the missing-view
     * exception.
     */
    public final ScheduleItemDetailsBannerView bannerView;

    /**
     * Five LinearLayout fields follow. Each is found by its own id, and a view with that id that
     * is not a LinearLayout fails with ClassCastException in bind.
     */
    public final LinearLayout layoutCandidates;

    public final LinearLayout layoutDocuments;

    public final LinearLayout layoutSessionDetails;

    public final LinearLayout layoutSpeakers;

    public final LinearLayout layoutStaff;

    /**
     * The remaining fields are TextView. Each is found by its own id and assigned in the same
     * order as the constructor parameters.
     */
    public final TextView sessionDetailsHeader;

    public final TextView textCandidatesEmpty;

    public final TextView textDate;

    public final TextView textDescription;

    public final TextView textDescriptionHeader;

    public final TextView textDescriptionToggle;

    public final TextView textDocumentsEmpty;

    public final TextView textDocumentsHeading;

    public final TextView textLocation;

    public final TextView textShowAllCandidates;

    public final TextView textShowAllStaff;

    public final TextView textSpeakerHeading;

    public final TextView textStaffEmpty;

    /**
     * Parameters are positional, and five LinearLayout and thirteen TextView arguments share
     * types. Passing two of the same type in swapped order would compile but bind each field to
     * the other's view, so the order here must match the call in bind.
     */
    private FragmentSessionDetailsBinding(ScrollView rootView,
            ScheduleItemDetailsBannerView bannerView, LinearLayout layoutCandidates,
            LinearLayout layoutDocuments, LinearLayout layoutSessionDetails,
            LinearLayout layoutSpeakers, LinearLayout layoutStaff, TextView sessionDetailsHeader,
            TextView textCandidatesEmpty, TextView textDate, TextView textDescription,
            TextView textDescriptionHeader, TextView textDescriptionToggle,
            TextView textDocumentsEmpty, TextView textDocumentsHeading, TextView textLocation,
            TextView textShowAllCandidates, TextView textShowAllStaff, TextView textSpeakerHeading,
            TextView textStaffEmpty) {
        this.rootView = rootView;
        this.bannerView = bannerView;
        this.layoutCandidates = layoutCandidates;
        this.layoutDocuments = layoutDocuments;
        this.layoutSessionDetails = layoutSessionDetails;
        this.layoutSpeakers = layoutSpeakers;
        this.layoutStaff = layoutStaff;
        this.sessionDetailsHeader = sessionDetailsHeader;
        this.textCandidatesEmpty = textCandidatesEmpty;
        this.textDate = textDate;
        this.textDescription = textDescription;
        this.textDescriptionHeader = textDescriptionHeader;
        this.textDescriptionToggle = textDescriptionToggle;
        this.textDocumentsEmpty = textDocumentsEmpty;
        this.textDocumentsHeading = textDocumentsHeading;
        this.textLocation = textLocation;
        this.textShowAllCandidates = textShowAllCandidates;
        this.textShowAllStaff = textShowAllStaff;
        this.textSpeakerHeading = textSpeakerHeading;
        this.textStaffEmpty = textStaffEmpty;
    }

    /**
     * Same object as getRootView, returned as a plain View.
     */
    public View getRoot() {
        return getRootView();
    }

    public ScrollView getRootView() {
        return rootView;
    }

    /**
     * Uses a null parent and no attaching. The root then gets no LayoutParams from a parent.
     */
    public static FragmentSessionDetailsBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static FragmentSessionDetailsBinding inflate(LayoutInflater inflater, ViewGroup parent,
            boolean attachToParent) {
        // attachToRoot is always false, so the inflater returns the ScrollView root rather than
        // parent. When attachToParent is true, addView attaches it and parent must be non-null, or
        // a NullPointerException is thrown.
        View root = inflater.inflate(R.layout.fragment_session_details, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    public static FragmentSessionDetailsBinding bind(View rootView) {
        int id;
        // id is assigned before every lookup, so it is definitely set on every break out of this
        // block. After a break it names the first absent view in the order below.
        missingId: {
            id = R.id.banner_view;
            ScheduleItemDetailsBannerView bannerView = ViewBindings.findChildViewById(rootView, id);
            if (bannerView == null) {
                break missingId;
            }
            id = R.id.layout_candidates;
            LinearLayout layoutCandidates = ViewBindings.findChildViewById(rootView, id);
            if (layoutCandidates == null) {
                break missingId;
            }
            id = R.id.layout_documents;
            LinearLayout layoutDocuments = ViewBindings.findChildViewById(rootView, id);
            if (layoutDocuments == null) {
                break missingId;
            }
            id = R.id.layout_session_details;
            LinearLayout layoutSessionDetails = ViewBindings.findChildViewById(rootView, id);
            if (layoutSessionDetails == null) {
                break missingId;
            }
            id = R.id.layout_speakers;
            LinearLayout layoutSpeakers = ViewBindings.findChildViewById(rootView, id);
            if (layoutSpeakers == null) {
                break missingId;
            }
            // layout_staff, banner_view, text_date and text_location are also ids in
            // fragment_schedule_details. R ids are shared across layouts, and the lookup only
            // searches under this rootView.
            id = R.id.layout_staff;
            LinearLayout layoutStaff = ViewBindings.findChildViewById(rootView, id);
            if (layoutStaff == null) {
                break missingId;
            }
            id = R.id.session_details_header;
            TextView sessionDetailsHeader = ViewBindings.findChildViewById(rootView, id);
            if (sessionDetailsHeader == null) {
                break missingId;
            }
            id = R.id.text_candidates_empty;
            TextView textCandidatesEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textCandidatesEmpty == null) {
                break missingId;
            }
            id = R.id.text_date;
            TextView textDate = ViewBindings.findChildViewById(rootView, id);
            if (textDate == null) {
                break missingId;
            }
            id = R.id.text_description;
            TextView textDescription = ViewBindings.findChildViewById(rootView, id);
            if (textDescription == null) {
                break missingId;
            }
            id = R.id.text_description_header;
            TextView textDescriptionHeader = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionHeader == null) {
                break missingId;
            }
            id = R.id.text_description_toggle;
            TextView textDescriptionToggle = ViewBindings.findChildViewById(rootView, id);
            if (textDescriptionToggle == null) {
                break missingId;
            }
            id = R.id.text_documents_empty;
            TextView textDocumentsEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textDocumentsEmpty == null) {
                break missingId;
            }
            id = R.id.text_documents_heading;
            TextView textDocumentsHeading = ViewBindings.findChildViewById(rootView, id);
            if (textDocumentsHeading == null) {
                break missingId;
            }
            id = R.id.text_location;
            TextView textLocation = ViewBindings.findChildViewById(rootView, id);
            if (textLocation == null) {
                break missingId;
            }
            id = R.id.text_show_all_candidates;
            TextView textShowAllCandidates = ViewBindings.findChildViewById(rootView, id);
            if (textShowAllCandidates == null) {
                break missingId;
            }
            id = R.id.text_show_all_staff;
            TextView textShowAllStaff = ViewBindings.findChildViewById(rootView, id);
            if (textShowAllStaff == null) {
                break missingId;
            }
            id = R.id.text_speaker_heading;
            TextView textSpeakerHeading = ViewBindings.findChildViewById(rootView, id);
            if (textSpeakerHeading == null) {
                break missingId;
            }
            // This is the last of the nineteen checks. Passing it means every lookup above
            // returned a non-null view.
            id = R.id.text_staff_empty;
            TextView textStaffEmpty = ViewBindings.findChildViewById(rootView, id);
            if (textStaffEmpty == null) {
                break missingId;
            }
            // The arguments are listed in the same order as the constructor parameters. The root
            // cast here is the point where a non-ScrollView root fails.
            return new FragmentSessionDetailsBinding((ScrollView) rootView, bannerView,
                    layoutCandidates, layoutDocuments, layoutSessionDetails, layoutSpeakers,
                    layoutStaff, sessionDetailsHeader, textCandidatesEmpty, textDate,
                    textDescription, textDescriptionHeader, textDescriptionToggle,
                    textDocumentsEmpty, textDocumentsHeading, textLocation, textShowAllCandidates,
                    textShowAllStaff, textSpeakerHeading, textStaffEmpty);
        }
        // Example: if layout_documents is absent but banner_view and layout_candidates exist, id
        // is R.id.layout_documents, and the message ends with that id's resource name. Later views
        // are never checked.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
