/*
 * View side of the session details screen. getInstance stores the event, session and banner flag
 * as arguments, and createPresenter reads them back to build SessionDetailsPresenter. The
 * description toggle and the two show-all links forward their clicks to the presenter, which fills
 * each section through the SessionDetailsView methods below. Speaker rows and document rows are
 * rebuilt from scratch on each call. Their clicks go back to the presenter, which decides whether
 * to send an email, open a document or show a message.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails;

import android.os.Bundle;
import android.text.Layout;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.databinding.FragmentSessionDetailsBinding;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;
import co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees.AttendeeListActivity;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.Collections;
import java.util.List;

/**
 * Details of one of my sessions: time, place, description, speakers, documents and how many
 * candidates and staff attend, with links to the full attendee lists.
 */
public class SessionDetailsFragment extends BaseFragment<SessionDetailsView, SessionDetailsPresenter>
        implements SessionDetailsView {

    /**
     * The three argument keys are written in getInstance and read in createPresenter.
     */
    static final String ARGUMENT_EVENT = "event";
    static final String ARGUMENT_SESSION = "session";
    static final String ARGUMENT_SHOW_BANNER = "show_banner";

    /** Lines of the description shown while it is collapsed. */
    private static final int COLLAPSED_LINES = 3;

    /**
     * Set in onCreateView. The click listeners and view methods assume it is already set.
     */
    private FragmentSessionDetailsBinding binding;

    public static SessionDetailsFragment getInstance(RC2Event event, RC2Session session, boolean showBanner) {
        SessionDetailsFragment fragment = new SessionDetailsFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVENT, event);
        args.putParcelable(ARGUMENT_SESSION, session);
        args.putBoolean(ARGUMENT_SHOW_BANNER, showBanner);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes() {
        return R.layout.fragment_session_details;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without attaching to the container, because the framework attaches the returned
        // root itself.
        binding = FragmentSessionDetailsBinding.inflate(inflater, container, false);
        return binding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        binding.textDescriptionToggle.setOnClickListener(v -> getPresenter().toggleDescriptionClicked());
        binding.textShowAllCandidates.setOnClickListener(v -> getPresenter().showAllCandidatesClicked());
        binding.textShowAllStaff.setOnClickListener(v -> getPresenter().showAllStaffClicked());
    }

    @Override
    public SessionDetailsPresenter createPresenter() {
        // getArguments is read without a null check, so the fragment must be built through
        // getInstance.
        return new SessionDetailsPresenter(getArguments().getParcelable(ARGUMENT_EVENT),
                getArguments().getParcelable(ARGUMENT_SESSION), getArguments().getBoolean(ARGUMENT_SHOW_BANNER));
    }

    // region SessionDetailsView

    @Override
    public void setDateText(String date, String startTime, String endTime) {
        // The format adds no separator between the start and end times. With date Mon, start 9:00
        // and end -10:00, the text is Mon, 9:00-10:00.
        binding.textDate.setText(String.format("%s, %s%s", date, startTime, endTime));
    }

    @Override
    public void setLocationText(String location) {
        binding.textLocation.setText(location);
    }

    /**
     * Once laid out, the presenter is told how much of the collapsed description is cut off.
     */
    @Override
    public void setDescriptionText(String description) {
        // The text starts collapsed. The measurement below is posted to the view's queue because
        // the layout and line count exist only after layout.
        binding.textDescription.setText(description);
        binding.textDescription.setMaxLines(COLLAPSED_LINES);
        binding.textDescription.post(() -> {
            Layout layout = binding.textDescription.getLayout();
            int lines = binding.textDescription.getLineCount();
            // The layout is null before layout, and with no lines there is no last line to read,
            // so both cases count as 0. Otherwise this counts the characters cut off by an
            // ellipsis on the last line.
            int ellipsized = layout == null || lines == 0 ? 0 : layout.getEllipsisCount(lines - 1);
            if (lines > COLLAPSED_LINES) {
                // If the text runs past the cap, the count is at least the number of extra lines.
                // For 5 lines with no ellipsis, max(0, 5 - 3) = 2. A text of exactly 3 lines with
                // no ellipsis gives 0, so the result is zero only when nothing is cut off.
                ellipsized = Math.max(ellipsized, lines - COLLAPSED_LINES);
            }
            getPresenter().ellipsisCountChanged(ellipsized);
        });
    }

    @Override
    public void showSpeakers(List<RC2User> speakerList) {
        binding.textSpeakerHeading.setVisibility(View.VISIBLE);
        binding.layoutSpeakers.setVisibility(View.VISIBLE);
        // Old rows are removed first, so calling this again does not duplicate speakers.
        binding.layoutSpeakers.removeAllViews();
        for (int i = 0; i < speakerList.size(); i++) {
            RC2User speaker = speakerList.get(i);
            UserItemView userItemView = new UserItemView(getContext());
            // Each row gets its index in the list.
            userItemView.attachUser(speaker, i);
            // Tapping a speaker asks the presenter to email that speaker.
            userItemView.setOnClickListener(v -> getPresenter().emailUserClicked(speaker));
            binding.layoutSpeakers.addView(userItemView);
        }
    }

    @Override
    public void showDocuments(List<RC2Document> documentList, RC2Event rc2Event) {
        binding.textDocumentsEmpty.setVisibility(View.GONE);
        // The container is cleared before the new document names are added, so repeated calls do
        // not stack entries.
        binding.layoutDocuments.removeAllViews();
        for (RC2Document document : documentList) {
            TextView documentView = new TextView(getContext());
            documentView.setText(document.getDocumentName());
            // The presenter handles the tap and may answer with showDocument or
            // showDocumentOfflineError.
            documentView.setOnClickListener(v -> getPresenter().documentSelected(document));
            binding.layoutDocuments.addView(documentView);
        }
    }

    @Override
    public void showDocument(RC2Document document, RC2Event rc2Event, RC2Session session) {
        startActivity(DocumentViewerActivity.getStartIntent(getContext(), document, rc2Event, session));
    }

    @Override
    public void showCandidatesPreview(int numAttachedCandidates) {
        binding.textCandidatesEmpty.setVisibility(View.GONE);
        binding.textShowAllCandidates.setVisibility(View.VISIBLE);
        // The count fills the placeholder in the show-all-candidates string. The empty text and
        // the link are switched as a pair.
        binding.textShowAllCandidates.setText(getString(R.string.session_details_show_all_candidates, numAttachedCandidates));
    }

    @Override
    public void showEmptyCandidatesSection() {
        binding.textCandidatesEmpty.setVisibility(View.VISIBLE);
        // This is the reverse of showCandidatesPreview: the empty text shows and the link hides.
        binding.textShowAllCandidates.setVisibility(View.GONE);
    }

    @Override
    public void showEmptyStaffSection() {
        binding.textStaffEmpty.setVisibility(View.VISIBLE);
        binding.textShowAllStaff.setVisibility(View.GONE);
    }

    @Override
    public void showStaffPreview(int numAttachedStaff) {
        binding.textStaffEmpty.setVisibility(View.GONE);
        binding.textShowAllStaff.setVisibility(View.VISIBLE);
        // Same pattern as the candidate preview, using the staff count and string.
        binding.textShowAllStaff.setText(getString(R.string.session_details_show_all_staff, numAttachedStaff));
    }

    @Override
    public void expandDescription() {
        // Integer.MAX_VALUE removes the line cap. collapseDescription restores COLLAPSED_LINES.
        binding.textDescription.setMaxLines(Integer.MAX_VALUE);
    }

    @Override
    public void collapseDescription() {
        binding.textDescription.setMaxLines(COLLAPSED_LINES);
    }

    @Override
    public void showError(Throwable t) {
        // The throwable is not inspected: every error shows the same generic API error dialog.
        AlertDialogFragment.getGenericApiErrorInstance().show(getChildFragmentManager(), null);
    }

    @Override
    public void showAllUsers(RC2Event event, RC2Session session, boolean isStaff) {
        // isStaff tells AttendeeListActivity whether to list staff or candidates.
        startActivity(AttendeeListActivity.getStartIntent(getContext(), event, session, isStaff));
    }

    @Override
    public void hideDescription() {
        // The header, the text and the toggle are hidden together, so no empty section remains.
        binding.textDescriptionHeader.setVisibility(View.GONE);
        binding.textDescription.setVisibility(View.GONE);
        binding.textDescriptionToggle.setVisibility(View.GONE);
    }

    @Override
    public void setUpBanner(RC2Session session) {
        binding.bannerView.setVisibility(View.VISIBLE);
        binding.bannerView.attachSession(session);
    }

    @Override
    public void showNoDocuments() {
        // Only the empty text is shown here. Rows already in layoutDocuments stay.
        binding.textDocumentsEmpty.setVisibility(View.VISIBLE);
    }

    @Override
    public void showDocumentOfflineError() {
        AlertDialogFragment.getOfflineInstance(R.string.event_document_view_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void hideExpandButton() {
        binding.textDescriptionToggle.setVisibility(View.GONE);
    }

    @Override
    public void sendEmailToUser(RC2User user, RC2Event event) {
        // UserEmailActivity takes a collection of recipients, so the single user is wrapped in a
        // one-element set.
        startActivity(UserEmailActivity.getStartIntent(getContext(), Collections.singleton(user), event));
    }

    // endregion
}
