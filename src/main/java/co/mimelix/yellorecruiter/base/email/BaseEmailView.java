/*
 * Declares every screen update the email compose presenter can push: field values with an editable
 * flag, per-field error flags, templates, toolbar, recipient expansion, and one-off notices.
 * BaseEmailView$$State implements each method as a command, tagging those annotated with
 * SkipStrategy as SkipStrategy and the rest as AddToEndStrategy.
 */
package co.mimelix.yellorecruiter.base.email;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2EmailTemplate;
import com.pridenor.rc2module.models.RC2Event;

@CreateViewState
public interface BaseEmailView extends BaseView {

  void setupToolbar(boolean isStaff, RC2Event rc2Event);

  void setFromEmail(String fromEmail, boolean enableField);

  void setFromEmailError(boolean hasError);

  void setFromName(String fromName, boolean enableField);

  void setFromNameError(boolean hasError);

  void setEmailSubject(String subject, boolean enableField);

  void setEmailSubjectError(boolean hasError);

  /**
   * renderHtml is the one setter flag not about editability; the view decides how to show the
   * message from it.
   */
  void setEmailMessage(String message, boolean enableField, boolean renderHtml);

  void setEmailMessageError(boolean hasError);

  void setTextTemplate(String textTemplate);

  void setDefaultTextTemplate();

  /**
   * Methods with this annotation match the SkipStrategy commands in BaseEmailView$$State;
   * unannotated ones match its AddToEndStrategy commands.
   */
  @StateStrategyType(SkipStrategy.class)
  void showEmailTemplateDialog(RC2EmailTemplate rc2EmailTemplate,
                               boolean isStaff);

  @StateStrategyType(SkipStrategy.class)
  void showEmailTemplateOfflineError();

  @StateStrategyType(SkipStrategy.class)
  void showOfflineError();

  @StateStrategyType(SkipStrategy.class)
  void showInvalidFromEmail();

  void showExpandableToEmails();

  @StateStrategyType(SkipStrategy.class)
  void expandToEmail();

  @StateStrategyType(SkipStrategy.class)
  void collapseToEmail();

  @StateStrategyType(SkipStrategy.class)
  void showErrorMessage(int numEmptyFields);

  void setFromNameImeNext(boolean imeNext);

  /**
   * numberOfEmailsSent and candidateNameIfSingle are sent to the view in this order, as
   * sentEmailCount and toFullName.
   */
  @StateStrategyType(SkipStrategy.class)
  void showEmailSent(int numberOfEmailsSent, String candidateNameIfSingle);

  void sendEmailError();

  void setToEmails(String toEmailString);

  void setToEmailError(boolean hasError);

  @StateStrategyType(SkipStrategy.class)
  void showExitConfirmation();

  void exitScreen();
}
