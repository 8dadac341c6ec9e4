/*
 * Stand-in for the Pendo SDK's guide holder (sdk.pendo.io.compose), which Maven Central does not serve:
 * the anchor of the guide on screen (the element it points at and where it was), if any.
 */
package sdk.pendo.io.compose;

public final class GuideHolder {

  private static final GuideHolder INSTANCE = new GuideHolder();

  private Anchor anchor;

  private GuideHolder() {
  }

  public static GuideHolder getInstance() {
    return INSTANCE;
  }

  public synchronized Anchor getAnchor() {
    return anchor;
  }

  public synchronized void setAnchor(Anchor anchor) {
    this.anchor = anchor;
  }

  /** Forgets the anchor once its guide is gone. */
  public synchronized void reset() {
    anchor = null;
  }

  public static final class Anchor {
    private final Object reference;
    private final float x;
    private final float y;

    public Anchor(Object reference, float x, float y) {
      this.reference = reference;
      this.x = x;
      this.y = y;
    }

    public Object getReference() {
      return reference;
    }

    public float getX() {
      return x;
    }

    public float getY() {
      return y;
    }
  }
}
