/*
 * Declares the calls a collect-form screen accepts on top of BaseFormView: selected forms, phone
 * and email errors, disclaimers, staff consent, passport and other documents, and the submit
 * outcome. CollectFormView$$State in this package implements it, recording each call and
 * forwarding it to the attached views.
 */
package co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yelloforms.validation.ValidationError;
import co.mimelix.yellorecruiter.forms.BaseFormView;
import co.mimelix.yellorecruiter.views.formviews.StaffConsentView;

import com.pridenor.rc2module.models.RC2Disclaimer;
import com.pridenor.rc2module.models.RC2Form;
import com.pridenor.rc2module.models.RC2FormDocument;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;
import java.util.Set;

@CreateViewState
public interface CollectFormView extends BaseFormView {

    @StateStrategyType(SkipStrategy.class)
    void showCandidateAdded(RC2User firstName, boolean isOffline);

    @StateStrategyType(SkipStrategy.class)
    void showErrorUnableToSubmit();

    /**
     * Set the forms selected for collection.
     *
     * @param forms Set of forms found for collection that will be used to collect candidate data.
     */
    @StateStrategyType(SkipStrategy.class)
    void formSelected(Set<RC2Form> forms);

    @StateStrategyType(SkipStrategy.class)
    void onDefaultFormLoaded();

    /**
     * Unannotated, like setUpPhoneView, setDefaultCountryCode, highlightPhoneError,
     * highlightEmailError, highlightUncheckedDisclaimers and updatePassportDocumentAnswer. All of
     * these get AddToEndStrategy in the state class.
     */
    void setCollectFormName(String formName);

    void setUpPhoneView(Integer phoneNumberFieldId);

    void setDefaultCountryCode(Integer phoneNumberFieldId, int countryCode);

    @StateStrategyType(SkipStrategy.class)
    void showPhoneNumberInvalid();

    void highlightPhoneError(Integer phoneNumberFieldId, ValidationError errorType);

    @StateStrategyType(SkipStrategy.class)
    void showPhoneNumberErrorMinimum();

    @StateStrategyType(SkipStrategy.class)
    void showPhoneNumberErrorMaximum();

    @StateStrategyType(SkipStrategy.class)
    void showEmailError();

    void highlightEmailError(Integer emailAddressFieldId);

    @StateStrategyType(SkipStrategy.class)
    void showEmailPermissionError();

    @StateStrategyType(SkipStrategy.class)
    void addDisclaimers(List<RC2Disclaimer> disclaimers);

    /**
     * The count comes before the title, the order CollectFormView$$State keeps when forwarding.
     */
    @StateStrategyType(SkipStrategy.class)
    void showDisclaimerUncheckedError(int disclaimerCount, String disclaimerTitle);

    void highlightUncheckedDisclaimers();

    @StateStrategyType(SkipStrategy.class)
    void showPhoneNumberErrorMissingCountryCode();

    @StateStrategyType(SkipStrategy.class)
    void addStaffConsentSelection(List<StaffConsentView.StaffDisclaimerType> staffDisclaimers);

    void updatePassportDocumentAnswer(Answer passportDocAnswer, String passportTag);

    @StateStrategyType(SkipStrategy.class)
    void addPassportDocumentView(Answer passportDocumentAnswer, String passportDocumentTag);

    @StateStrategyType(SkipStrategy.class)
    void addDocument(RC2FormDocument eventDocument, String collectFormName, String documentTag);
}
