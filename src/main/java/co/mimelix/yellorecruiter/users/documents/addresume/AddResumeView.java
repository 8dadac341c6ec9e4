/*
 * Declares the add-resume screen operations; five methods are annotated with SkipStrategy, while
 * showGallery and showUploadSuccessful carry no strategy annotation.
 */
package co.mimelix.yellorecruiter.users.documents.addresume;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import java.io.File;
import java.util.List;

@CreateViewState
public interface AddResumeView extends BaseView {

    @StateStrategyType(SkipStrategy.class)
    void showCamera();

    /**
     * Receives the index of the page to show and the list of page image files.
     */
    void showGallery(int currentPageNumber, List<File> pages);

    void showUploadSuccessful();

    @StateStrategyType(SkipStrategy.class)
    void showLoadingDialog();

    @StateStrategyType(SkipStrategy.class)
    void showError();

    @StateStrategyType(SkipStrategy.class)
    void showSavedOffline();

    @StateStrategyType(SkipStrategy.class)
    void showPageWarning();
}
