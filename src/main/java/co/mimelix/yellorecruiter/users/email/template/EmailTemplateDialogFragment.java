/*
 * Shows a dialog list for picking one email template, passing the caller's initial template and
 * three flags through the fragment arguments to the presenter it creates. The presenter then
 * drives the view through its callbacks: a loading state, the item list scrolled to the current
 * choice, or an alert when no templates exist. Confirming that alert closes this dialog as well.
 */
package co.mimelix.yellorecruiter.users.email.template;

import android.os.Bundle;
import android.view.View;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogFragment;

import com.pridenor.rc2module.fragments.AlertDialogFragment;
import com.pridenor.rc2module.models.RC2EmailTemplate;

import java.util.List;
import java.util.Set;

public class EmailTemplateDialogFragment
		extends SelectionListDialogFragment<RC2EmailTemplate, EmailTemplateView, EmailTemplatePresenter>
		implements EmailTemplateView, AlertDialogFragment.AlertDialogInterface {

	/**
	 * Argument keys written by getInstance and read back in createPresenter; both sides must use
	 * the same constants.
	 */
	static final String ARGUMENT_EMAIL_TEMPLATE = "EmailTemplate";
	static final String ARGUMENT_STAFF = "staff";
	static final String ARGUMENT_NONE_SELECTED = "none_selected";
	static final String ARGUMENT_CONSENTS = "consents";

	/**
	 * Request code handed to the no-templates alert so positiveButtonPressed can tell that alert's
	 * callback apart from others.
	 */
	static final int DIALOG_NO_TEMPLATES = 911;

	/**
	 * By default a none-selected entry is offered and consent templates are not requested.
	 */
	public static EmailTemplateDialogFragment getInstance(RC2EmailTemplate emailTemplate, boolean staff) {
		return getInstance(emailTemplate, staff, true, false);
	}

	public static EmailTemplateDialogFragment getInstance(RC2EmailTemplate emailTemplate, boolean staff, boolean noneSelected) {
		return getInstance(emailTemplate, staff, noneSelected, false);
	}

	public static EmailTemplateDialogFragment getInstance(RC2EmailTemplate emailTemplate, boolean staff, boolean noneSelected, boolean consents) {
		EmailTemplateDialogFragment fragment = new EmailTemplateDialogFragment();

		Bundle args = new Bundle();

		// A null template is left out of the bundle, so createPresenter finds no key and passes
		// null as the initial selection.
		if (emailTemplate != null)
			args.putParcelable(ARGUMENT_EMAIL_TEMPLATE, emailTemplate);

		args.putBoolean(ARGUMENT_STAFF, staff);
		args.putBoolean(ARGUMENT_NONE_SELECTED, noneSelected);
		args.putBoolean(ARGUMENT_CONSENTS, consents);

		fragment.setArguments(args);

		return fragment;
	}

	@Override
	public int getEmptyTextStringRes() {
		return R.string.email_templates_search_empty;
	}

	@Override
	public void showClearAnswer(boolean show) {
		// The clear control stays hidden whatever value of show is passed in.
		textClear.setVisibility(View.GONE);
	}

	@Override
	public void setupLayout() {
		super.setupLayout();

		setDialogTitle(getString(R.string.email_templates_select_template));

		emptySearchView.setSearchInfoText(getEmptyTextStringRes());
		list.setCustomEmptyView(emptySearchView);
		list.setLoadingText(getString(R.string.loading_title), getString(R.string.email_templates_loading_message));
	}

	@Override
	public EmailTemplatePresenter createPresenter() {
		RC2EmailTemplate emailTemplate = null;
		// Without the key the presenter receives null, which it later replaces with the
		// none-selected entry when that entry is allowed.
		if (getArguments().containsKey(ARGUMENT_EMAIL_TEMPLATE))
			emailTemplate = getArguments().getParcelable(ARGUMENT_EMAIL_TEMPLATE);

		return new EmailTemplatePresenter(emailTemplate, getArguments().getBoolean(ARGUMENT_STAFF), getArguments().getBoolean(ARGUMENT_NONE_SELECTED), getArguments().getBoolean(ARGUMENT_CONSENTS));
	}

	@Override
	public void showLoading() {
		list.showLoading(false);
	}

	@Override
	public void showItems(List<RC2EmailTemplate> items, Set<RC2EmailTemplate> selectedItems) {
		super.showItems(items, selectedItems);

		// Only the first selected template is used to position the list; with an empty selection
		// no scroll is requested.
		if (!selectedItems.isEmpty()) {
			RC2EmailTemplate selectedTemplate = selectedItems.iterator().next();
			list.getRecyclerView().scrollToPosition(adapter.findItemPosition(selectedTemplate));
		}
	}

	@Override
	public void showNoTemplates() {
		AlertDialogFragment.getInstance(DIALOG_NO_TEMPLATES, getString(R.string.email_templates_empty_title), getString(R.string.email_templates_empty_message), null, null)
				.show(getChildFragmentManager(), null);
	}

	@Override
	public void positiveButtonPressed(int requestCode, Bundle arguments) {
		// The picker itself is closed once the user acknowledges that no templates exist; any
		// other request code is ignored.
		if (requestCode == DIALOG_NO_TEMPLATES)
			dismiss();
	}

	@Override
	public void negativeButtonPressed(int requestCode, Bundle arguments) {

	}

}
