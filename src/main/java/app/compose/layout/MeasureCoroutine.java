/*
 * Coroutine body with two modes that share one set of fields. Mode 0 builds two child coroutines
 * from a layout node, its coordinates, a profile scope and a rect provider, and hands each to
 * Launcher.launch in the receiving scope. Mode 1 registers a view state with a component host and
 * then sets the host up. create copies the captured fields into a fresh instance for each run.
 * invoke calls create and then invokeSuspend, which reads the fields according to the mode. In
 * mode 0 the receiver is the scope given to create; in mode 1 it is the host given to the
 * constructor.
 */
package app.compose.layout;

import android.content.Context;

import androidx.compose.ui.node.ShrunkNodeCoordinator;

import callbacks.CheckedChangeCallback;
import callbacks.LayoutScope;
import callbacks.SelectionHandler;

import continuations.Continuation;

import coroutines.DeleteRacesContinuation;

import host.ComponentHost;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

import launching.LaunchScope;
import launching.Launcher;

import measure.MeasureBlockCoroutine;

import profilesetup.ProfileScope;

import registries.Registry;

import state.ViewState;

import tracking.map.MapTrackingCoroutine;

public final class MeasureCoroutine extends DeleteRacesContinuation implements CheckedChangeCallback {

    /**
     * Chooses the branch in create, invoke and invokeSuspend: the first constructor sets 0 and the
     * second sets 1.
     */
    public final int mode;
    public final Object node;
    public final LayoutScope nodeScope;
    public final Object coords;
    /**
     * Holds the ChildRectProvider in mode 0 and the SelectionHandler in mode 1; each reader casts
     * it back to the type for its mode.
     */
    public final kotlin.d_2 lazyState;
    /**
     * Not final because mode 0 sets it after construction, in create, to the scope argument; in
     * mode 1 it is set by the constructor to the host.
     */
    public Object receiver;

    public MeasureCoroutine(ModifierLayoutNode modifierNode, ShrunkNodeCoordinator lookaheadCoordinates, ProfileScope scope, androidx.compose.material3.ChildRectProvider state, Continuation continuation) {
        super(2, continuation);
        this.mode = 0;
        this.node = modifierNode;
        this.coords = lookaheadCoordinates;
        this.nodeScope = scope;
        this.lazyState = state;
    }

    public MeasureCoroutine(ComponentHost componentHost, ViewState viewState, Context context, LayoutScope layoutScope, SelectionHandler selectionHandler, Continuation continuation) {
        super(2, continuation);
        this.mode = 1;
        this.receiver = componentHost;
        this.node = viewState;
        this.coords = context;
        this.nodeScope = layoutScope;
        this.lazyState = selectionHandler;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        switch (this.mode) {
            case 0: {
                // Mode 0 stores obj as the receiver, and invokeSuspend later uses it as the scope
                // that both child coroutines are launched in.
                MeasureCoroutine taskInterceptor = new MeasureCoroutine((ModifierLayoutNode) this.node, (ShrunkNodeCoordinator) this.coords, (ProfileScope) this.nodeScope, (androidx.compose.material3.ChildRectProvider) this.lazyState, continuation);
                taskInterceptor.receiver = obj;
                return taskInterceptor;
            }

            default:
                // Mode 1 ignores obj, so the host captured at construction stays the receiver of
                // the new instance.
                ComponentHost componentHost = (ComponentHost) this.receiver;
                ViewState state = (ViewState) this.node;
                Context context = (Context) this.coords;
                LayoutScope layoutScope = this.nodeScope;
                SelectionHandler selectionHandler = (SelectionHandler) this.lazyState;
                return new MeasureCoroutine(componentHost, state, context, layoutScope, selectionHandler, continuation);
        }
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.mode) {
            case 0:
                // Mode 0 returns whatever invokeSuspend returns, which is the value of the second
                // launch.
                return ((MeasureCoroutine) create((LaunchScope) obj, (Continuation) obj2)).invokeSuspend(kotlin.Unit.INSTANCE);

            default:
                // Mode 1 drops invokeSuspend's result and always returns Unit.
                MeasureCoroutine taskInterceptor = (MeasureCoroutine) create((LaunchScope) obj, (Continuation) obj2);
                kotlin.Unit unit = kotlin.Unit.INSTANCE;
                taskInterceptor.invokeSuspend(unit);
                return unit;
        }
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        switch (this.mode) {
            case 0: {
                CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.G(obj);
                LaunchScope coroutineScope = (LaunchScope) this.receiver;
                ModifierLayoutNode headNodeDelegate = (ModifierLayoutNode) this.node;
                // The first child gets the node, coordinates and profile scope. Its result is
                // discarded, and only the second launch's value is returned.
                Launcher.launch(coroutineScope, null, null, new MeasureBlockCoroutine(headNodeDelegate, (ShrunkNodeCoordinator) this.coords, (ProfileScope) this.nodeScope, null, 16), 3);
                return Launcher.launch(coroutineScope, null, null, new MapTrackingCoroutine(6, headNodeDelegate, (androidx.compose.material3.ChildRectProvider) this.lazyState, null), 3);
            }
            default: {
                CoroutineSingletons coroutineSingletons2 = CoroutineSingletons.COROUTINE_SUSPENDED;
                com.bumptech.glide.c_2.G(obj);
                ComponentHost binder = (ComponentHost) this.receiver;
                // Order matters here: the state is registered, applied to the host and stored as
                // its current state, and only after that is the host set up with the context,
                // scope and selection handler.
                Registry registry = binder.registry;
                ViewState viewState = (ViewState) this.node;
                registry.register(viewState);
                binder.applyState(viewState);
                binder.state = viewState;
                binder.setup((Context) this.coords, this.nodeScope, (SelectionHandler) this.lazyState);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
