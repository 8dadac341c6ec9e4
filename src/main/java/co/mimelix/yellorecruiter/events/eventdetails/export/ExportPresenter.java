/*
 * Checks the export request, writes a CSV for the selected candidates into a cache file, emails
 * it, and reports the result to the view. onNewViewStateInstance pre-fills the sender's own
 * address, wires the layout and shows the evaluations checkbox only when permitted. sendExport
 * checks connectivity, empty input and every address before showing the loading state. It then
 * chains ExportUseCase's CSV generation into PostCSVTask. On success the view is notified and
 * closed; on failure, a 403 maps to the staff-email error and anything else to a generic error.
 */
package co.mimelix.yellorecruiter.events.eventdetails.export;

import android.text.TextUtils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.RxPresenter;
import co.mimelix.yellorecruiter.views.BottomBar;

import com.pridenor.rc2module.database.FormQuestionDao;
import com.pridenor.rc2module.database.RC2EvaluationDao;
import com.pridenor.rc2module.database.RC2FieldAnswerDao;
import com.pridenor.rc2module.models.PermissionContract;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;
import com.pridenor.rc2module.tasks.email.PostCSVTask;
import com.pridenor.rc2module.utils.FieldUtils;
import com.pridenor.rc2module.utils.RetrofitUtils;

import io.reactivex.Completable;

import java.io.File;
import java.io.IOException;
import java.util.Set;

import org.joda.time.DateTime;

import timber.log.Timber;

class ExportPresenter extends RxPresenter<ExportView, Void>
{
    private final static String EXTENSION = ".csv";

    private final RC2Event event;
    private final Set<RC2User> users;

    ExportPresenter(RC2Event event, Set<RC2User> selectedCandidates)
    {
        this.event = event;
        this.users = selectedCandidates;
    }

    @Override
    public void onNewViewStateInstance()
    {
        super.onNewViewStateInstance();
        // The trailing ", " lets the user type the next address straight away. The blank piece it
        // leaves is skipped during validation.
        getViewState().setEmail(getUserPreferences().getMyUserEmail().get() + ", ");
        getViewState().setupLayout();
        getViewState().showIncludeEvaluationDetails(canViewEvaluations());
    }

    public void bottomBarClicked(int buttonId, File externalCacheDirectory, String emailAddresses, boolean includeResumeBook, boolean includeEvaluations)
    {
        // Only the primary button sends; every other bottom-bar id closes the dialog.
        if(buttonId == BottomBar.BUTTON_PRIMARY)
        {
            sendExport(externalCacheDirectory, emailAddresses, includeResumeBook, includeEvaluations);
        }
        else
        {
            getViewState().close();
        }
    }

    void sendExport(File externalCacheDirectory, String emailAddresses, boolean includeResumeBook, boolean includeEvaluations)
    {
        if(!isConnectedToInternet())
        {
            getViewState().showOfflineError();
            return;
        }

        if(TextUtils.isEmpty(emailAddresses))
        {
            getViewState().showMissingEmail();
            return;
        }

        String[] emails = emailAddresses.split(",");
        for(String email : emails)
        {
            if(!TextUtils.isEmpty(email.trim()) && !FieldUtils.isValidEmail(email.trim()))
            {
                getViewState().showEmailError();
                return;
            }
        }

        // Loading is shown only after all checks pass, so the missing-email and invalid-email
        // alerts appear over the still-visible form.
        getViewState().showLoading();

        // Only include evaluations if the user specifies AND has permissions.
        includeEvaluations = includeEvaluations && canViewEvaluations();

        // createTempFile runs immediately on the calling thread while this chain is being built,
        // not inside the subscription. The address string is passed on untrimmed, exactly as the
        // user typed it.
        addSubscription(ExportUseCase
                .getInstance(users, includeEvaluations, event.getEventId(), getTaskManager())
                .generateCSV((FormQuestionDao) getDaoManager().getDao("FormQuestion"),
                             (RC2FieldAnswerDao) getDaoManager().getDao("fieldanswers"),
                             (RC2EvaluationDao) getDaoManager().getDao("evaluations"),
                             createTempFile(externalCacheDirectory))
                .compose(getTransformer().applySingleIoSchedulers())
                .flatMapCompletable(file -> onFileGenerated(file, emailAddresses, includeResumeBook))
                .compose(getTransformer().applyCompletableIoSchedulers())
                .subscribe(() -> {
                               // The host is notified first, and only then is the dialog
                               // dismissed.
                               getViewState().exportSent();
                               getViewState().close();
                           },
                           this::handleError));
    }

    private Completable onFileGenerated(File file, String emailAddresses, boolean includeResumeBook)
    {
        // The event name is placed into both the subject and the body strings.
        return PostCSVTask.getInstance(emailAddresses,
                                       getStringLoader().getString(R.string.export_data_subject_text, event.getEventName()),
                                       getStringLoader().getString(R.string.export_data_body_message, event.getEventName()),
                                       file,
                                       users,
                                       includeResumeBook);
    }

    private void handleError(Throwable t)
    {
        Timber.e(t);

        // A 403 shows the staff-email alert, which returns the user to the form. Every other code
        // shows the generic error.
        switch(RetrofitUtils.getErrorCode(t))
        {
            case 403:
                getViewState().showStaffEmailError();
                break;
            default:
                getViewState().showError();
                break;
        }
    }

    /**
     * Checks if the user has view evaluation permissions for all candidates.
     */
    private boolean canViewEvaluations()
    {
        // This requires the VIEW permission with the ALL modifier. The same check controls both
        // the checkbox's visibility and whether evaluations are actually included.
        return getUserPreferences()
                .hasUserPermission(PermissionContract.CANDIDATES.EVALUATIONS,
                                   PermissionContract.TYPES.VIEW,
                                   PermissionContract.MODIFIERS.ALL);
    }

    /**
     * @param externalCacheDirectory The cache directory.
     * @return <b>CAN BE NULL</b> The data export file.
     */
    File createTempFile(File externalCacheDirectory)
    {
        // This stays null when the file already exists or creation throws, so callers must expect
        // a null result.
        File evaluationsFile = null;

        // The timestamp has fourteen digits, from year down to second. Two exports started within
        // the same second produce the same name, so createNewFile returns false and this method
        // returns null.
        String fileName = getStringLoader().getString(R.string.data_export_file_name,
                                                      DateTime.now().toString("yyyyMMddHHmmss")) + EXTENSION;

        File file = new File(externalCacheDirectory, fileName);

        try
        {
            if(!file.createNewFile())
            {
                Timber.e("Error creating new file");
            }
            else
            {
                evaluationsFile = file;
            }
        }
        catch(IOException e)
        {
            Timber.e(e);
        }

        return evaluationsFile;
    }
}
