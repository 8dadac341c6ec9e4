package co.mimelix.yellorecruiter.documents;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.eriksen.strategy.SkipStrategy;
import co.mimelix.eriksen.strategy.StateStrategyType;
import co.mimelix.yellorecruiter.base.BaseView;

import java.io.File;

/**
 * Interface to document viewer methods
 */

@CreateViewState
public interface DocumentViewerView extends BaseView {

    /**
     * Shows the document loading progress dialog
     */
    @StateStrategyType(SkipStrategy.class)
    void showLoading(String documentName);

    /**
     * Closes the document loading progress dialog
     */
    @StateStrategyType(SkipStrategy.class)
    void closeLoading();

    /**
     * Shows the PDF document
     */
    void showPDF(File data);

    /**
     * Shows the HTML document
     */
    void showHTML(File data);

    /**
     * Shows the network error
     */
    @StateStrategyType(SkipStrategy.class)
    void showNetworkError();

    /**
     * Shows an error
     */
    @StateStrategyType(SkipStrategy.class)
    void showError();

    /**
     * Shows the document type unsupported
     */
    @StateStrategyType(SkipStrategy.class)
    void showUnsupportedType(File data, String mimeType);

    /**
     * Setups the layout
     */
    void setupLayout(String documentName);

    /**
     * Shows an alert dialog, that tells that there is no
     * resume to present
     */
    @StateStrategyType(SkipStrategy.class)
    void showResumeNotFound();

    /**
     * Shows an error to the user when the application is
     * offline and the user selects a file that is not cached
     * locally
     */
    @StateStrategyType(SkipStrategy.class)
    void showOfflineLoadDocumentError();

    /**
     * Shows an error to the user when a document is not found
     */
    @StateStrategyType(SkipStrategy.class)
    void showDocumentNotFound();
}
