/*
 * Builds modal alert dialogs from values kept in the fragment arguments: an id, title, message,
 * button labels, an optional warning flag and an optional extra bundle. Static factories fill the
 * arguments, onCreate copies them into fields, and onCreateDialog builds the AlertDialog and
 * styles it once it is shown. Button presses go to an AlertDialogInterface, which onAttach takes
 * from the parent fragment or else the activity and onDetach drops.
 */
package com.pridenor.rc2module.fragments;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.DialogFragment;

import com.pridenor.rc2module.R;
import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.utils.StringUtils;

import timber.log.Timber;

public class AlertDialogFragment extends DialogFragment {
    /**
     * Null when the host does not implement the interface or the fragment is detached; button
     * presses are then not reported.
     */
    private AlertDialogInterface alertDialogListener;

    private static final String EXTRA_BUNDLE = "bundle", EXTRA_ID = "dialog_id", EXTRA_TITLE = "title", EXTRA_MESSAGE = "message", EXTRA_POSITIVE_TEXT = "positive_button",
        EXTRA_NEGATIVE_TEXT = "negative_button",
        EXTRA_WARNING = "warning";

    /**
     * These ids are passed back to the listener so one host can tell which dialog a press came
     * from; callers of getInstance may also pass any other int.
     */
    public static final int ERROR_DIALOG = 88888, SUCCESS_DIALOG = 11111, OFFLINE_DIALOG = 99999, PERMISSION_DIALOG = 66666;

    private String title;
    private CharSequence message;
    private String positiveText;
    private String negativeText;
    private Bundle bundle;
    private int dialogId;

    /**
     * Kept as a field so the show listener styles the same view; it stays null when no title is
     * given, and styleDialog then skips title styling.
     */
    private TextView customTitle;

    public AlertDialogFragment() {
        // Required empty public constructor.
    }

    /**
     * Every other factory calls this base factory; null button labels are allowed and produce a
     * single OK button in onCreateDialog.
     */
    public static AlertDialogFragment getInstance(
            int dialogId, String title, CharSequence message, String positiveText, String negativeText) {
        AlertDialogFragment alertDialogFragment = new AlertDialogFragment();

        Bundle args = new Bundle();
        args.putInt(EXTRA_ID, dialogId);
        args.putString(EXTRA_TITLE, title);
        args.putCharSequence(EXTRA_MESSAGE, message);
        args.putString(EXTRA_POSITIVE_TEXT, positiveText);
        args.putString(EXTRA_NEGATIVE_TEXT, negativeText);

        alertDialogFragment.setArguments(args);
        return alertDialogFragment;
    }

    public static AlertDialogFragment getInstance(
            int dialogId, String title, CharSequence message, String positiveText, String negativeText, boolean warning) {
        // Adds the flag to the bundle the base factory set; the flag only changes the positive
        // button colour in styleDialog.
        AlertDialogFragment alertDialogFragment = getInstance(dialogId, title, message, positiveText, negativeText);

        Bundle args = alertDialogFragment.getArguments();
        args.putBoolean(EXTRA_WARNING, warning);

        alertDialogFragment.setArguments(args);

        return alertDialogFragment;
    }

    public static AlertDialogFragment getInstance(
            int dialogId, String title, CharSequence message, String positiveText, String negativeText, Bundle bundle) {
        // The extra bundle is handed back unchanged to the listener on either button press.
        AlertDialogFragment alertDialogFragment = getInstance(dialogId, title, message, positiveText, negativeText);
        Bundle args = alertDialogFragment.getArguments();
        args.putBundle(EXTRA_BUNDLE, bundle);
        alertDialogFragment.setArguments(args);
        return alertDialogFragment;
    }

    public static AlertDialogFragment getOfflineInstance() {
        return getOfflineInstance(R.string.msg_no_connection);
    }

    public static AlertDialogFragment getOfflineInstance(int message) {
        return getInstance(
                OFFLINE_DIALOG,
                RC2Module.getContext().getString(R.string.title_no_connection),
                RC2Module.getContext().getString(message),
                null,
                null
        );
    }

    /**
     * getQuantityString picks the plural form that matches quantity and then formats it with
     * formatArgs.
     */
    public static AlertDialogFragment getOfflineInstance(int message, int quantity, Object... formatArgs) {
        return getInstance(
                OFFLINE_DIALOG,
                RC2Module.getContext().getString(R.string.title_no_connection),
                RC2Module.getContext().getResources().getQuantityString(message, quantity, formatArgs),
                null,
                null
        );
    }

