/*
 * Adds action-bar title, subtitle and API-error calls to BaseEmailView, and the interface is
 * annotated with CreateViewState.
 */
package co.mimelix.yellorecruiter.workflows.email;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.email.BaseEmailView;

@CreateViewState
public interface WorkflowEmailView extends BaseEmailView
{
    void setActionBarTitle(String title);

    void setActionBarSubtitle(String subtitle);

    void showApiError(int errorCode);
}
