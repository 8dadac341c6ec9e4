/*
 * Selectable list adapter for candidate users. It inflates a row per user showing full name and
 * email, and gives each row's views content descriptions built from the position. It matches a
 * search query against name or email without regard to case. getCheckedPosition lets the screen
 * scroll to the chosen row while the bottom sheet is open.
 */
package co.mimelix.yellorecruiter.events.eventdetails.myagenda.addcandidate;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapter;
import co.mimelix.yellorecruiter.base.selectionlist.SelectionListAdapterViewHolder;

import com.pridenor.rc2module.models.RC2User;

import java.util.Locale;

class AddCandidateAdapter extends SelectionListAdapter<RC2User, AddCandidateAdapter.ScheduleCandidateViewHolder> {

	public static AddCandidateAdapter getAdapter(Context context) {
		return new AddCandidateAdapter(context);
	}

	private AddCandidateAdapter(Context context) {
		super(context, false);
	}

	/**
	 * Takes the first element of the selection and looks up its position; next() throws
	 * NoSuchElementException when nothing is selected, so this needs a checked row.
	 */
	int getCheckedPosition() {
		return findItemPosition(getSelected().iterator().next());
	}

	@Override
	protected ScheduleCandidateViewHolder getViewHolder(ViewGroup parent, int viewType) {
		View view = layoutInflater.inflate(R.layout.item_add_candidate, parent, false);
		return new ScheduleCandidateViewHolder(view);
	}

	@Override
	public void onBindViewHolder(ScheduleCandidateViewHolder holder, int position) {
		super.onBindViewHolder(holder, position);

		RC2User user = get(position);
		holder.nameView.setText(user.getFullName());
		holder.emailView.setText(user.getEmailAddress());

		// Descriptions carry the position, e.g. row 2 gets item_add_candidate_name-2; they are
		// reset on every bind because recycled holders move between positions.
		String rootLayoutTag = "item_add_candidate_root_layout" + "-" + position;
		holder.rootLayout.setContentDescription(rootLayoutTag);

		String nameViewTag = "item_add_candidate_name" + "-" + position;
		holder.nameView.setContentDescription(nameViewTag);

		String emailViewTag = "item_add_candidate_email" + "-" + position;
		holder.emailView.setContentDescription(emailViewTag);
	}

	@Override
	protected Boolean filterPredicate(String lowerCaseQuery, RC2User item) {
		return containsLowerCase(item.getFullName(), lowerCaseQuery)
				|| containsLowerCase(item.getEmailAddress(), lowerCaseQuery);
	}

	private boolean containsLowerCase(String source, String query) {
		// Locale.US keeps the lowercasing independent of the device locale.
		return source.toLowerCase(Locale.US).contains(query.toLowerCase(Locale.US));
	}

	static class ScheduleCandidateViewHolder extends SelectionListAdapterViewHolder {
		@BindView(R.id.item_add_candidate_root_layout)
		RelativeLayout rootLayout;

		@BindView(R.id.text_name)
		TextView nameView;
		@BindView(R.id.text_email)
		TextView emailView;

		ScheduleCandidateViewHolder(View view) {
			super(view);
		}
	}
}
