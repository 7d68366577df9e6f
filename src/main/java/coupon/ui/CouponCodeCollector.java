/*
 * Flow collector that turns each emitted String code into a coupon request on CouponViewModel.
 * emit forwards to handleCode, which skips null codes and returns early unless dialogShown holds
 * more than 1 and canRedeem is true; otherwise it sets isLoading and calls requestCoupons with
 * index and a StateResetAction built from canRedeem, isLoading and index.
 */
package coupon.ui;

import androidx.compose.runtime.MutableState;

import com.melsanix.voca.inapp.home.coupon.CouponViewModel;

import kotlin.Unit;

public final class CouponCodeCollector implements kotlinx.coroutines.flow.FlowCollector {
    /**
     * Picks the branch in handleCode and is passed on as the second argument of requestCoupons and
     * the last of StateResetAction.
     */
    public final int index;
    public final CouponViewModel viewModel;
    public final MutableState dialogShown;
    public final MutableState canRedeem;
    public final MutableState isLoading;

    public CouponCodeCollector(CouponViewModel viewModel, MutableState dialogShown,
            MutableState canRedeem,
            MutableState isLoading, int index) {
        this.index = index;
        this.viewModel = viewModel;
        this.dialogShown = dialogShown;
        this.canRedeem = canRedeem;
        this.isLoading = isLoading;
    }

    @Override
    public final Object emit(Object value, kotlin.coroutines.Continuation continuation) {
        switch (this.index) {
            case 0:
                return handleCode((String) value, continuation);
            default:
                return handleCode((String) value, continuation);
        }
    }

    public final Object handleCode(String code, kotlin.coroutines.Continuation continuation) {
        int i = this.index;
        MutableState loading = this.isLoading;
        MutableState redeemable = this.canRedeem;
        MutableState dialog = this.dialogShown;
        switch (i) {
            case 0:
                if (code != null) {
                    CouponViewModel couponViewModel = this.viewModel;
                    // Example: dialogShown at 1 returns at once; at 2 with canRedeem true the code
                    // goes on to the request.
                    if (((Integer) dialog.getValue()) <= 1
                            || !((Boolean) redeemable.getValue()).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    // isLoading goes true before the request; the StateResetAction receives the
                    // same canRedeem and isLoading states.
                    loading.setValue(true);
                    // requestCoupons gets the dialogShown value read again here, plus false as its
                    // fourth argument.
                    couponViewModel.requestCoupons(code, 0, ((Integer) dialog.getValue()), false,
                            new StateResetAction(redeemable, loading, 0));
                }
                return Unit.INSTANCE;
            default:
                if (code != null) {
                    CouponViewModel couponViewModel = this.viewModel;
                    if (((Integer) dialog.getValue()) <= 1
                            || !((Boolean) redeemable.getValue()).booleanValue()) {
                        return Unit.INSTANCE;
                    }
                    loading.setValue(true);
                    couponViewModel.requestCoupons(code, 1, ((Integer) dialog.getValue()), false,
                            new StateResetAction(redeemable, loading, 1));
                }
                return Unit.INSTANCE;
        }
    }
}
