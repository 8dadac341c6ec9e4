/*
 * Loads the email templates of one type for the selection dialog and decides what the dialog
 * shows. loadData picks the type from the staff and consent flags and subscribes. onNext then
 * either reports that no templates exist or shows the list, optionally headed by a none-selected
 * entry that also stands in for a missing initial choice.
 */
package co.mimelix.yellorecruiter.users.email.template;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogPresenter;

import com.pridenor.rc2module.models.RC2EmailTemplate;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

class EmailTemplatePresenter extends SelectionListDialogPresenter<EmailTemplateView, RC2EmailTemplate> {

	private String defaultTemplateName;
	private final boolean isStaff;
	private final boolean allowNoneSelected;
	private final boolean consents;

	EmailTemplatePresenter(RC2EmailTemplate emailTemplate, boolean staff, boolean allowNoneSelected, boolean consents) {
		// The initial template, possibly null, starts as the only selected item; a null entry
		// marks that nothing is chosen yet.
		super(-1, null, null, Collections.singleton(emailTemplate), false);
		this.isStaff = staff;
		this.allowNoneSelected = allowNoneSelected;
		this.consents = consents;
	}

	@Override
	public void onNewViewStateInstance() {
		super.onNewViewStateInstance();

		// The label is stored before loading because onNext names the placeholder entry with it.
		loadData(getStringLoader().getString(R.string.email_templates_none_selected));
	}

	public void loadData(String defaultTemplateName) {
		this.defaultTemplateName = defaultTemplateName;

		String type = isStaff ? "admin" : "candidate";
		// The consent type overrides the staff choice: staff true with consents true still
		// requests candidate_consent_request.
		if (consents) type = "candidate_consent_request";

		observable = EmailTemplatesUseCase.getInstance(type).execute()
				.doOnSubscribe(disposable -> getViewState().showLoading())
				.toObservable();

		subscribe();
	}

	@Override
	protected void onNext(List<RC2EmailTemplate> rc2EmailTemplates) {
		if (rc2EmailTemplates.isEmpty())
			getViewState().showNoTemplates();
		else {
			if (allowNoneSelected) {
				RC2EmailTemplate noneSelected = new RC2EmailTemplate.Builder().build(defaultTemplateName);
				rc2EmailTemplates.add(0, noneSelected);

				// An empty or null selection becomes the placeholder, so that entry shows as
				// chosen; a real initial template stays selected.
				if (selectedItems.isEmpty() || selectedItems.contains(null)) {
					selectedItems.remove(null);
					selectedItems.add(noneSelected);
				}
			}

			// The copy is taken after the placeholder is inserted, so the search threshold counts
			// it: 24 templates plus the placeholder give 25 and show search.
			allItems = new ArrayList<>(rc2EmailTemplates);
			getViewState().showItems(rc2EmailTemplates, selectedItems);
			// search is only offered for longer lists
			getViewState().showSearch(allItems.size() >= 25);
		}
	}
}
