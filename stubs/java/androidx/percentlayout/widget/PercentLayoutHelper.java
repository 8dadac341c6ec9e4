/*
 * Stand-in for androidx.percentlayout's PercentLayoutHelper, which Maven Central does not serve:
 * the percent sizes a child of PercentRelativeLayout asks for (fractions of the parent, negative when unset).
 */
package androidx.percentlayout.widget;

public class PercentLayoutHelper {

  public static class PercentLayoutInfo {
    public float widthPercent = -1f;
    public float heightPercent = -1f;
  }
}
