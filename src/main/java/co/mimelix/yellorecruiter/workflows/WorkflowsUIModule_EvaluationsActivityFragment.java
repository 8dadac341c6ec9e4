package co.mimelix.yellorecruiter.workflows;

import dagger.android.AndroidInjector;

/**
 * Binds the injector factory for the evaluations activity fragment subcomponent; the class is
 * never instantiated.
 */
public abstract class WorkflowsUIModule_EvaluationsActivityFragment {

    private WorkflowsUIModule_EvaluationsActivityFragment() {}

    abstract AndroidInjector.Factory<?>
    bindAndroidInjectorFactory(EvaluationsActivityFragmentSubcomponent.Factory builder);

    public interface EvaluationsActivityFragmentSubcomponent extends AndroidInjector {

        @Override
        void inject(Object instance);

        interface Factory extends AndroidInjector.Factory {

            @Override
            AndroidInjector create(Object instance);
        }
    }
}
