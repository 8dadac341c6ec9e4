/*
 * Binds the email_template_error layout to a description TextView, a RelativeLayout bottom bar, a
 * positive-check TextView and a title TextView under a LinearLayout root. inflate creates the
 * layout and passes the root to bind. bind finds each child by ID and throws a
 * NullPointerException naming the first one it cannot locate, so no instance is built with an
 * absent view.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;

public final class EmailTemplateErrorBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView description;

  /**
   * Found inside this layout by the ID layout_collect_form_selection_bottom_bar, and typed as a
   * RelativeLayout, so the layout element must be one.
   */
  @NonNull
  public final RelativeLayout layoutCollectFormSelectionBottomBar;

  @NonNull
  public final TextView textPositiveCheck;

  @NonNull
  public final TextView textTitle;

  private EmailTemplateErrorBinding(@NonNull LinearLayout rootView, @NonNull TextView description,
      @NonNull RelativeLayout layoutCollectFormSelectionBottomBar,
      @NonNull TextView textPositiveCheck, @NonNull TextView textTitle) {
    this.rootView = rootView;
    this.description = description;
    this.layoutCollectFormSelectionBottomBar = layoutCollectFormSelectionBottomBar;
    this.textPositiveCheck = textPositiveCheck;
    this.textTitle = textTitle;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static EmailTemplateErrorBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static EmailTemplateErrorBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches; the view is added to the parent afterward only when asked, and the
    // parent must then be non-null.
    View root = inflater.inflate(R.layout.email_template_error, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static EmailTemplateErrorBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup share a single error path through break, with id
    // recording which lookup failed.
    missingId: {
      id = R.id.description;
      TextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_collect_form_selection_bottom_bar;
      RelativeLayout layoutCollectFormSelectionBottomBar = ViewBindings.findChildViewById(rootView, id);
      if (layoutCollectFormSelectionBottomBar == null) {
        break missingId;
      }

      id = R.id.text_positive_check;
      TextView textPositiveCheck = ViewBindings.findChildViewById(rootView, id);
      if (textPositiveCheck == null) {
        break missingId;
      }

      // text_title is found under the root passed in, so another layout using the same ID does not
      // interfere.
      id = R.id.text_title;
      TextView textTitle = ViewBindings.findChildViewById(rootView, id);
      if (textTitle == null) {
        break missingId;
      }

      return new EmailTemplateErrorBinding((LinearLayout) rootView, description,
          layoutCollectFormSelectionBottomBar, textPositiveCheck, textTitle);
    }
    // Reached only after a break; for example a missing bottom bar leaves id at
    // R.id.layout_collect_form_selection_bottom_bar, and that name appears in the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
