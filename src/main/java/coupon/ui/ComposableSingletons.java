/*
 * Keeps four static composable lambda wrappers, each built once during class initialization from a
 * distinct integer key, a content object and false, so every use shares the same instance. The
 * class is abstract, so the fields are reached statically.
 */
package coupon.ui;

import androidx.compose.runtime.internal.ComposableLambdaImpl;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import app.lazylist.MultiLambda;
import app.ui.compose.ComposeLambdaDispatcher;

public abstract class ComposableSingletons {
    public static final ComposableLambdaImpl couponHeaderLambda = ComposableLambdaKt
            .c(960977054, ComposeLambdaDispatcher.listItemContent, false);
    public static final ComposableLambdaImpl couponListLambda = ComposableLambdaKt
            .c(624803839, MultiLambda.ContentSlot8, false);
    public static final ComposableLambdaImpl couponDialogLambda = ComposableLambdaKt
            .c(1956070198, EmptyCouponItem.INSTANCE, false);
    public static final ComposableLambdaImpl couponFooterLambda = ComposableLambdaKt
            .c(1654934061, UsedCouponEmptyItem.INSTANCE, false);
}
