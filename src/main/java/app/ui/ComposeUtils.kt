/*
 * Top-level helpers that each run a fixed sequence of calls: Compose Composer or ComposerImpl
 * steps (opening and closing replaceable groups, setting Updater values, remembering values),
 * small arithmetic and hash-combining formulas, and StringBuilder concatenations. The suppressions
 * give access to Compose internal types such as ComposerImpl, and JvmName makes every function a
 * static method of ComposeUtils for Java callers. Many helpers take a value and a string and pass
 * both to Intrinsics.checkNotNullParameter, which throws a NullPointerException naming that string
 * when the value is null. Any group a helper opens must later be closed by the caller.
 */
@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE", "EXPOSED_PARAMETER_TYPE", "EXPOSED_FUNCTION_RETURN_TYPE")
@file:JvmName("ComposeUtils")

package app.ui

import android.net.Uri
import androidx.compose.animation.core.Transition
import androidx.compose.runtime.Composer
import androidx.compose.runtime.ComposerImpl
import androidx.compose.runtime.CompositionScopedCoroutineScopeCanceller
import androidx.compose.runtime.SkippableUpdater
import androidx.compose.runtime.Updater
import androidx.compose.runtime.internal.ComposableLambdaImpl
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ViewConfiguration
import java.util.Collections
import kotlin.jvm.internal.Intrinsics
import kotlinx.coroutines.CoroutineScope

/**
 * Converts number to Int, requires modifier to be non-null (reported under property), then opens a
 * replaceable group keyed by scheme that the caller must end.
 */
fun recordModifierCall(
    number: Number,
    modifier: Modifier,
    property: String,
    composer: Composer,
    scheme: Int
) {
    number.toInt()
    Intrinsics.checkNotNullParameter(modifier, property)
    composer.startReplaceableGroup(scheme)
}

/**
 * Returns normally only for null and throws ClassCastException for any other argument.
 */
fun failIfNotNull(obj: Any?) {
    if (obj != null) throw ClassCastException()
}

/**
 * Int addition wraps on overflow, e.g. Int.MAX_VALUE, 1, 0, 0 gives Int.MIN_VALUE.
 */
fun sumInts(left: Int, right: Int, addend: Int, count: Int): Int {
    return left + right + addend + count
}

/**
 * Sets initialValue through value's Updater, null-checks joined under name, then wraps
 * updatedElement; the three composers need not be the same instance.
 */
fun newSkippableUpdater(
    value: ComposerImpl,
    initialValue: ViewConfiguration,
    factory: Function2<*, *, *>,
    joined: ComposerImpl,
    name: String,
    updatedElement: ComposerImpl
): SkippableUpdater<ComposerImpl> {
    // The cast only confirms a Function2 at runtime, so argument types are first checked when the
    // block runs.
    Updater<Any?>(value).set(initialValue, factory as Any?.(ViewConfiguration) -> Unit)
    Intrinsics.checkNotNullParameter(joined, name)
    return SkippableUpdater(updatedElement)
}

/**
 * For example, scale 3, pivot 1, origin 2 and focus 0.5 give (3 - 1) * 2 + 0.5 = 4.5.
 */
fun scaleOffset(scale: Float, pivot: Float, origin: Float, focus: Float): Float {
    return (scale - pivot) * origin + focus
}

/**
 * Float hash is its bit pattern; 0f hashes to 0, so hash 5 and count 31 give 155.
 */
fun hashFloatCombine(multiplier: Float, hash: Int, count: Int): Int {
    return (multiplier.hashCode() + hash) * count
}

/**
 * Integer division truncates toward zero: (7 - 2) / 2 + 1 = 3, and a zero scale throws
 * ArithmeticException.
 */
fun divideOffset(first: Int, divisor: Int, scale: Int, product: Int): Int {
    return (first - divisor) / scale + product
}

/**
 * Long hash folds high and low 32 bits; 5L hashes to 5, so hash 1 and end 31 give 186.
 */
