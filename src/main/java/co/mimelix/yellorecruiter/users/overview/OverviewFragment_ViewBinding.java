/*
 * Wires the candidate overview screen's views into an OverviewFragment and sends five button
 * clicks to its methods, then undoes both on unbind. The constructor looks up each view by id
 * under the given root and assigns it to a fragment field. It fails fast if a required view is
 * missing or has the wrong type. It keeps each clicked view in a field of its own so unbind can
 * detach that listener later. The fragment must call unbind exactly once; afterwards its bound
 * view fields are null.
 */
package co.mimelix.yellorecruiter.users.overview;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.widget.NestedScrollView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import co.mimelix.yellorecruiter.R;
import co.mimelix.yellorecruiter.users.overview.views.CandidateHeaderView;
import co.mimelix.yellorecruiter.users.overview.views.DetailsView;
import co.mimelix.yellorecruiter.users.overview.views.LatestDocumentView;
import co.mimelix.yellorecruiter.users.overview.views.LatestEvaluationView;

import com.google.android.material.appbar.AppBarLayout;

public class OverviewFragment_ViewBinding implements Unbinder {

    /**
     * Held only until unbind; a null value here means the bindings are already cleared.
     */
    private OverviewFragment target;
    /**
     * Each of these fields keeps a view that got a click listener, so unbind can remove that
     * listener again.
     */
    private View view7f090074;
    private View view7f090115;
    private View view7f090394;
    private View view7f0901ff;
    private View view7f090170;

    /**
     * source is the root view that is searched; every id used below must exist in that layout or
     * construction throws.
     */
    public OverviewFragment_ViewBinding(final OverviewFragment target, View source) {
        this.target = target;

        View view;
        // The quoted text is used only in the error message raised when the view is missing or
        // cannot be cast to the given class.
        target.candidateHeaderView = Utils.findRequiredViewAsType(source, R.id.view_candidate_header, "field 'candidateHeaderView'", CandidateHeaderView.class);
        target.coordinatorLayout = Utils.findRequiredViewAsType(source, R.id.layout_coordinator, "field 'coordinatorLayout'", ViewGroup.class);
        target.latestDocumentView = Utils.findRequiredViewAsType(source, R.id.view_latest_document, "field 'latestDocumentView'", LatestDocumentView.class);
        target.latestEvaluationView = Utils.findRequiredViewAsType(source, R.id.view_latest_evaluation, "field 'latestEvaluationView'", LatestEvaluationView.class);
        target.detailsView = Utils.findRequiredViewAsType(source, R.id.view_details, "field 'detailsView'", DetailsView.class);
        // Views bound without a class argument are kept as plain View fields.
        target.loadingView = Utils.findRequiredView(source, R.id.layout_loading, "field 'loadingView'");
        target.contentView = Utils.findRequiredView(source, R.id.layout_content, "field 'contentView'");
        target.appBarLayout = Utils.findRequiredViewAsType(source, R.id.layout_appbar, "field 'appBarLayout'", AppBarLayout.class);
        target.candidateHeaderLayout = Utils.findRequiredView(source, R.id.layout_candidate_header, "field 'candidateHeaderLayout'");
        target.quickActionsView = Utils.findRequiredView(source, R.id.view_quick_actions, "field 'quickActionsView'");
        target.addResumeQuickAction = Utils.findRequiredView(source, R.id.layout_add_resume, "field 'addResumeQuickAction'");
        target.inviteQuickAction = Utils.findRequiredView(source, R.id.layout_invite, "field 'inviteQuickAction'");
        target.evaluationQuickAction = Utils.findRequiredView(source, R.id.layout_evaluate, "field 'evaluationQuickAction'");
        target.scheduleQuickAction = Utils.findRequiredView(source, R.id.layout_schedule, "field 'scheduleQuickAction'");
        target.contactQuickAction = Utils.findRequiredView(source, R.id.layout_contact, "field 'contactQuickAction'");
        target.swipeRefreshLayout = Utils.findRequiredViewAsType(source, R.id.swipe_refresh_layout, "field 'swipeRefreshLayout'", SwipeRefreshLayout.class);
        target.scrollView = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollView'", NestedScrollView.class);
        // The method description string likewise only feeds the error message when the button is
        // missing.
        view = Utils.findRequiredView(source, R.id.add_resume_button, "method 'addResumeClicked'");
        view7f090074 = view;
        // The debouncing listener ignores a second click that arrives before it re-enables itself,
        // so a quick double tap normally calls the target method once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addResumeClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.schedule_button, "method 'scheduleCandidateClicked'");
        view7f090394 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.scheduleCandidateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.invite_button, "method 'inviteCandidateClicked'");
        view7f0901ff = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.inviteCandidateClicked();
            }
        });
        view = Utils.findRequiredView(source, R.id.contact_button, "method 'onContact'");
        view7f090115 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onContact();
            }
        });
        view = Utils.findRequiredView(source, R.id.evaluate_button, "method 'addForm'");
        view7f090170 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.addForm();
            }
        });
    }

    @Override
    public void unbind() {
        // Copy to a local first so the field can be cleared before the fragment is touched.
        OverviewFragment target = this.target;
        // A second unbind call fails here instead of running on already cleared state.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fragment's view fields drops its references to the view hierarchy so that
        // hierarchy can be garbage collected once the view is destroyed.
        target.candidateHeaderView = null;
        target.coordinatorLayout = null;
        target.latestDocumentView = null;
        target.latestEvaluationView = null;
        target.detailsView = null;
        target.loadingView = null;
        target.contentView = null;
        target.appBarLayout = null;
        target.candidateHeaderLayout = null;
        target.quickActionsView = null;
        target.addResumeQuickAction = null;
        target.inviteQuickAction = null;
        target.evaluationQuickAction = null;
        target.scheduleQuickAction = null;
        target.contactQuickAction = null;
        target.swipeRefreshLayout = null;
        target.scrollView = null;

        // Removing each listener drops the anonymous listener, which holds a reference to the
        // target fragment, from the view.
        view7f090074.setOnClickListener(null);
        view7f090074 = null;
        view7f090394.setOnClickListener(null);
        view7f090394 = null;
        view7f0901ff.setOnClickListener(null);
        view7f0901ff = null;
        view7f090115.setOnClickListener(null);
        view7f090115 = null;
        view7f090170.setOnClickListener(null);
        view7f090170 = null;
    }
}
