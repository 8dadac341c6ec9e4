/*
 * Dialog that stays non-cancelable while options load, then reveals the scheduling choices it is
 * given and reports the tapped one. The is_schedule argument set by getInstance picks which text
 * resource labels the choices. onCreateDialog binds the layout views, and showSchedulingOptions,
 * which needs those bound views, fills the rows and fades them in. A click goes to the host
 * activity when it implements SchedulingOptionsListener, and always dismisses the dialog.
 */
package co.mimelix.yellorecruiter.users.scheduling.options;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.scheduling.options.resource.InviteOptionsResource;
import co.mimelix.yellorecruiter.users.scheduling.options.resource.ScheduleOptionsResource;
import co.mimelix.yellorecruiter.users.scheduling.options.resource.SchedulingOptionsResource;
import co.mimelix.yellorecruiter.utils.animation.transition.FadeTransition;

import com.pridenor.rc2module.utils.StringLoaderImpl;

import java.util.Set;

/**
 * Fragment to handle the display of schedule options.
 */

public class SchedulingOptionsDialogFragment extends DialogFragment
{

    /**
     * Argument key for the flag; a missing value reads as false, which selects the invite texts.
     */
    private static final String ARGUMENT_IS_SCHEDULE = "is_schedule";

    @BindView(R.id.layout_scheduling_options_dialog)
    ViewGroup schedulingOptionsDialogLayout;
    @BindView(R.id.layout_scheduling_options)
    View schedulingOptionsLayout;
    @BindView(R.id.progress_bar_loading)
    View loadingProgressBar;
    @BindView(R.id.text_scheduling_option_interview)
    TextView schedulingOptionInterviewView;
    @BindView(R.id.text_scheduling_option_session)
    TextView schedulingOptionSessionView;
    @BindView(R.id.text_scheduling_option_event)
    TextView schedulingOptionEventView;

    private Unbinder unbinder;
    private SchedulingOptionsListener listener;
    private SchedulingOptionsResource schedulingOptionsResource;

    public static SchedulingOptionsDialogFragment getInstance(boolean isSchedule)
    {
        SchedulingOptionsDialogFragment fragment = new SchedulingOptionsDialogFragment();
        Bundle args = new Bundle();
        args.putBoolean(ARGUMENT_IS_SCHEDULE, isSchedule);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context)
    {
        super.onAttach(context);
        // A host that does not implement the interface leaves listener null, so option clicks only
        // dismiss the dialog.
        if (context instanceof SchedulingOptionsListener)
        {
            listener = (SchedulingOptionsListener) context;
        }
    }

    @Override
    public void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        StringLoaderImpl stringLoader = new StringLoaderImpl(getActivity());
        // onCreate runs before onCreateDialog, so the resource is ready when options are prepared;
        // getArguments assumes the fragment came from getInstance.
        boolean isSchedule = getArguments().getBoolean(ARGUMENT_IS_SCHEDULE, false);
        schedulingOptionsResource = isSchedule
                                    ? new ScheduleOptionsResource(stringLoader)
                                    : new InviteOptionsResource(stringLoader);
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());

        LayoutInflater inflater = LayoutInflater.from(getActivity());
        // Inflated without a parent because the AlertDialog hosts the view.
        View view = inflater.inflate(R.layout.dialog_scheduling_options, null);

        unbinder = ButterKnife.bind(this, view);
        // Non-cancelable while loading; showSchedulingOptions turns cancelation back on once
        // options are shown.
        setCancelable(false);
        return builder.setView(view).create();
    }

    @Override
    public void onDestroy()
    {
        // unbinder is null when no dialog was built, for example if the fragment is destroyed
        // before onCreateDialog.
        if (unbinder != null)
        {
            unbinder.unbind();
        }
        super.onDestroy();
    }

    @Override
    public void onDetach()
    {
        super.onDetach();
        listener = null;
    }

    /**
     * Only the options in the set are made visible and wired; rows for other options keep whatever
     * visibility the layout gives them. Then the options layout fades in as the progress bar fades
     * out within the dialog layout.
     */
    public void showSchedulingOptions(Set<? extends SchedulingOption> schedulingOptions)
    {
        setCancelable(true);
        for (SchedulingOption schedulingOption : schedulingOptions)
        {
            prepareScheduleOption(schedulingOption);
        }
        FadeTransition.from(schedulingOptionsDialogLayout)
            .fadeIn(schedulingOptionsLayout)
            .fadeOut(loadingProgressBar)
            .start();
    }

    private View.OnClickListener optionClicked(final SchedulingOption option)
    {
        // Dismisses after notifying, so the chooser closes even when no listener is attached.
        return view -> {
            if (listener != null)
            {
                listener.onSchedulingOptionClicked(option);
            }
            dismiss();
        };
    }

    /**
     * Each case sets visibility, click handler and label from the resource chosen in onCreate.
     */
    private void prepareScheduleOption(SchedulingOption schedulingOption)
    {
        switch (schedulingOption)
        {
            case INTERVIEW:
                schedulingOptionInterviewView.setVisibility(View.VISIBLE);
                schedulingOptionInterviewView.setOnClickListener(optionClicked(SchedulingOption.INTERVIEW));
                schedulingOptionInterviewView.setText(schedulingOptionsResource.getInterviewOptionText());
                break;
            case SESSION:
                schedulingOptionSessionView.setVisibility(View.VISIBLE);
                schedulingOptionSessionView.setOnClickListener(optionClicked(SchedulingOption.SESSION));
                schedulingOptionSessionView.setText(schedulingOptionsResource.getSessionOptionText());
                break;
            case ATTACH_EVENT:
                // the event option is only shown when the resource provides a text for it
                CharSequence eventText = schedulingOptionsResource.getEventOptionText();
                if (eventText != null)
                {
                    schedulingOptionEventView.setVisibility(View.VISIBLE);
                    schedulingOptionEventView.setOnClickListener(optionClicked(SchedulingOption.ATTACH_EVENT));
                    schedulingOptionEventView.setText(eventText);
                }
                break;
        }
    }

    /**
     * Implemented by the host activity to receive the chosen option; the dialog picks it up in
     * onAttach.
     */
    public interface SchedulingOptionsListener
    {
        void onSchedulingOptionClicked(SchedulingOption schedulingOption);
    }
}