fun hashLongCombine(date: Long, hash: Int, end: Int): Int {
    return (date.hashCode() + hash) * end
}

/**
 * Boolean hash is 1231 for true and 1237 for false, so true, 0, 1 gives 1231.
 */
fun hashBooleanCombine(from: Boolean, multiplier: Int, size: Int): Int {
    return (from.hashCode() + multiplier) * size
}

/**
 * Stores a new canceller for context in the composer's current remembered slot.
 */
fun rememberCanceller(
    context: CoroutineScope,
    composer: Composer
): CompositionScopedCoroutineScopeCanceller {
    val compositionScopedCoroutineScopeCanceller =
        CompositionScopedCoroutineScopeCanceller(context)
    // The instance handed to updateRememberedValue is the same one returned to the caller.
    composer.updateRememberedValue(compositionScopedCoroutineScopeCanceller)
    return compositionScopedCoroutineScopeCanceller
}

/**
 * Same steps as newSkippableUpdater on Composer, plus enableReusing on updateName after the set.
 */
fun newCheckedUpdater(
    updateName: Composer,
    index: ViewConfiguration,
    end: Function2<*, *, *>,
    length: Composer,
    value: String,
    checkedUpdated: Composer
): SkippableUpdater<Composer> {
    Updater<Any?>(updateName).set(index, end as Any?.(ViewConfiguration) -> Unit)
    updateName.enableReusing()
    Intrinsics.checkNotNullParameter(length, value)
    return SkippableUpdater(checkedUpdated)
}

/**
 * Same steps as newCheckedUpdater, typed to ComposerImpl.
 */
fun newCheckedImplUpdater(
    name: ComposerImpl,
    factory: ViewConfiguration,
    updater: Function2<*, *, *>,
    imlName: ComposerImpl,
    value: String,
    checkedUpdated: ComposerImpl
): SkippableUpdater<ComposerImpl> {
    Updater<Any?>(name).set(factory, updater as Any?.(ViewConfiguration) -> Unit)
    name.enableReusing()
    Intrinsics.checkNotNullParameter(imlName, value)
    return SkippableUpdater(checkedUpdated)
}

/**
 * Opens a group keyed itemStart, then a nested one keyed itemEnd, and reads the remembered value
 * in the inner group; the caller closes the inner group first.
 */
fun updateIntsAndGet(
    position: Composer,
    itemStart: Int,
    itemEnd: Int
): Any? {
    position.startReplaceableGroup(itemStart)
    position.startReplaceableGroup(itemEnd)
    return position.rememberedValue()
}

/**
 * For example, "id" and 7 give "id7".
 */
fun concatStringInt(first: String, second: Int): String {
    return StringBuilder(first).append(second).toString()
}

/**
 * The Uri is appended through its string form.
 */
fun concatStringUri(first: String, second: Uri): String {
    return StringBuilder(first).append(second).toString()
}

/**
 * Appends to the caller's builder in place, so it keeps the added text and the result includes its
 * earlier contents; a builder holding "x=" with 1.5f and ';' yields "x=1.5;".
 */
fun appendFloatChar(
    startIndex: StringBuilder,
    position: Float,
    endExclusive: Char
): String {
    startIndex.append(position)
    startIndex.append(endExclusive)
    return startIndex.toString()
}

/**
 * Same in-place append as appendFloatChar, with a Long.
 */
fun appendLongChar(
    startIndex: StringBuilder,
    position: Long,
    endExclusive: Char
): String {
    startIndex.append(position)
    startIndex.append(endExclusive)
    return startIndex.toString()
}

/**
 * Same in-place pattern, with a Long and then a String.
 */
fun appendLongString(
    input: StringBuilder,
    index: Long,
    length: String
): String {
    input.append(index)
    input.append(length)
    return input.toString()
}

/**
 * Same in-place pattern; two empty strings return the builder's existing text.
 */
