/*
 * Sets the fragment's lceRecyclerView to the view with id lcerecyclerview in the source layout and
 * clears it on unbind. The lookup is required and typed, so a missing view or a view of the wrong
 * class fails at bind time.
 */
package co.mimelix.yellorecruiter.events.eventdetails.more.documents;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.views.LCERecyclerView;

public class EventDocumentsFragment_ViewBinding implements Unbinder {
	private EventDocumentsFragment target;

	public EventDocumentsFragment_ViewBinding(EventDocumentsFragment target, View source) {
		this.target = target;

		target.lceRecyclerView = Utils.findRequiredViewAsType(source, R.id.lcerecyclerview, "field 'lceRecyclerView'", LCERecyclerView.class);
	}

	@Override
	public void unbind() {
		EventDocumentsFragment target = this.target;
		// A second unbind throws, because the first one set target to null.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;

		target.lceRecyclerView = null;
	}
}
