/*
 * Creates view models in one of three ways, chosen by kind. It matches the requested class against
 * a list of initializers, or goes through a Hilt view model component built for each request, or
 * goes through the activity's retained component. The type of source must match kind, since each
 * branch casts it unchecked and a mismatch throws ClassCastException. The file-level suppression
 * allows the use of Hilt's internal classes.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.di.viewmodel

import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.ViewModelInitializer
import dagger.hilt.EntryPoints
import dagger.hilt.android.EntryPointAccessors
import dagger.hilt.android.internal.builders.ViewModelComponentBuilder
import dagger.hilt.android.internal.lifecycle.HiltViewModelFactory
import dagger.hilt.android.internal.lifecycle.RetainedLifecycleImpl
import dagger.hilt.android.internal.managers.RetainedComponents
import dagger.hilt.android.internal.managers.SavedStateHandleHolder
import java.io.Closeable

// Kind 0 holds initializers, kind 1 a view model component builder, any other kind the activity
class ViewModelFactory(val kind: Int, val source: Any) : ViewModelProvider.Factory {

    /**
     * Fixes kind to 0, so the initializer array always goes to the first branch.
     */
    constructor(initializers: Array<ViewModelInitializer<*>>) : this(0, initializers)

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>, extras: CreationExtras): T {
        when (kind) {
            0 -> {
                val kClass = modelClass.kotlin
                // Scans a copy of the initializers and takes the first whose class equals the
                // requested one. With duplicates the earliest wins, and no match fails
                // requireNotNull with IllegalArgumentException.
                val initializers = (source as Array<ViewModelInitializer<*>>).copyOf()
                val viewModel = initializers.firstOrNull { it.clazz == kClass }
                    ?.initializer?.invoke(extras) as ViewModel?
                requireNotNull(viewModel) { "No initializer set for given class ${kClass.qualifiedName}" }
                return viewModel as T
            }

            1 -> {
                // A fresh retained lifecycle for each view model. The closeable added below
                // dispatches its cleared event when the view model is cleared.
                val lifecycle = RetainedLifecycleImpl()
                val component = (source as ViewModelComponentBuilder)
                    .savedStateHandle(extras.createSavedStateHandle())
                    .viewModelLifecycle(lifecycle)
                    .build()
                val entryPoint = EntryPoints.get(
                    component,
                    HiltViewModelFactory.ViewModelFactoriesEntryPoint::class.java,
                )
                val provider = entryPoint.getHiltViewModelMap()[modelClass]
                val callback = extras[HiltViewModelFactory.CREATION_CALLBACK_KEY]
                // Only one of the plain provider map and the assisted map may hold the class. The
                // plain path must have no callback, and the assisted path needs the callback from
                // the extras to build the instance.
                val assistedFactory = entryPoint.getHiltViewModelAssistedMap()[modelClass]

                val viewModel: ViewModel
                if (assistedFactory == null) {
                    check(callback == null) {
                        "Found creation callback but class ${modelClass.name} does " +
                                "not have an assisted factory specified in @HiltViewModel."
                    }
                    checkNotNull(provider) {
                        "Expected the @HiltViewModel-annotated class ${modelClass.name} to be available " +
                                "in the multi-binding of @HiltViewModelMap but none was found."
                    }
                    viewModel = provider.get()
                } else {
                    if (provider != null) {
                        throw AssertionError(
                            "Found the @HiltViewModel-annotated class ${modelClass.name} in both the " +
                                    "multi-bindings of @HiltViewModelMap and @HiltViewModelAssistedMap."
                        )
                    }
                    checkNotNull(callback) {
                        "Found @HiltViewModel-annotated class ${modelClass.name} " +
                                "using @AssistedInject but no creation callback was provided in CreationExtras."
                    }
                    viewModel = callback.invoke(assistedFactory) as ViewModel
                }

                viewModel.addCloseable(Closeable { lifecycle.dispatchOnCleared() })
                return viewModel as T
            }

            else -> {
                // Reads the saved state holder from the extras and builds the activity's retained
                // component with it, then lets RetainedComponents produce the view model.
                val savedStateHandleHolder = RetainedComponents.holder(extras)
                val component = RetainedComponents.retainedComponentBuilder(source as ComponentActivity)
                    .savedStateHandleHolder(savedStateHandleHolder)
                    .build()
                return RetainedComponents.viewModel(component, savedStateHandleHolder) as T
            }
        }
    }
}
