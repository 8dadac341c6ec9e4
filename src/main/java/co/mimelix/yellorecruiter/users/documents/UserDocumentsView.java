/*
 * Declares the calls made on the user documents view, on top of those inherited from BaseView.
 * UserDocumentsView$$State implements each of them and records every call as a command.
 */
package co.mimelix.yellorecruiter.users.documents;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import com.pridenor.rc2module.models.RC2Document;
import com.pridenor.rc2module.models.RC2Event;
import com.pridenor.rc2module.models.RC2User;

import java.util.List;

@CreateViewState
public interface UserDocumentsView extends BaseView {

    void showDocuments(List<RC2Document> data);

    /**
     * UserDocumentsView$$State builds a SkipStrategy command for showDocument, matching this
     * annotation.
     */
    @StateStrategyType(SkipStrategy.class)
    void showDocument(RC2Document document);

    @StateStrategyType(SkipStrategy.class)
    void addDocument(RC2User user, RC2Event event);

    @StateStrategyType(SkipStrategy.class)
    void addResume();

    @StateStrategyType(SkipStrategy.class)
    void showNoCameraError();

    @StateStrategyType(SkipStrategy.class)
    void showResumeAdded();

    void showError(Throwable error);

    void showEmptyView(String firstName);

    void showSingleDocument(RC2Document rc2Document);

    void setupHeader(RC2User user);

    void setAddResumeVisibility(boolean visible);

    @StateStrategyType(SkipStrategy.class)
    void showOfflineError();

    @StateStrategyType(SkipStrategy.class)
    void showLoadResumesError();

    void stopRefresh();

    @StateStrategyType(SkipStrategy.class)
    void showOfflineRefreshError();

    /**
     * Unannotated, so its command uses AddToEndStrategy.
     */
    void showRefreshError();
}
