/*
 * Stand-in for androidx.percentlayout's PercentRelativeLayout, which Maven Central does not serve.
 * A RelativeLayout whose children may size themselves as a fraction of its own width or height,
 * from app:layout_widthPercent / app:layout_heightPercent or from their PercentLayoutInfo.
 */
package androidx.percentlayout.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

public class PercentRelativeLayout extends RelativeLayout {

  public PercentRelativeLayout(Context context) {
    super(context);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs) {
    super(context, attrs);
  }

  public PercentRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
    super(context, attrs, defStyleAttr);
  }

  @Override
  protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
    int width = MeasureSpec.getSize(widthMeasureSpec) - getPaddingLeft() - getPaddingRight();
    int height = MeasureSpec.getSize(heightMeasureSpec) - getPaddingTop() - getPaddingBottom();
    for (int i = 0; i < getChildCount(); i++) {
      View child = getChildAt(i);
      if (child.getLayoutParams() instanceof LayoutParams) {
        LayoutParams lp = (LayoutParams) child.getLayoutParams();
        PercentLayoutHelper.PercentLayoutInfo info = lp.getPercentLayoutInfo();
        if (info.widthPercent >= 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
          // This stub keeps the computed size in lp.width and lp.height; the library's
          // PercentRelativeLayout restores each child's original width and height after layout.
          lp.width = Math.round(width * info.widthPercent);
        }
        if (info.heightPercent >= 0 && MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.UNSPECIFIED) {
          lp.height = Math.round(height * info.heightPercent);
        }
      }
    }
    // Unlike the library, this stub runs no second measure pass when a child measures too small
    // for its percent size.
    super.onMeasure(widthMeasureSpec, heightMeasureSpec);
  }

  @Override
  public RelativeLayout.LayoutParams generateLayoutParams(AttributeSet attrs) {
    return new LayoutParams(getContext(), attrs);
  }

  @Override
  protected ViewGroup.LayoutParams generateDefaultLayoutParams() {
    return new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT);
  }

  @Override
  protected ViewGroup.LayoutParams generateLayoutParams(ViewGroup.LayoutParams lp) {
    return new LayoutParams(lp);
  }

  @Override
  protected boolean checkLayoutParams(ViewGroup.LayoutParams p) {
    return p instanceof LayoutParams;
  }

  public static class LayoutParams extends RelativeLayout.LayoutParams {
    private final PercentLayoutHelper.PercentLayoutInfo percentLayoutInfo = new PercentLayoutHelper.PercentLayoutInfo();

    public LayoutParams(Context context, AttributeSet attrs) {
      super(context, attrs);
      for (int i = 0; i < attrs.getAttributeCount(); i++) {
        String name = attrs.getAttributeName(i);
        // Only the width and height percents are read here; the library also reads the margin
        // percents and layout_aspectRatio.
        if ("layout_widthPercent".equals(name)) {
          percentLayoutInfo.widthPercent = readFraction(context, attrs, i);
        } else if ("layout_heightPercent".equals(name)) {
          percentLayoutInfo.heightPercent = readFraction(context, attrs, i);
        }
      }
    }

    public LayoutParams(int width, int height) {
      super(width, height);
    }

    public LayoutParams(ViewGroup.LayoutParams source) {
      super(source);
    }

    public PercentLayoutHelper.PercentLayoutInfo getPercentLayoutInfo() {
      return percentLayoutInfo;
    }

    private static float readFraction(Context context, AttributeSet attrs, int index) {
      TypedArray values = context.obtainStyledAttributes(attrs, new int[] {attrs.getAttributeNameResource(index)});
      try {
        return values.getFraction(0, 1, 1, -1f);
      } finally {
        values.recycle();
      }
    }
  }
}
