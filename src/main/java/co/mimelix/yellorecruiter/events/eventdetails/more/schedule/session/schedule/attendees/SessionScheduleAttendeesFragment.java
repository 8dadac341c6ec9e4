/*
 * Shows one session's attendees, either staff or candidates, and passes user actions to the
 * presenter. The presenter then calls back into the view methods here to show lists, dialogs and
 * other screens. The presenter is built from the event, session and staff flag that getInstance
 * stores in the arguments. Dialog confirmations come back through positiveButtonPressed keyed by
 * request code, and OK results from the add and email screens come back through onActivityResult.
 * A refresh can be forwarded to the host activity or parent fragment through
 * SessionAttendeesInterface.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.events.eventdetails.more.ScheduleErrorUtil;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.add.AddUsersActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.SessionSchedulePagerAdapter;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.batch.BatchSessionAttendeesActivity;
import co.mimelix.yellorecruiter.events.eventdetails.more.schedule.session.schedule.attendees.email.SessionEmailActivity;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.list.batch.transition.BatchUsersTransition;
import co.mimelix.yellorecruiter.utils.SnackbarOption;
import co.mimelix.yellorecruiter.views.BottomBar;
import co.mimelix.yellorecruiter.views.CustomSnackbar;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

public class SessionScheduleAttendeesFragment extends BaseFragment<SessionScheduleAttendeesView, SessionScheduleAttendeesPresenter> implements SessionScheduleAttendeesView,
        AttendeeListAdapter.AttendeeSushiClick, AlertDialogFragment.AlertDialogInterface, AttendeeListAdapter.AttendeeListAdapterInterface, BottomBar.OnBottomBarButtonClicked, BatchUsersTransition.StartTransition, SessionSchedulePagerAdapter.SessionSchedulePagerAdapterListener
{
    /**
     * These are the argument keys read back in createPresenter, so a change to one must be made in
     * both places.
     */
    static final String ARGUMENT_EVENT = "event";
    static final String ARGUMENT_SESSION = "session";
    static final String ARGUMENT_STAFF = "staff";
    /**
     * onActivityResult reads the SnackbarOption from this extra when an add or email screen
     * returns OK.
     */
    public static final String ARGUMENT_SNACKBAR_OPTIONS = "snackbar_options";

    @BindView(R.id.text_empty) TextView emptyTextView;
    @BindView(R.id.lcerecyclerview) LCERecyclerView recyclerView;

    /**
     * Request codes for the started screens; both are handled the same way in onActivityResult.
     */
    public static final int REQUEST_ADD_USER = 43;
    public static final int REQUEST_EMAIL_USER = 65;
    /**
     * Dialog request codes are returned to positiveButtonPressed to tell the confirmations apart,
     * so they must stay distinct.
     */
    static final int DIALOG_REMOVE_ATTENDEE = 374;
    static final int DIALOG_OVERBOOK = 376;
    static final int DIALOG_ADD_ATTENDEE_PAST = 693;

    static final String TAG_SESSION_EXCEEDING_SEATS = "tag_session_exceeding_seats";

    AttendeeListAdapter attendeeListAdapter;

    SessionAttendeesInterface sessionAttendeesInterface;

    /**
     * Stores the arguments that createPresenter reads.
     */
    public static SessionScheduleAttendeesFragment getInstance(RC2Event event, RC2Session session, boolean staff)
    {
        SessionScheduleAttendeesFragment fragment = new SessionScheduleAttendeesFragment();
        Bundle args = new Bundle();
        args.putParcelable(ARGUMENT_EVENT, event);
        args.putParcelable(ARGUMENT_SESSION, session);
        args.putBoolean(ARGUMENT_STAFF, staff);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.fragment_session_schedule_attendees;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState)
    {
        super.onViewCreated(view, savedInstanceState);
        // The adapter takes this fragment as both menu callback and row listener, so every row
        // action reaches the presenter through the methods below.
        attendeeListAdapter = AttendeeListAdapter.getAdapter(getContext(), this);
        attendeeListAdapter.setListener(this);
        recyclerView.setAdapter(attendeeListAdapter);
        // Pull to refresh goes to the presenter; hideLoading later stops the spinner.
        recyclerView.getRefreshLayout().setOnRefreshListener(() -> getPresenter().onRefreshPulled());
    }

    @Override
    public void onAttach(Activity activity)
    {
        super.onAttach(activity);

        // The host activity takes priority over the parent fragment. If neither implements the
        // interface, the field stays null and startRefresh does nothing.
        if(activity instanceof SessionAttendeesInterface)
        {
            sessionAttendeesInterface = (SessionAttendeesInterface) activity;
        }
        else if(getParentFragment() instanceof SessionAttendeesInterface)
        {
            sessionAttendeesInterface = (SessionAttendeesInterface) getParentFragment();
        }
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        // Dropped on detach so the fragment stops calling into a host it no longer belongs to.
        sessionAttendeesInterface = null;
    }

    @Override
    public SessionScheduleAttendeesPresenter createPresenter()
    {
        // Requires the arguments set by getInstance; without them getArguments() is null and this
        // throws.
        return new SessionScheduleAttendeesPresenter(getArguments().getParcelable(ARGUMENT_EVENT),
                getArguments().getParcelable(ARGUMENT_SESSION), getArguments().getBoolean(ARGUMENT_STAFF));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // Only OK results from the add screen, or from the batch and email screens that share
        // REQUEST_EMAIL_USER, are handled. Such results are expected to carry snackbar options in
        // data.
        if((requestCode == REQUEST_ADD_USER || requestCode == REQUEST_EMAIL_USER) && resultCode == Activity.RESULT_OK)
        {
            SnackbarOption options = data.getParcelableExtra(ARGUMENT_SNACKBAR_OPTIONS);
            options.showSnackbar(recyclerView, getResources());
        }
    }

    @Override
    public void showLoading()
    {
        recyclerView.showLoading(true);
    }

    @Override
    public void setTextStaff()
    {
        emptyTextView.setText(R.string.session_schedule_empty_staff);
    }

    @Override
    public void setTextCandidates()
    {
        emptyTextView.setText(R.string.session_empty_candidates);
    }

    @Override
    public void showAttendees(List<RC2User> users, boolean canEmail, boolean canBeRemoved)
    {
        // The flags are set before the items so that holders created for the new list get the
        // right menu.
        attendeeListAdapter.setCanEmail(canEmail);
        attendeeListAdapter.setCanBeRemoved(canBeRemoved);
        attendeeListAdapter.setItems(users);
        // The empty text was chosen earlier by setTextStaff or setTextCandidates.
        recyclerView.setCustomEmptyView(emptyTextView);
        recyclerView.showContent();
    }

    @Override
    public void showAddAttendees(RC2Event event, RC2Session session, boolean isStaff, boolean allowCreateLocation)
    {
        Intent startIntent = AddUsersActivity.getStartIntent(getContext(), event, session, isStaff, allowCreateLocation);
        startActivityForResult(startIntent, REQUEST_ADD_USER);
    }

    @Override
    public void showOfflineError()
    {
        // Uses the fragment manager from getFragmentManager, unlike the other dialogs here, which
        // use the child manager.
        ScheduleErrorUtil.showOfflineError(getFragmentManager());
    }

    @Override
    public void showOfflineErrorRemoveUser(boolean staff)
    {
        // The wording depends on whether this list holds staff or candidates.
        int res = staff ? R.string.interview_remove_staff_offline_error : R.string.remove_candidate_offline_error;
        AlertDialogFragment.getOfflineInstance(res).show(getChildFragmentManager(), "offline_dialog");
    }

    @Override
    public void showBatchActionScreen(RC2Event event, RC2Session session, RC2User user, boolean isStaff)
    {
        Intent startIntent = BatchSessionAttendeesActivity.getStartIntent(getContext(), event, session, user, isStaff);
        // Started through BatchUsersTransition; because it shares REQUEST_EMAIL_USER, its OK
        // result also shows a snackbar.
        BatchUsersTransition.from(this).startActivityForResult(startIntent, REQUEST_EMAIL_USER);
    }

    @Override
    public void showEmailScreen(RC2Event event, RC2Session session, Set<RC2User> users, boolean fromList)
    {
        // Shares REQUEST_EMAIL_USER, so a successful send also shows the returned snackbar.
        Intent intent = SessionEmailActivity.getStartIntent(getContext(), event, session, users, fromList);
        startActivityForResult(intent, REQUEST_EMAIL_USER);
    }

    @Override
    public void showRemoveAttendeeDialog(RC2User attendee, boolean isStaff)
    {
        String title;
        // Staff get a fixed title, while candidates use the singular form of a plural resource.
        if(isStaff)
        {
            title = getString(R.string.session_remove_staff_title);
        }
        else
        {
            // Quantity 1 selects the singular form. The message passes 1 and the attendee's first
            // name as its format arguments.
            title = getResources().getQuantityString(R.plurals.remove_candidate_title, 1);
        }
        String message = getResources().getQuantityString(R.plurals.session_remove_candidate_message, 1, 1, attendee.getFirstName());
        // Confirming sends DIALOG_REMOVE_ATTENDEE to positiveButtonPressed, which tells the
        // presenter to remove the user.
        AlertDialogFragment.getInstance(DIALOG_REMOVE_ATTENDEE,
                title,
                message,
                getString(R.string.event_schedule_remove_confirmation),
                getString(R.string.cancel))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void removeUser(RC2User user)
    {
        // Removes the user by looking up its current position in the adapter.
        attendeeListAdapter.removeItem(attendeeListAdapter.findItemPosition(user));
    }

    @Override
    public void showGenericError()
    {
        ScheduleErrorUtil.showGenericError(getChildFragmentManager());
    }

    @Override
    public void onBottomBarButtonClicked(int index)
    {
        // Any bottom bar button starts adding attendees; the index is ignored.
        getPresenter().addAttendeeClicked();
    }

    /**
     * Menu choices from a row's popup arrive here and are passed to the presenter unchanged.
     */
    @Override
    public void selectContact(RC2User user)
    {
        getPresenter().selectContactClicked(user);
    }

    @Override
    public void emailContact(RC2User user)
    {
        getPresenter().emailContactClicked(user);
    }

    @Override
    public void removeContact(RC2User user)
    {
        getPresenter().removeContactClicked(user);
    }

    @Override
    public void negativeButtonPressed(int requestCode, Bundle args)
    {
        //NO-OP
    }

    @Override
    public void positiveButtonPressed(int requestCode, Bundle args)
    {
        // Routes by dialog code: 374 removes, and 693 or 376 confirms the add. Other codes, such
        // as the -1 informational dialogs, do nothing.
        if(requestCode == DIALOG_REMOVE_ATTENDEE)
        {
            getPresenter().removeUserConfirmed();
        }
        else if(requestCode == DIALOG_ADD_ATTENDEE_PAST || requestCode == DIALOG_OVERBOOK)
        {
            getPresenter().addUserConfirmed();
        }
    }

    /**
     * Row taps and long presses from the adapter go straight to the presenter.
     */
    @Override
    public void onUserClicked(RC2User user)
    {
        getPresenter().onUserClicked(user);
    }

    @Override
    public void onLongPressed(RC2User user)
    {
        getPresenter().longPressed(user);
    }

    /**
     * Returns the list inside the wrapper view, for the batch transition.
     */
    @Override
    public RecyclerView getRecyclerView()
    {
        return recyclerView.getRecyclerView();
    }

    @Override
    public void showOfflineAddUserError()
    {
        AlertDialogFragment.getOfflineInstance(R.string.schedule_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showOfflineEmailError()
    {
        AlertDialogFragment.getOfflineInstance(R.string.sending_email_offline_error).show(getChildFragmentManager(), null);
    }

    @Override
    public void showAddSessionInPastWarning(boolean isEventEnded)
    {
        // Confirming leads to positiveButtonPressed with DIALOG_ADD_ATTENDEE_PAST, and from there
        // to addUserConfirmed.
        AlertDialogFragment.getInstance(DIALOG_ADD_ATTENDEE_PAST,
                getString(R.string.session_schedule_ended_confirm_add_title),
                getString(R.string.session_schedule_ended_confirm_add_message),
                getString(R.string.confirm_continue_button),
                getString(R.string.cancel))
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showUserProfile(RC2User user, RC2Event event)
    {
        Intent startIntent = UserProfileActivity.getStartIntent(getActivity(), user, event, false);
        startActivity(startIntent);
    }

    @Override
    public void showNoOneToAddError(boolean isStaff)
    {
        // Code -1 matches no branch in positiveButtonPressed, so this dialog only informs.
        AlertDialogFragment.getInstance(-1,
                getString(isStaff ? R.string.session_schedule_all_staff_added_title : R.string.session_schedule_all_candidate_added_title),
                getString(isStaff ? R.string.session_schedule_all_staff_added : R.string.session_schedule_all_candidate_added),
                null, null)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void startRefresh()
    {
        // Does nothing when no host implements SessionAttendeesInterface.
        if(sessionAttendeesInterface != null)
        {
            sessionAttendeesInterface.startRefresh();
        }
    }

    @Override
    public void hideLoading()
    {
        // Stops only the pull-to-refresh spinner.
        recyclerView.getRefreshLayout().setRefreshing(false);
    }

    @Override
    public void showRemoveAttendeeSuccess()
    {
        CustomSnackbar.make(recyclerView, R.string.remove_success_message, -1).show();
    }

    @Override
    public void showPermissionDenied()
    {
        AlertDialogFragment.getPermissionDeniedInstance(R.string.access_permission_denied_access_level_needed)
                .show(getChildFragmentManager(), null);
    }

    @Override
    public void showExceedingSeatsAlert(int maxAttendees, int openSeats)
    {
        // maxAttendees and openSeats fill the string's two format arguments, in that order.
        String message = getString(R.string.session_schedule_exceeding_seats_message, maxAttendees, openSeats);
        showExceedingSeatsAlert(message);
    }

    @Override
    public void showNoEmailAddressError()
    {
        // Code -1 with only an OK button makes this dialog purely informational.
        AlertDialogFragment.getInstance(-1,
                getString(R.string.candidate_profile_no_email_address_title),
                getString(R.string.candidate_profile_no_email_address_emailing_message),
                getString(R.string.btn_ok),
                null)
                .show(getChildFragmentManager(), null);
    }

    /**
     * Answering yes returns DIALOG_OVERBOOK to positiveButtonPressed, which confirms the add
     * despite the seat limit. The tag names the dialog in the child fragment manager.
     */
    void showExceedingSeatsAlert(String message)
    {
        AlertDialogFragment.getInstance(DIALOG_OVERBOOK,
                getString(R.string.session_schedule_exceeding_seats_title),
                message,
                getString(R.string.btn_yes),
                getString(R.string.btn_no))
                .show(getChildFragmentManager(), TAG_SESSION_EXCEEDING_SEATS);
    }

    @Override
    public Fragment getFragment()
    {
        return this;
    }

    /**
     * Implemented by the host activity or parent fragment found in onAttach; startRefresh is
     * forwarded to it.
     */
    public interface SessionAttendeesInterface
    {
        void startRefresh();
    }
}
