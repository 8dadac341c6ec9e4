/*
 * Declares the calls a kiosk collect-form view accepts on top of CollectFormView and
 * KioskCollectFormInterface. Most of them carry a strategy annotation, which
 * KioskCollectFormView$$State mirrors in the command it builds for each call.
 */
package co.mimelix.yellorecruiter.events.eventdetails.kiosk.collect;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.RunOnceStrategy;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yelloforms.models.Answer;
import co.mimelix.yellorecruiter.events.eventdetails.addcandidateevent.collectform.CollectFormView;
import co.mimelix.yellorecruiter.events.eventdetails.candidateoptin.CandidateOptInText;

import com.pridenor.rc2module.models.RC2FormDocument;

/**
 * Marks the interface that KioskCollectFormView$$State implements, queuing each call.
 */
@CreateViewState
public interface KioskCollectFormView extends CollectFormView, KioskCollectFormInterface {

    /**
     * Has no strategy annotation. Its command in KioskCollectFormView$$State carries
     * AddToEndStrategy.
     */
    void setUpCollectFormListener();

    /**
     * Overrides a parent declaration so that SkipStrategy applies here.
     */
    @Override
    @StateStrategyType(SkipStrategy.class)
    void addDocument(RC2FormDocument formDocument, String existingUserDocumentName, String fieldTag);

    @Override
    @StateStrategyType(SkipStrategy.class)
    void addPassportDocumentView(Answer passportDocumentAnswer, String fieldTag);

    @StateStrategyType(RunOnceStrategy.class)
    void updateDocumentName(String fieldTag, String documentName);

    @StateStrategyType(SkipStrategy.class)
    void showUploadDocumentOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void onUserInteraction();

    @StateStrategyType(SkipStrategy.class)
    void stopTimer();

    /**
     * Also unannotated. Its command likewise carries AddToEndStrategy.
     */
    void setSelectedCountryCode(Integer phoneNumberFieldId, int countryCode);

    @StateStrategyType(SkipStrategy.class)
    void addCandidateOptIn(CandidateOptInText candidateOptInText);

    @StateStrategyType(SkipStrategy.class)
    void addSubmitButton();

    @StateStrategyType(SkipStrategy.class)
    void dismissSubmittingDialog();
}
