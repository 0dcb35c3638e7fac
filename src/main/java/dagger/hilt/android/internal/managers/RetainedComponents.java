/*
 * Sits in Hilt's managers package so app code can reach Hilt's package-private types. It builds a
 * SavedStateHandleHolder from creation extras. It gets the activity-retained component builder
 * from the application's entry point. It also wraps a component and a holder in Hilt's
 * retained-component ViewModel. The three static calls can be chained: get the builder, build a
 * component, then pass it with the holder to viewModel.
 */
package dagger.hilt.android.internal.managers;

import androidx.activity.ComponentActivity;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.viewmodel.CreationExtras;
import dagger.hilt.android.EntryPointAccessors;
import dagger.hilt.android.components.ActivityRetainedComponent;
import dagger.hilt.android.internal.builders.ActivityRetainedComponentBuilder;

/** Hilt's package-private retained-component parts, for the app's ViewModelFactory. */
public final class RetainedComponents {
    /**
     * Private, so the class serves only as a set of static helpers.
     */
    private RetainedComponents() {}

    public static SavedStateHandleHolder holder(CreationExtras extras) {
        return new SavedStateHandleHolder(extras);
    }

    public static ActivityRetainedComponentBuilder retainedComponentBuilder(ComponentActivity activity) {
        // The entry point is resolved from the application's component, reached through the
        // activity's application context.
        return EntryPointAccessors.fromApplication(activity,
                ActivityRetainedComponentManager.ActivityRetainedComponentBuilderEntryPoint.class)
                .retainedComponentBuilder();
    }

    public static ViewModel viewModel(ActivityRetainedComponent component, SavedStateHandleHolder holder) {
        return new ActivityRetainedComponentManager.ActivityRetainedComponentViewModel(component, holder);
    }
}
