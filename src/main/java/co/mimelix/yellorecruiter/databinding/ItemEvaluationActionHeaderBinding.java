/*
 * Binds item_evaluation_action_header, a LinearLayout root with header and sub-header TextViews.
 * inflate inflates the layout without attaching and passes it to bind. bind finds the two text
 * views by id and throws a NullPointerException naming any missing one. The root is exposed twice:
 * as rootView behind getRoot and as the public layoutActionHeader field.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class ItemEvaluationActionHeaderBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Same object as the root view; bind sets it by casting the root, not by a lookup.
   */
  @NonNull
  public final LinearLayout layoutActionHeader;

  @NonNull
  public final TextView textHeader;

  @NonNull
  public final TextView textSubHeader;

  private ItemEvaluationActionHeaderBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout layoutActionHeader, @NonNull TextView textHeader,
      @NonNull TextView textSubHeader) {
    this.rootView = rootView;
    this.layoutActionHeader = layoutActionHeader;
    this.textHeader = textHeader;
    this.textSubHeader = textSubHeader;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemEvaluationActionHeaderBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ItemEvaluationActionHeaderBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent supplies layout params only. Attaching is done by addView, so attachToParent true
    // requires a non-null parent.
    View root = inflater.inflate(R.layout.item_evaluation_action_header, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemEvaluationActionHeaderBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // The root needs no search. This cast runs before any lookup and throws ClassCastException
      // if the root is not a LinearLayout.
      LinearLayout layoutActionHeader = (LinearLayout) rootView;

      // id is set before each lookup so that, on break, it names the absent view. text_header is
      // checked before text_sub_header, so if both are missing only text_header is reported.
      id = R.id.text_header;
      TextView textHeader = ViewBindings.findChildViewById(rootView, id);
      if (textHeader == null) {
        break missingId;
      }

      id = R.id.text_sub_header;
      TextView textSubHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSubHeader == null) {
        break missingId;
      }

      return new ItemEvaluationActionHeaderBinding((LinearLayout) rootView, layoutActionHeader,
          textHeader, textSubHeader);
    }
    // Converts the numeric id into its resource name so the exception message is readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
