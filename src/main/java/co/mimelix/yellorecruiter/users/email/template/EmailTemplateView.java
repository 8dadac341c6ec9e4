/*
 * Defines the view contract whose calls EmailTemplateView$$State records and replays: the
 * selection-list dialog calls over RC2EmailTemplate, plus showLoading and showNoTemplates.
 */
package co.mimelix.yellorecruiter.users.email.template;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.selectionlist.dialog.SelectionListDialogView;

import com.pridenor.rc2module.models.RC2EmailTemplate;

@CreateViewState
public interface EmailTemplateView extends SelectionListDialogView<RC2EmailTemplate> {
    void showLoading();
    void showNoTemplates();
}
