/*
 * Shows one event's documents in a LCERecyclerView and hands user actions to an
 * EventDocumentsPresenter, which is built from the event stored in the arguments. render receives
 * each EventDocumentsState and updates the list, the loading and refresh indicators, and possibly
 * a MessageStateDialog. Choosing a document, pulling to refresh, calling fragmentSelected and
 * pressing the dialog's positive button all call into the presenter. Create the fragment with
 * getInstance so that createPresenter can find the event under ARGUMENT_EVENT.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents;

import android.os.Bundle;
import android.view.View;

import butterknife.BindView;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.BaseFragment;
import co.mimelix.yellorecruiter.documents.DocumentViewerActivity;
import co.mimelix.yellorecruiter.documents.DocumentsAdapter;
import co.mimelix.yellorecruiter.models.MessageState;
import co.mimelix.yellorecruiter.views.LCERecyclerView;
import co.mimelix.yellorecruiter.views.MessageStateDialog;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;

public class EventDocumentsFragment extends BaseFragment<EventDocumentsView, EventDocumentsPresenter> implements EventDocumentsView, AlertDialogFragment.AlertDialogInterface {
	/**
	 * Bundle key that getInstance writes the event to and createPresenter reads it from.
	 */
	public static final String ARGUMENT_EVENT = "event";

	@BindView(R.id.lcerecyclerview)
	LCERecyclerView lceRecyclerView;
	private DocumentsAdapter documentsAdapter;

	public static EventDocumentsFragment getInstance(final RC2Event event) {
		EventDocumentsFragment eventDocumentsFragment = new EventDocumentsFragment();
		Bundle args = new Bundle();
		args.putParcelable(ARGUMENT_EVENT, event);
		eventDocumentsFragment.setArguments(args);
		return eventDocumentsFragment;
	}

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState) {
		super.onViewCreated(view, savedInstanceState);

		documentsAdapter = DocumentsAdapter.getAdapter(getContext());
		// Document taps and swipe-to-refresh both go straight to the presenter; the refresh
		// callback passes true to loadDocuments.
		documentsAdapter.setListener(getPresenter()::documentSelected);
		lceRecyclerView.setAdapter(documentsAdapter);
		lceRecyclerView.getRefreshLayout().setOnRefreshListener(() -> getPresenter().loadDocuments(true));
	}

	@Override
	public EventDocumentsPresenter createPresenter() {
		// Depends on getInstance having set the arguments; without them getArguments() returns
		// null.
		return new EventDocumentsPresenter(getArguments().<RC2Event>getParcelable(ARGUMENT_EVENT));
	}

	@Override
	protected int getLayoutRes() {
		return R.layout.fragment_event_documents;
	}

	@Override
	public void render(EventDocumentsState state) {
		// A state that is not invalidated is ignored completely, so the list and indicators keep
		// their current look.
		if (!state.isInvalidated())
			return;

		documentsAdapter.setItems(state.getDocuments());

		if (state.isLoading()) {
			lceRecyclerView.showLoading(false);
		}
		else {
			lceRecyclerView.showContent();
		}
		// The refresh spinner is set from the state on every render, which turns it off once the
		// state stops refreshing.
		lceRecyclerView.getRefreshLayout().setRefreshing(state.isRefreshing());

		// Messages are only shown while the fragment is visible, and never for MessageState.None;
		// the list updates above have already been applied by this point.
		if (state.getMessage() instanceof MessageState.None || !isVisible())
			return;

		// The dialog is already displayed; do nothing
		if (MessageStateDialog.isDialogShowingForMessageState(state.getMessage(), getChildFragmentManager())) {
			return;
		}

		// Showing the dialog through the child fragment manager lets the check above find it on
		// the next render, so the same message is not shown twice.
		new MessageStateDialog(state.getMessage(), getContext()).show(99999,
				getChildFragmentManager());
	}

	@Override
	public void showDocument(RC2Event event, RC2Document document) {
		startActivity(DocumentViewerActivity.getStartIntent(getActivity(), document, event, null));
	}

	/**
	 * Tells the presenter that this fragment has been selected.
	 */
	public void fragmentSelected() {
		getPresenter().viewSelected();
	}

	@Override
	public void negativeButtonPressed(int requestCode, Bundle args) { }

	/**
	 * Only the positive button reports the dismissal to the presenter; negativeButtonPressed does
	 * nothing.
	 */
	@Override
	public void positiveButtonPressed(int requestCode, Bundle args) {
		getPresenter().dialogDismissed();
	}
}
