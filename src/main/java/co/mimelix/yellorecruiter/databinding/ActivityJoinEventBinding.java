/*
 * Gives typed access to the join event layout: a LinearLayout root with a code text field, a join
 * button, a text view, a progress bar, a toolbar and two section layouts. The caller inflates the
 * tree or passes an existing root to bind. bind resolves all seven children by id in a fixed order
 * before building the instance. The first id not found makes bind throw with that id's resource
 * name. All references are final and point into the one tree bound.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.google.android.material.textfield.TextInputEditText;

public final class ActivityJoinEventBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * A Material Components text field, so the layout must be inflated with a theme that the
   * Material library accepts.
   */
  @NonNull
  public final TextInputEditText joinEventEventCode;

  @NonNull
  public final Button joinEventJoinButton;

  @NonNull
  public final TextView joinEventNoEventCode;

  @NonNull
  public final ProgressBar progressBarJoinEvent;

  @NonNull
  public final BrandedToolbar toolbar;

  @NonNull
  public final LinearLayout yodaJoinEventBottomSection;

  @NonNull
  public final LinearLayout yodaJoinEventTopSection;

  private ActivityJoinEventBinding(@NonNull LinearLayout rootView,
      @NonNull TextInputEditText joinEventEventCode, @NonNull Button joinEventJoinButton,
      @NonNull TextView joinEventNoEventCode, @NonNull ProgressBar progressBarJoinEvent,
      @NonNull BrandedToolbar toolbar, @NonNull LinearLayout yodaJoinEventBottomSection,
      @NonNull LinearLayout yodaJoinEventTopSection) {
    this.rootView = rootView;
    this.joinEventEventCode = joinEventEventCode;
    this.joinEventJoinButton = joinEventJoinButton;
    this.joinEventNoEventCode = joinEventNoEventCode;
    this.progressBarJoinEvent = progressBarJoinEvent;
    this.toolbar = toolbar;
    this.yodaJoinEventBottomSection = yodaJoinEventBottomSection;
    this.yodaJoinEventTopSection = yodaJoinEventTopSection;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityJoinEventBinding inflate(@NonNull LayoutInflater inflater) {
    // A shortcut for a root that is neither given a parent's layout params nor attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityJoinEventBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The explicit addView below is the only way the root is
    // attached.
    View root = inflater.inflate(R.layout.activity_join_event, parent, false);
    if (attachToParent) {
      // This throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityJoinEventBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Each check below breaks out on null, carrying the current id to the throw after the block.
    missingId: {
      id = R.id.join_event_event_code;
      TextInputEditText joinEventEventCode = ViewBindings.findChildViewById(rootView, id);
      if (joinEventEventCode == null) {
        break missingId;
      }

      id = R.id.join_event_join_button;
      Button joinEventJoinButton = ViewBindings.findChildViewById(rootView, id);
      if (joinEventJoinButton == null) {
        break missingId;
      }

      id = R.id.join_event_no_event_code;
      TextView joinEventNoEventCode = ViewBindings.findChildViewById(rootView, id);
      if (joinEventNoEventCode == null) {
        break missingId;
      }

      // The resource id mixes camel case and underscores, while the field uses the camel-case form
      // of the same name.
      id = R.id.progressBar_join_event;
      ProgressBar progressBarJoinEvent = ViewBindings.findChildViewById(rootView, id);
      if (progressBarJoinEvent == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.yoda_join_event_bottom_section;
      LinearLayout yodaJoinEventBottomSection = ViewBindings.findChildViewById(rootView, id);
      if (yodaJoinEventBottomSection == null) {
        break missingId;
      }

      // The last lookup. It is reached only when the six before it succeeded.
      id = R.id.yoda_join_event_top_section;
      LinearLayout yodaJoinEventTopSection = ViewBindings.findChildViewById(rootView, id);
      if (yodaJoinEventTopSection == null) {
        break missingId;
      }

      // The root is cast to LinearLayout, which throws ClassCastException for a root of another
      // class even after all lookups pass.
      return new ActivityJoinEventBinding((LinearLayout) rootView, joinEventEventCode,
          joinEventJoinButton, joinEventNoEventCode, progressBarJoinEvent, toolbar,
          yodaJoinEventBottomSection, yodaJoinEventTopSection);
    }
    // The message names the first missing id in lookup order. If the join button is absent, for
    // example, it ends in id/join_event_join_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
