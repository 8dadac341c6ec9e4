/*
 * Embeds the user email form as a fragment instead of a full activity. getInstance stores the
 * users and optional event in the arguments, and createPresenter reads them back into a
 * UserEmailPresenter. Template selection and the change-with-edits confirmation work as in the
 * activity, with the dialog shown on the parent fragment manager. The toolbar, sent, error, bottom
 * bar and exit callbacks are empty here, so those outcomes have no effect on this fragment.
 * hideToEmail lets a caller hide the recipient field.
 */
package co.mimelix.yellorecruiter.users.email;

import android.annotation.TargetApi;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;

import butterknife.OnClick;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.email.BaseEmailFragment;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

@TargetApi(Build.VERSION_CODES.KITKAT_WATCH)
public class UserEmailFragment extends BaseEmailFragment<UserEmailView, UserEmailPresenter> implements UserEmailView, BottomBar.OnBottomBarButtonClicked
{
    /**
     * Same request code as in the activity, identifying the change-template confirmation dialog.
     */
    private static final int DIALOG_CHANGE_TEMPLATE_WITH_EDITS = 7839;
    protected static final String EXTRA_EVENT = "event";
    protected static final String EXTRA_USERS = "users";

    /**
     * The users set becomes an ArrayList in the Bundle; the event key is written only when
     * non-null, so getParcelable later returns null.
     */
    public static Bundle getBaseBundle(Set<RC2User> users, @Nullable RC2Event rc2Event)
    {
        Bundle args = new Bundle();

        args.putParcelableArrayList(EXTRA_USERS, new ArrayList<>(users));
        if (rc2Event != null)
        {
            args.putParcelable(EXTRA_EVENT, rc2Event);
        }

        return args;
    }

    public static UserEmailFragment getInstance(Set<RC2User> users, @Nullable RC2Event rc2Event)
    {
        UserEmailFragment userEmailFragment = new UserEmailFragment();
        userEmailFragment.setArguments(getBaseBundle(users, rc2Event));
        return userEmailFragment;
    }

    @Override
    public UserEmailPresenter createPresenter()
    {
        // getArguments() is null unless the fragment was created through getInstance or given
        // getBaseBundle's arguments, and the users list must be present.
        return new UserEmailPresenter(new HashSet<>(getArguments().getParcelableArrayList(EXTRA_USERS)), getArguments().getParcelable(EXTRA_EVENT));
    }

    /**
     * The fragment has no toolbar of its own, so the presenter's toolbar setup does nothing here.
     */
    @Override
    public void setupToolbar(boolean isAdmin, @Nullable RC2Event rc2Event)
    {
    }

    @Override
    public void showEmailSent(int numberOfUsers, String name)
    {

    }

    @Override
    public void showOfflineError()
    {

    }

    @Override
    public void sendEmailError()
    {

    }


    @OnClick(R.id.layout_select_email_template)
    public void emailTemplateMenuClicked()
    {
        getPresenter().showEmailTemplateDialog();
    }

    @Override
    public void showChangeTemplatesWithEditDialog()
    {

        AlertDialogFragment.getInstance(DIALOG_CHANGE_TEMPLATE_WITH_EDITS,
                                        getString(R.string.change_template_with_edits_title),
                                        getString(R.string.change_template_with_edits_message),
                                        getString(R.string.btn_yes),
                                        getString(R.string.btn_no))
                           .show(getParentFragmentManager(), null);
    }

    @Override
    protected int getLayoutRes()
    {
        return R.layout.view_email;
    }

    @Override
    public void onBottomBarButtonClicked(int barButton)
    {

    }

    @Override
    public void exitScreen()
    {

    }

    @Override
    public void showExitConfirmation()
    {

    }

    public void hideToEmail()
    {
        // getView() is null before the view is created or after it is destroyed, so this must run
        // while the fragment's view exists and contains text_to_email.
        View toEmail = getView().findViewById(R.id.text_to_email);
        toEmail.setVisibility(View.GONE);
    }
}