fun appendStrings(
    builder: StringBuilder,
    first: String,
    second: String
): String {
    builder.append(first)
    builder.append(second)
    return builder.toString()
}

/**
 * The Boolean is appended as "true" or "false".
 */
fun appendBooleanChar(
    name: StringBuilder,
    index: Boolean,
    length: Char
): String {
    name.append(index)
    name.append(length)
    return name.toString()
}

fun appendBooleanString(
    startIndex: StringBuilder,
    position: Boolean,
    endExclusive: String
): String {
    startIndex.append(position)
    startIndex.append(endExclusive)
    return startIndex.toString()
}

/**
 * Returns the builder, not a String, so callers can keep appending.
 */
fun buildIntString(
    type: String,
    number: Int,
    className: String
): StringBuilder {
    return StringBuilder(type).append(number).append(className)
}

fun buildStrings(
    className: String,
    type: String,
    methodName: String
): StringBuilder {
    return StringBuilder(className).append(type).append(methodName)
}

/**
 * Null-checks type under className, then returns a message-less exception that the caller must
 * throw.
 */
fun unsupportedUri(
    type: Uri,
    className: String
): UnsupportedOperationException {
    Intrinsics.checkNotNullParameter(type, className)
    return UnsupportedOperationException()
}

/**
 * Each call makes a new map; iterating its views still needs manual synchronization on the map.
 */
fun newSynchronizedMap(): Map<Any, Any> {
    return Collections.synchronizedMap(HashMap())
}

/**
 * Runs content with the updater as argument, then opens groups keyed failureContinuation and topK,
 * which the caller must close in reverse order.
 */
fun invokeComposable(
    changed: Int,
    content: ComposableLambdaImpl,
    eventHandlersUpdater: SkippableUpdater<*>,
    context: Composer,
    failureContinuation: Int,
    topK: Int
) {
    content.invoke(eventHandlersUpdater, context, changed)
    context.startReplaceableGroup(failureContinuation)
    context.startReplaceableGroup(topK)
}

/**
 * Same as invokeComposable but opens only one group.
 */
fun invokeComposableWithInt(
    changed: Int,
    content: ComposableLambdaImpl,
    eventHandlersUpdater: SkippableUpdater<*>,
    context: ComposerImpl,
    failureContinuation: Int
) {
    content.invoke(eventHandlersUpdater, context, changed)
    context.startReplaceableGroup(failureContinuation)
}

/**
 * Same steps as invokeComposable, typed to ComposerImpl.
 */
fun invokeComposableWithInts(
    changed: Int,
    content: ComposableLambdaImpl,
    eventHandlersUpdater: SkippableUpdater<*>,
    context: ComposerImpl,
    failureContinuation: Int,
    topK: Int
) {
    content.invoke(eventHandlersUpdater, context, changed)
    context.startReplaceableGroup(failureContinuation)
    context.startReplaceableGroup(topK)
}

/**
 * The first flag closes the innermost open group or node, so flags must follow reverse opening
 * order.
 */
fun appendBooleans(
    name: ComposerImpl,
    index: Boolean,
    length: Boolean,
    position: Boolean,
    startIndex: Boolean
) {
    // Each flag closes a node (true) or a group (false), in parameter order.
    if (index) name.endNode() else name.endReplaceableGroup()
    if (length) name.endNode() else name.endReplaceableGroup()
    if (position) name.endNode() else name.endReplaceableGroup()
    if (startIndex) name.endNode() else name.endReplaceableGroup()
}

/**
 * Same steps as recordModifierCall, checking a transition segment.
 */
fun recordSegmentUpdate(
    number: Number,
    transition: Transition.Segment<*>,
    transitionLabel: String,
    composer: Composer,
    changed: Int
) {
    number.toInt()
    Intrinsics.checkNotNullParameter(transition, transitionLabel)
    composer.startReplaceableGroup(changed)
}