    public static AlertDialogFragment getApiErrorInstance(int message) {
        return getInstance(
                ERROR_DIALOG,
                RC2Module.getContext().getString(R.string.api_error_title),
                RC2Module.getContext().getString(message),
                null,
                null
        );
    }

    public static AlertDialogFragment getGenericApiErrorInstance() {
        return getInstance(
                ERROR_DIALOG,
                RC2Module.getContext().getString(R.string.api_error_title),
                RC2Module.getContext().getString(R.string.api_error_generic_message),
                null,
                null
        );
    }

    /**
     * Unlike the overloads that take a resource id, this one takes message text that is already
     * resolved.
     */
    public static AlertDialogFragment getGenericErrorInstance(String message) {
        return getInstance(
                ERROR_DIALOG,
                RC2Module.getContext().getString(R.string.error),
                message,
                null,
                null
        );
    }

    public static AlertDialogFragment getPermissionDeniedInstance(int message) {
        return getInstance(
                PERMISSION_DIALOG,
                RC2Module.getContext().getString(R.string.access_permission_denied_title),
                RC2Module.getContext().getString(message),
                null,
                null
        );
    }

    /**
     * This no-argument overload uses fixed generic title and message resources, while the String
     * overload above uses the plain error title.
     */
    public static AlertDialogFragment getGenericErrorInstance() {
        return getInstance(
                ERROR_DIALOG,
                RC2Module.getContext().getString(R.string.generic_error_title),
                RC2Module.getContext().getString(R.string.generic_error_message),
                null,
                null
        );
    }

    public static AlertDialogFragment getSuccessfulInstance(String message) {
        return getInstance(
                SUCCESS_DIALOG,
                RC2Module.getContext().getString(R.string.success),
                message,
                null,
                null
        );
    }

    public static AlertDialogFragment getSuccessInstanceWithCustomTitleAndMessage(String title, String message) {
        return getInstance(
                SUCCESS_DIALOG,
                title,
                message,
                null,
                null
        );
    }

    public static AlertDialogFragment getErrorInstanceWithCustomTitleAndMessage(String title, String message) {
        return getInstance(
                ERROR_DIALOG,
                title,
                message,
                null,
                null
        );
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Without arguments, as when the empty constructor is used directly, the fields stay null
        // and zero, so the dialog has id 0 and only an OK button.
        if (getArguments() != null) {
            dialogId = getArguments().getInt(EXTRA_ID);
            title = getArguments().getString(EXTRA_TITLE);
            message = getArguments().getCharSequence(EXTRA_MESSAGE);
            positiveText = getArguments().getString(EXTRA_POSITIVE_TEXT);
            negativeText = getArguments().getString(EXTRA_NEGATIVE_TEXT);

            // bundle stays null unless the bundle factory was used, and listeners then receive
            // null.
            if (getArguments().containsKey(EXTRA_BUNDLE)) {
                bundle = getArguments().getBundle(EXTRA_BUNDLE);
            }
        }
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        // The message is turned into a String first, so any spans on the CharSequence are not
        // kept.
        if (!TextUtils.isEmpty(message)) {
            builder.setMessage(StringUtils.fromHtml(message.toString()));
        }

        // A default OK button is added only when neither label is set; if only the negative label
        // is set, no positive button is shown.
        if (TextUtils.isEmpty(positiveText) && TextUtils.isEmpty(negativeText)) {
            // If not set, default to BTN_OK
            positiveText = getString(R.string.btn_ok);
        }

        if (!TextUtils.isEmpty(positiveText)) {
            builder.setPositiveButton(positiveText, (dialog, which) -> {
                if (alertDialogListener != null) {
                    alertDialogListener.positiveButtonPressed(dialogId, bundle);
                }
            });
        }

        if (!TextUtils.isEmpty(negativeText)) {
            builder.setNegativeButton(negativeText, (dialog, which) -> {
                if (alertDialogListener != null) {
                    alertDialogListener.negativeButtonPressed(dialogId, bundle);
                }
            });
        }

        AlertDialog dialog = builder.create();

        // A TextView is used instead of setTitle so styleDialog can restyle it; an empty title
        // means no title is shown.
        if(!TextUtils.isEmpty(title)) {
            customTitle = new TextView(getContext());
            customTitle.setText(title);
            dialog.setCustomTitle(customTitle);
        }

        // Styling waits for onShow because getButton can return null until the dialog has been
        // created, which happens when it is first shown.
        dialog.setOnShowListener(dialogInterface -> styleDialog((AlertDialog) dialogInterface, customTitle));

        // Disabling touch events outside of the Dialog and canceling scape functionality to make the Dialog Modal
        setCancelable(false);
        // setCancelable(false) on the fragment stops the back key from dismissing it, and this
        // line stops outside touches, so the user can only leave through a button.
        dialog.setCanceledOnTouchOutside(false);

        return dialog;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // The parent fragment is checked first, so it wins over an activity that also implements
        // the interface.
        if(getParentFragment() instanceof AlertDialogInterface) {
            this.alertDialogListener = (AlertDialogFragment.AlertDialogInterface) getParentFragment();
        } else if (activity instanceof AlertDialogInterface) {
            this.alertDialogListener = (AlertDialogFragment.AlertDialogInterface) activity;
        }
    }

