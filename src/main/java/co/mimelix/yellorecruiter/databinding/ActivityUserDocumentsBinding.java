/*
 * Gives the user documents screen typed, final references to its views, including two nested
 * ItemDocumentBinding instances for the layout_latest and layout_single entries. The inflate
 * overloads build the layout and pass its root to bind, which can also be called directly on a
 * root inflated elsewhere. bind looks up each id in turn and wraps the two entry views in their
 * own bindings. It either returns a complete instance or throws NullPointerException naming the
 * first absent id.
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
import androidx.appcompat.widget.AppCompatButton;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.BrandedToolbar;

import com.pridenor.rc2module.views.MultiSwipeRefreshLayout;

public final class ActivityUserDocumentsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final NestedScrollView layoutContent;

  @NonNull
  public final LinearLayout layoutDocumentsEmpty;

  /**
   * Held as a nested binding, so callers reach the views inside this entry through its fields
   * rather than through a bare View.
   */
  @NonNull
  public final ItemDocumentBinding layoutLatest;

  @NonNull
  public final LinearLayout layoutOtherDocuments;

  @NonNull
  public final FrameLayout layoutRefreshContainer;

  /**
   * The second nested binding, built the same way as layoutLatest.
   */
  @NonNull
  public final ItemDocumentBinding layoutSingle;

  @NonNull
  public final MultiSwipeRefreshLayout refresh;

  @NonNull
  public final AppCompatButton textAddResume;

  @NonNull
  public final TextView textDocumentsEmpty;

  @NonNull
  public final BrandedToolbar toolbar;

  private ActivityUserDocumentsBinding(@NonNull LinearLayout rootView,
      @NonNull NestedScrollView layoutContent, @NonNull LinearLayout layoutDocumentsEmpty,
      @NonNull ItemDocumentBinding layoutLatest, @NonNull LinearLayout layoutOtherDocuments,
      @NonNull FrameLayout layoutRefreshContainer, @NonNull ItemDocumentBinding layoutSingle,
      @NonNull MultiSwipeRefreshLayout refresh, @NonNull AppCompatButton textAddResume,
      @NonNull TextView textDocumentsEmpty, @NonNull BrandedToolbar toolbar) {
    this.rootView = rootView;
    this.layoutContent = layoutContent;
    this.layoutDocumentsEmpty = layoutDocumentsEmpty;
    this.layoutLatest = layoutLatest;
    this.layoutOtherDocuments = layoutOtherDocuments;
    this.layoutRefreshContainer = layoutRefreshContainer;
    this.layoutSingle = layoutSingle;
    this.refresh = refresh;
    this.textAddResume = textAddResume;
    this.textDocumentsEmpty = textDocumentsEmpty;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityUserDocumentsBinding inflate(@NonNull LayoutInflater inflater) {
    // The root is inflated with no parent, so it carries no parent-derived layout params until it
    // is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityUserDocumentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately keeps the layout's own root as the value
    // handed to bind, even when attaching.
    View root = inflater.inflate(R.layout.activity_user_documents, parent, false);
    // A true attachToParent needs a non-null parent, because addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityUserDocumentsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be reported by name.
    int id;
    // A break from this block skips the return and reaches the throw. Lookups follow field-name
    // order, which fixes which id is reported when several are absent.
    missingId: {
      id = R.id.layout_content;
      NestedScrollView layoutContent = ViewBindings.findChildViewById(rootView, id);
      if (layoutContent == null) {
        break missingId;
      }

      id = R.id.layout_documents_empty;
      LinearLayout layoutDocumentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (layoutDocumentsEmpty == null) {
        break missingId;
      }

      id = R.id.layout_latest;
      // Fetched as a plain View because only its presence is checked here; the nested binding
      // built below gives typed access to its contents.
      View layoutLatest = ViewBindings.findChildViewById(rootView, id);
      if (layoutLatest == null) {
        break missingId;
      }
      // Built only after the null check, so ItemDocumentBinding.bind never receives null. It runs
      // before the remaining lookups, in its place in field order.
      ItemDocumentBinding binding_layoutLatest = ItemDocumentBinding.bind(layoutLatest);

      id = R.id.layout_other_documents;
      LinearLayout layoutOtherDocuments = ViewBindings.findChildViewById(rootView, id);
      if (layoutOtherDocuments == null) {
        break missingId;
      }

      id = R.id.layout_refresh_container;
      FrameLayout layoutRefreshContainer = ViewBindings.findChildViewById(rootView, id);
      if (layoutRefreshContainer == null) {
        break missingId;
      }

      id = R.id.layout_single;
      View layoutSingle = ViewBindings.findChildViewById(rootView, id);
      if (layoutSingle == null) {
        break missingId;
      }
      ItemDocumentBinding binding_layoutSingle = ItemDocumentBinding.bind(layoutSingle);

      id = R.id.refresh;
      MultiSwipeRefreshLayout refresh = ViewBindings.findChildViewById(rootView, id);
      if (refresh == null) {
        break missingId;
      }

      id = R.id.text_add_resume;
      AppCompatButton textAddResume = ViewBindings.findChildViewById(rootView, id);
      if (textAddResume == null) {
        break missingId;
      }

      id = R.id.text_documents_empty;
      TextView textDocumentsEmpty = ViewBindings.findChildViewById(rootView, id);
      if (textDocumentsEmpty == null) {
        break missingId;
      }

      id = R.id.toolbar;
      BrandedToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the two nested bindings, not the raw entry views, into the constructor.
      return new ActivityUserDocumentsBinding((LinearLayout) rootView, layoutContent,
          layoutDocumentsEmpty, binding_layoutLatest, layoutOtherDocuments,
          layoutRefreshContainer, binding_layoutSingle, refresh, textAddResume,
          textDocumentsEmpty, toolbar);
    }
    // Example: if layout_refresh_container is absent after the earlier views are found, id holds
    // R.id.layout_refresh_container, and the message ends with its name in package:id/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
