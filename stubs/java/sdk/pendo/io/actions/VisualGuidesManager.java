/*
 * Stand-in for the Pendo SDK's guide manager (sdk.pendo.io.actions), which Maven Central does not serve.
 * The stand-in shows no guides, so there is never a showing guide to remove.
 */
package sdk.pendo.io.actions;

public final class VisualGuidesManager {

  private static final VisualGuidesManager INSTANCE = new VisualGuidesManager();

  private VisualGuidesManager() {
  }

  public static VisualGuidesManager getInstance() {
    return INSTANCE;
  }

  public void removeShowingGuide() {
  }
}
