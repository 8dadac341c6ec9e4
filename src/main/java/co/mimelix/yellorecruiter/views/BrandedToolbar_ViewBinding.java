/*
 * ButterKnife binding that looks up BrandedToolbar's six child views by id and writes them into
 * its fields, then clears them on unbind. The one-argument constructor searches the toolbar
 * itself, and the two-argument one searches a given source view.
 */
package co.mimelix.yellorecruiter.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.Toolbar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;

import com.google.android.material.tabs.TabLayout;

public class BrandedToolbar_ViewBinding implements Unbinder {
  private BrandedToolbar target;

  public BrandedToolbar_ViewBinding(BrandedToolbar target) {
    this(target, target);
  }

  public BrandedToolbar_ViewBinding(BrandedToolbar target, View source) {
    this.target = target;

    // findRequiredView throws when the id is missing from source, and the quoted field name goes
    // into that error message.
    target.splash = Utils.findRequiredView(source, R.id.view_splash, "field 'splash'");
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar_default, "field 'toolbar'", Toolbar.class);
    target.toolbarImage = Utils.findRequiredViewAsType(source, R.id.image_toolbar, "field 'toolbarImage'", ImageView.class);
    target.tabContainer = Utils.findRequiredView(source, R.id.layout_tabcontainer, "field 'tabContainer'");
    target.toolbarLayout = Utils.findRequiredViewAsType(source, R.id.layout_toolbar, "field 'toolbarLayout'", RelativeLayout.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'tabLayout'", TabLayout.class);
  }

  @Override
  public void unbind() {
    BrandedToolbar target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind call hits the check above and throws.
    this.target = null;

    target.splash = null;
    target.toolbar = null;
    target.toolbarImage = null;
    target.tabContainer = null;
    target.toolbarLayout = null;
    target.tabLayout = null;
  }
}
