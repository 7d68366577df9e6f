/*
 * Suspend block run with a CoroutineScope receiver that checks whether categoryState holds a
 * ShopCategory and, when it holds none, starts loadCategoryCountAction for the view model on the
 * view model's own scope. The block itself never suspends and returns Unit after at most one
 * launch.
 */
package app.shop.sheet;

import androidx.compose.runtime.State;
import androidx.lifecycle.ViewModelKt;

import com.melsanix.data.shop.ShopCategory;
import com.melsanix.voca.inapp.home.shop.ShoppingViewModel;

import kotlinx.coroutines.CoroutineScope;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.ResultKt;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class CategoryLoadEffect extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ShoppingViewModel viewModel;
    public final State categoryState;

    public CategoryLoadEffect(ShoppingViewModel viewModel, State categoryState, Continuation continuation) {
        super(2, continuation);
        this.viewModel = viewModel;
        this.categoryState = categoryState;
    }

    /**
     * The scope argument is not kept; only the captured view model and state move to the new
     * instance.
     */
    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new CategoryLoadEffect(viewModel, categoryState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        return ((CategoryLoadEffect) create((CoroutineScope) obj, (Continuation) obj2)).invokeSuspend(
                Unit.INSTANCE);
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        ResultKt.throwOnFailure(obj);
        // A null value triggers the load; any non-null category skips it, so runs after a category
        // is present launch nothing.
        if (((ShopCategory) categoryState.getValue()) == null) {
            ShoppingViewModel viewModel2 = viewModel;
            viewModel2.getClass();
            // Launched on viewModelScope rather than the effect's scope, so the load outlives
            // cancellation of the effect and is cancelled when the view model is cleared.
            BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel2), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                    (scope, continuation) -> LoadCategoryCountActionKt.loadCategoryCountAction(viewModel2, continuation));
        }
        return Unit.INSTANCE;
    }
}
