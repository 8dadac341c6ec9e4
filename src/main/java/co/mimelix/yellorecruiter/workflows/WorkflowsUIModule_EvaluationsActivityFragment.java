/*
 * Declares a Dagger Android subcomponent that injects EvaluationsActivityFragment, binding its
 * Factory as a generic AndroidInjector.Factory; the private constructor prevents instantiation.
 */
package co.mimelix.yellorecruiter.workflows;

import co.mimelix.yellorecruiter.workflows.evaluations.evaluationsactivityfragment.EvaluationsActivityFragment;

import dagger.android.AndroidInjector;

public abstract class WorkflowsUIModule_EvaluationsActivityFragment {

    private WorkflowsUIModule_EvaluationsActivityFragment() {}

    /**
     * Maps the fragment-specific Factory to the wildcard factory type so it can be looked up as a
     * general injector factory.
     */
    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(EvaluationsActivityFragmentSubcomponent.Factory builder);

    public interface EvaluationsActivityFragmentSubcomponent extends AndroidInjector<EvaluationsActivityFragment> {

        interface Factory extends AndroidInjector.Factory<EvaluationsActivityFragment> {
        }
    }
}
