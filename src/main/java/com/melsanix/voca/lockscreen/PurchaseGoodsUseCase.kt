/*
 * A zero-argument function object whose call does nothing and returns Unit.
 */
package com.melsanix.voca.lockscreen

import kotlin.jvm.functions.Function0
import kotlin.jvm.internal.Lambda

object PurchaseGoodsUseCase : Lambda<kotlin.Unit>(0), Function0<kotlin.Unit> {
    override operator fun invoke(): kotlin.Unit = Unit
}
