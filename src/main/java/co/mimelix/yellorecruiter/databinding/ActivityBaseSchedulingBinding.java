/*
 * Gives typed access to the views of the activity_base_scheduling layout, including an event card
 * exposed as its own nested binding. Both inflate methods end in bind, which takes the root itself
 * as one field, looks up the other views by id in field order and throws a NullPointerException
 * naming the first id it cannot find. The event card is found like any other view and then wrapped
 * through ItemEventCardBinding.bind before the remaining lookup runs. Only a complete set of views
 * reaches the private constructor, so every field of an instance is non-null.
 */
package co.mimelix.yellorecruiter.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

public final class ActivityBaseSchedulingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout frameTextSearch;

  @NonNull
  public final LinearLayout layoutRecents;

  /**
   * The same object as rootView; bind stores the root here without searching for it.
   */
  @NonNull
  public final LinearLayout layoutRoot;

  @NonNull
  public final View layoutSaveShadow;

  @NonNull
  public final LinearLayout layoutSearch;

  @NonNull
  public final TextView textDefaultHeader;

  @NonNull
  public final TextView textFooterInstructions;

  @NonNull
  public final TextView textFooterSecondary;

  @NonNull
  public final TextView textSearch;

  @NonNull
  public final TextView textSecondaryHeader;

  @NonNull
  public final BrandedToolbar toolbar;

  /**
   * A nested binding for the event card rather than the card's view; the card's inner views are
   * reached through it.
   */
  @NonNull
  public final ItemEventCardBinding viewEvent;

  @NonNull
  public final View viewHorizontal;

  /**
   * Private; the fourteen arguments must stay in the order bind passes them, with the root
   * supplied twice, once as rootView and once as layoutRoot.
   */
  private ActivityBaseSchedulingBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout frameTextSearch, @NonNull LinearLayout layoutRecents,
      @NonNull LinearLayout layoutRoot, @NonNull View layoutSaveShadow,
      @NonNull LinearLayout layoutSearch, @NonNull TextView textDefaultHeader,
      @NonNull TextView textFooterInstructions, @NonNull TextView textFooterSecondary,
      @NonNull TextView textSearch, @NonNull TextView textSecondaryHeader,
      @NonNull BrandedToolbar toolbar, @NonNull ItemEventCardBinding viewEvent,
      @NonNull View viewHorizontal) {
    this.rootView = rootView;
    this.frameTextSearch = frameTextSearch;
    this.layoutRecents = layoutRecents;
    this.layoutRoot = layoutRoot;
    this.layoutSaveShadow = layoutSaveShadow;
    this.layoutSearch = layoutSearch;
    this.textDefaultHeader = textDefaultHeader;
    this.textFooterInstructions = textFooterInstructions;
    this.textFooterSecondary = textFooterSecondary;
    this.textSearch = textSearch;
    this.textSecondaryHeader = textSecondaryHeader;
    this.toolbar = toolbar;
    this.viewEvent = viewEvent;
    this.viewHorizontal = viewHorizontal;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityBaseSchedulingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityBaseSchedulingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Parent supplies layout params only; the manual addView below attaches the root and needs a
    // non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.activity_base_scheduling, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityBaseSchedulingBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is not found.
    int id;
    missingId: {
      id = R.id.frame_text_search;
      FrameLayout frameTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (frameTextSearch == null) {
        break missingId;
      }

      id = R.id.layout_recents;
      LinearLayout layoutRecents = ViewBindings.findChildViewById(rootView, id);
      if (layoutRecents == null) {
        break missingId;
      }

      // This step cannot break out of the block, because it reuses the root instead of looking it
      // up; the cast throws ClassCastException if the root is not a LinearLayout.
      LinearLayout layoutRoot = (LinearLayout) rootView;

      id = R.id.layout_save_shadow;
      View layoutSaveShadow = ViewBindings.findChildViewById(rootView, id);
      if (layoutSaveShadow == null) {
        break missingId;
      }

      id = R.id.layout_search;
      LinearLayout layoutSearch = ViewBindings.findChildViewById(rootView, id);
      if (layoutSearch == null) {
        break missingId;
      }

      id = R.id.text_default_header;
      TextView textDefaultHeader = ViewBindings.findChildViewById(rootView, id);
      if (textDefaultHeader == null) {
        break missingId;
      }

      id = R.id.text_footer_instructions;
      TextView textFooterInstructions = ViewBindings.findChildViewById(rootView, id);
      if (textFooterInstructions == null) {
        break missingId;
      }

      id = R.id.text_footer_secondary;
      TextView textFooterSecondary = ViewBindings.findChildViewById(rootView, id);
      if (textFooterSecondary == null) {
        break missingId;
      }

      id = R.id.text_search;
      TextView textSearch = ViewBindings.findChildViewById(rootView, id);
      if (textSearch == null) {
        break missingId;
      }

      id = R.id.text_secondary_header;
      TextView textSecondaryHeader = ViewBindings.findChildViewById(rootView, id);
      if (textSecondaryHeader == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.view_event;
      // Found first as a plain View so that a missing card ends in the same error path as every
      // other view.
      View viewEvent = ViewBindings.findChildViewById(rootView, id);
      if (viewEvent == null) {
        break missingId;
      }
      // Checking the card's inner views is left to ItemEventCardBinding.bind, which runs before
      // view_horizontal is looked up.
      ItemEventCardBinding binding_viewEvent = ItemEventCardBinding.bind(viewEvent);

      id = R.id.view_horizontal;
      View viewHorizontal = ViewBindings.findChildViewById(rootView, id);
      if (viewHorizontal == null) {
        break missingId;
      }

      // rootView is passed here and again as layoutRoot, so both fields refer to one LinearLayout.
      return new ActivityBaseSchedulingBinding((LinearLayout) rootView, frameTextSearch,
          layoutRecents, layoutRoot, layoutSaveShadow, layoutSearch, textDefaultHeader,
          textFooterInstructions, textFooterSecondary, textSearch, textSecondaryHeader, toolbar,
          binding_viewEvent, viewHorizontal);
    }
    // id still holds the lookup that broke out; the step that reuses the root never changes it.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