    @Override
    public void onDetach() {
        super.onDetach();
        // Clearing the reference on detach means later presses are ignored rather than sent to a
        // host that is gone.
        this.alertDialogListener = null;
    }

    /**
     * Styles the fragment's dialog
     */
    private void styleDialog(AlertDialog dialog, TextView customTitle) {
        // The show callback can run without a context; the dialog is then left unstyled, and the
        // case is logged with the title and message read from the arguments.
        if (getContext() == null) {
            Timber.e(new NullPointerException(String.format("Missing context for AlertDialog with title \"%s\" and message %s",
                    getArguments().getString(EXTRA_TITLE, ""),
                    getArguments().getString(EXTRA_MESSAGE, ""))));
            return;
        }

        // Text Font, Style and Size
        int mediumBlack = ContextCompat.getColor(getContext(), android.R.color.black);
        int ubuntuStyle = getContext().getResources().getInteger(R.integer.font_textStyle_medium);
        Typeface mediumTypeface = Typeface.create(getContext().getResources().getString(R.string.font_fontFamily_medium), ubuntuStyle);

        if(customTitle != null) {
            customTitle.setTypeface(mediumTypeface);
            customTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            customTitle.setTextColor(mediumBlack);

            // set custom title style : start alignment and padding in dp
            customTitle.setGravity(Gravity.START);
            float scale = getContext().getResources().getDisplayMetrics().density;
            // Converts 20 dp to pixels with rounding: at density 2.0 this is 20 * 2.0 + 0.5 =
            // 40.5, truncated to 40; at 2.625 it gives 53.
            int pixel = (int) (20 * scale + 0.5f);
            customTitle.setPadding(pixel, pixel, pixel, 0);
        }

        // get button references
        TextView btnPositive = dialog.getButton(DialogInterface.BUTTON_POSITIVE);

        if (btnPositive != null) {
            int yelloBlue = ContextCompat.getColor(getContext(), R.color.yello_blue);
            // False unless the warning factory set it; when true, the positive button uses
            // warning_color instead of yello_blue.
            boolean isWarning = getArguments().getBoolean(EXTRA_WARNING, false);
            int positiveButtonColor = isWarning ? ContextCompat.getColor(getContext(), R.color.warning_color) : yelloBlue;

            btnPositive.setTypeface(mediumTypeface);
            btnPositive.setTextColor(positiveButtonColor);
        }

        TextView btnNegative = dialog.getButton(DialogInterface.BUTTON_NEGATIVE);

        if (btnNegative != null) {
            btnNegative.setTypeface(mediumTypeface);
            btnNegative.setTextColor(mediumBlack);
        }

        TextView btnNeutral = dialog.getButton(DialogInterface.BUTTON_NEUTRAL);

        if (btnNeutral != null) {
            btnNeutral.setTypeface(mediumTypeface);
            btnNeutral.setTextColor(mediumBlack);
        }
    }

    /**
     * The host implements this; both methods receive the id given to the factory and the extra
     * bundle, which is null unless the bundle factory was used.
     */
    public interface AlertDialogInterface {
        void positiveButtonPressed(int dialogId, Bundle bundle);
        void negativeButtonPressed(int dialogId, Bundle bundle);
    }
}
