/*
 * Binds the fields shared by every latest-item card. contentView and the count text are required;
 * the empty layout and empty text are optional and left null when the layout lacks them, which
 * setItem checks. Subclass bindings call this constructor first and this unbind last.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

public class LatestItemView_ViewBinding implements Unbinder {
  private LatestItemView target;

  public LatestItemView_ViewBinding(LatestItemView target) {
    this(target, target);
  }

  public LatestItemView_ViewBinding(LatestItemView target, View source) {
    this.target = target;

    target.contentView = Utils.findRequiredView(source, R.id.layout_content, "field 'contentView'");
    // findViewById returns null without error when the id is absent, which keeps emptyView
    // optional.
    target.emptyView = source.findViewById(R.id.layout_empty);
    // The optional lookup still checks the type but returns null for a missing view.
    target.emptyTextView = Utils.findOptionalViewAsType(source, R.id.text_empty, "field 'emptyTextView'", TextView.class);
    target.textCountMore =
        Utils.findRequiredViewAsType(source, R.id.text_view_more, "field 'textCountMore'", TextView.class);
  }

  @Override
  public void unbind() {
    LatestItemView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw instead of clearing fields twice.
    this.target = null;

    target.contentView = null;
    target.emptyView = null;
    target.emptyTextView = null;
    target.textCountMore = null;
  }
}
