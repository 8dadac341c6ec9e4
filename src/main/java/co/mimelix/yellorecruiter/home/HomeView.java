package co.mimelix.yellorecruiter.home;

import co.mimelix.eriksen.CreateViewState;
import co.mimelix.yellorecruiter.base.NavigationView;

/**
 * The annotation asks for a generated view-state class that records these calls for replay.
 */
@CreateViewState public interface HomeView extends NavigationView {
    public void setEventVisible(boolean visible);
    public void setEvaluationsVisible(boolean visible);
}
