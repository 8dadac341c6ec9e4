/*
 * Shows schedule error dialogs from AlertDialogFragment in the given FragmentManager, always under
 * the tag "offline_dialog". The generic error passes the API error title and the schedule API
 * error message, read from RC2Module's context, to the three-argument overload, so it uses the
 * OFFLINE_DIALOG type with custom text.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more;

import androidx.fragment.app.FragmentManager;

import co.mimelix.yellorecruiter.R;

import com.pridenor.rc2module.RC2Module;
import com.pridenor.rc2module.fragments.AlertDialogFragment;

public class ScheduleErrorUtil {
	/**
	 * The private constructor means only the static methods are used.
	 */
	private ScheduleErrorUtil() { }

	public static void showGenericError(FragmentManager fragmentManager) {
		ScheduleErrorUtil.showOfflineError(fragmentManager,
				RC2Module.getContext().getString(R.string.api_error_title),
				RC2Module.getContext().getString(R.string.schedule_api_error));
	}

	public static void showOfflineError(FragmentManager fragmentManager) {
		AlertDialogFragment.getOfflineInstance(R.string.event_schedule_offline_error)
		                   .show(fragmentManager, "offline_dialog");
	}

	public static void showOfflineError(FragmentManager fragmentManager, String title, CharSequence message) {
		AlertDialogFragment.getInstance(AlertDialogFragment.OFFLINE_DIALOG, title, message, null, null)
		                   .show(fragmentManager, "offline_dialog");
	}
}
