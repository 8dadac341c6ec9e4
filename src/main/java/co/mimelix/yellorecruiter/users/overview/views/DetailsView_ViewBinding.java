/*
 * Adds this card's bindings on top of the base binding. The super constructor first binds the
 * shared fields. This class then binds the profile data view and a debounced click on view_content
 * that calls goToDetails. unbind clears its own part and then the base part.
 */
package co.mimelix.yellorecruiter.users.overview.views;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.DefaultProfileDataView;

public class DetailsView_ViewBinding extends LatestItemView_ViewBinding {
  private DetailsView target;

  /**
   * Kept only so unbind can detach its listener.
   */
  private View viewContent;

  public DetailsView_ViewBinding(DetailsView target) {
    this(target, target);
  }

  public DetailsView_ViewBinding(final DetailsView target, View source) {
    super(target, source);

    this.target = target;

    target.profileDataView =
        Utils.findRequiredViewAsType(source, R.id.layout_questions, "field 'profileDataView'",
            DefaultProfileDataView.class);
    View view;
    view = Utils.findRequiredView(source, R.id.view_content, "method 'goToDetails'");
    viewContent = view;
    // ButterKnife's DebouncingOnClickListener suppresses rapid repeated clicks, so one tap yields
    // one details click.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.goToDetails();
      }
    });
  }

  @Override
  public void unbind() {
    DetailsView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.profileDataView = null;

    viewContent.setOnClickListener(null);
    viewContent = null;

    // Runs last so the base fields and the base target are cleared after this subclass's own
    // fields.
    super.unbind();
  }
}
