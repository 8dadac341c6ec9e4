/*
 * Shows a read-only list of event attendees with a close button, fed either from an explicit set
 * of users or from a session whose attendees the presenter loads. Each getStartIntent overload
 * packs one of those two sources plus the event and a staff flag into the intent, and
 * createPresenter unpacks them, turning a missing user list into an empty set. The presenter
 * drives the screen through the view methods. Item clicks and contact actions from the adapter
 * come back here and are forwarded to the presenter; call, text and add-to-contacts also start an
 * external intent, or show an error when none is available.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.sessiondetails.sessionattendees;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseActivity;
import co.mimelix.yellorecruiter.databinding.ActivitySessionAttendeesListBinding;
import co.mimelix.yellorecruiter.events.attendees.AttendeeListAdapter;
import co.mimelix.yellorecruiter.users.UserProfileActivity;
import co.mimelix.yellorecruiter.users.email.UserEmailActivity;
import co.mimelix.yellorecruiter.users.list.item.UserItemView;
import co.mimelix.yellorecruiter.utils.IntentUtils;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2Session;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

public class AttendeeListActivity extends BaseActivity<AttendeeListView, AttendeeListPresenter>
        implements AttendeeListView, AttendeeListAdapter.AttendeeListAdapterInterface, UserItemView.ContactListener {
    /**
     * Extra keys shared by both start intents and createPresenter; changing one means changing
     * both sides.
     */
    static final String EXTRA_EVENT = "event";
    static final String EXTRA_SESSION = "session";
    static final String EXTRA_USERS = "users";
    static final String EXTRA_STAFF = "staff";

    @BindView(R.id.lcerecyclerview) LCERecyclerView lceRecyclerView;
    AttendeeListAdapter attendeeListAdapter;

    /**
     * Builds an intent without a session, so the presenter lists exactly these users instead of
     * querying the database. The set is copied into an ArrayList because intent extras carry
     * parcelable lists, not sets.
     */
    public static Intent getStartIntent(Context context, RC2Event event, Set<RC2User> users, boolean isStaff) {
        Intent i = new Intent(context, AttendeeListActivity.class);
        i.putExtra(EXTRA_EVENT, event);
        i.putParcelableArrayListExtra(EXTRA_USERS, new ArrayList<>(users));
        i.putExtra(EXTRA_STAFF, isStaff);
        return i;
    }

    /**
     * Builds an intent without users, so the presenter loads the session's attendees itself.
     */
    public static Intent getStartIntent(Context context, RC2Event event, RC2Session session, boolean isStaff) {
        Intent i = new Intent(context, AttendeeListActivity.class);
        i.putExtra(EXTRA_EVENT, event);
        i.putExtra(EXTRA_SESSION, session);
        i.putExtra(EXTRA_STAFF, isStaff);
        return i;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setupToolbar(R.id.toolbar, true);
        setHomeButtonImage(R.drawable.ic_close_24dp, android.R.color.white);
        attendeeListAdapter = AttendeeListAdapter.getAdapter(this);
        // Checkboxes stay hidden and pull-to-refresh is off, so the list can't be selected or
        // reloaded by gesture.
        attendeeListAdapter.setShowCheckbox(false);
        lceRecyclerView.setAdapter(attendeeListAdapter);
        lceRecyclerView.setPullToRefresh(false);
    }

    @Override
    public AttendeeListPresenter createPresenter() {
        // Null when the session overload started this screen.
        ArrayList<RC2User> usersList = getIntent().getParcelableArrayListExtra(EXTRA_USERS);

        // Duplicates in the passed list collapse here, relying on the user type's equality.
        Set<RC2User> usersSet = new HashSet<>();
        if (usersList != null) {
            usersSet.addAll(usersList);
        }

        // The session extra is null for the user-set overload, which is what makes the presenter
        // use usersSet; a missing staff flag defaults to candidates.
        return new AttendeeListPresenter(getIntent().getParcelableExtra(EXTRA_EVENT),
                getIntent().getParcelableExtra(EXTRA_SESSION), usersSet, getIntent().getBooleanExtra(EXTRA_STAFF, false));
    }

    @Override
    protected View getContentView() {
        return ActivitySessionAttendeesListBinding.inflate(getLayoutInflater()).getRoot();
    }

    @Override
    public void setTitle(String title) {
        // Without an action bar the title is silently skipped.
        if (getSupportActionBar() != null) {
            getSupportActionBar().setTitle(title);
        }
    }

    @Override
    public void setItemsClickable(boolean clickable) {
        attendeeListAdapter.setClickable(clickable);
    }

    @Override
    public void showLoading() {
        lceRecyclerView.showLoading(false);
    }

    @Override
    public void showAttendees(List<RC2User> users, boolean showContactOptions, boolean itemsClickable) {
        // A null listener means row clicks reach nobody, which the presenter uses for staff lists.
        if (itemsClickable) {
            attendeeListAdapter.setListener(this);
        } else {
            attendeeListAdapter.setListener(null);
        }

        attendeeListAdapter.setItems(users);
        // This activity is passed as the contact listener so call, text, email and add-to-contacts
        // come back to the methods below.
        attendeeListAdapter.showContact(showContactOptions, this);
        lceRecyclerView.showContent();
    }

    @Override
    public void showProfile(RC2Event event, RC2User user) {
        startActivity(UserProfileActivity.getStartIntent(this, user, event, false));
    }

    @Override
    public void showPermissionDenied() {
        // The -1 and the two nulls are passed as given to the dialog factory; only title and
        // message come from resources.
        AlertDialogFragment dialog = AlertDialogFragment.getInstance(-1,
                getString(R.string.access_permission_denied),
                getString(R.string.access_permission_denied_access_level_needed),
                null, null);
        dialog.show(getSupportFragmentManager(), null);
    }

    @Override
    public void onAttendeeClick(RC2User user) {
        getPresenter().onAttendeeClick(user);
    }

    /**
     * Long presses are ignored on this screen.
     */
    @Override
    public void onAttendeeLongPress(RC2User user) {
        //Do nothing
    }

    @Override
    public void callUser(RC2User user) {
        // Analytics is recorded before the intent is built, so the action is counted even when no
        // app can handle it.
        getPresenter().onCallUser();
        Intent intent = IntentUtils.getStartPhoneIntent(this, user.getPhoneNumber());
        // A null intent means no app can handle the phone action, so an error is shown instead of
        // starting anything.
        if (intent == null) {
            showApplicationUnavailableError();
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void textUser(RC2User user) {
        getPresenter().onTextUser();
        Intent intent = IntentUtils.getStartSmsIntent(this, user.getPhoneNumber(), null);
        if (intent == null) {
            showApplicationUnavailableError();
        } else {
            startActivity(intent);
        }
    }

    /**
     * Email goes through the presenter, which tracks it and then calls showEmail below.
     */
    @Override
    public void emailUser(RC2User user) {
        getPresenter().emailUserClicked(user);
    }

    @Override
    public void addUserToContacts(RC2User user) {
        getPresenter().onAddUserToContacts();
        Intent intent = IntentUtils.getAddToContactsIntent(this, user.getFullName(), user.getPhoneNumber(), user.getEmailAddress());
        if (intent == null) {
            showApplicationUnavailableError();
        } else {
            startActivity(intent);
        }
    }

    @Override
    public void showEmail(RC2Event event, RC2User user) {
        // Wraps the single user in a set because the email screen takes a set of recipients.
        startActivity(UserEmailActivity.getStartIntent(this, Collections.singleton(user), event));
    }
}
