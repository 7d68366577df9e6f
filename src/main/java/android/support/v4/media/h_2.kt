/*
 * Runs one of many unrelated jobs from a single Runnable. The kind code set at construction picks
 * the branch in run, and the two untyped slots give that branch its target and argument, each cast
 * to the type the branch expects. The jobs include posting ad-analytics postbacks with the
 * advertising ID, enqueuing postback requests, resolving an auth service version before posting a
 * continuation to the main thread, passing a future's outcome to a callback, returning a barcode
 * scan result to its activity, arming a camera preview callback, completing callbacks, and
 * draining a task queue in bounded batches. A slot that does not fit its kind fails only when run
 * is called, with a ClassCastException.
 */
package android.support.v4.media

import adnetwork.AdNetworkSubtypeA
import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.YuvImage
import android.util.Log
import androidx.compose.runtime.MutableState
import auth.AuthComponent
import barcode.ScanMetadataKey
import callback.ScanCallback
import camera.CameraHandler
import choice.ChoiceClause
import choice.ChoiceTargetImpl
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import com.melsanix.voca.lockscreen.WordItemHolder
import config.AppConfig
import delivery.Payload
import dispatch.HandlerCallback
import future.BaseFuture
import future.FailureResult
import future.ResultCallback
import future.TrustedBaseFuture
import futureaccess.InternalFailureAccess
import helpers.ClickCallback
import helpers.ListScrollEvent
import helpers.PendingResult
import java.io.ByteArrayOutputStream
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.util.Objects
import java.util.concurrent.ExecutionException
import java.util.concurrent.Future
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.atomic.AtomicInteger
import jobs.JobCallback
import kotlin.jvm.internal.q_2
import logging.DebugLog
import model.ServiceVersion
import org.json.JSONObject
import postback.PostbackHandler
import queue.PostbackQueue
import report.ErrorCode
import report.ErrorReporter
import request.PostbackListener
import request.PostbackRequest
import scanner.ScanOutcome
import scanner.ScannerState
import scheduling.LimitedRunner
import shared.AnalyticsCallback
import shared.ValueHolder
import tasks.TaskCallback
import text.ToStringBuilder
import threading.MainThread
import app.ui.ComposeUtils
import work.WorkCallback

/**
 * Nothing is checked at construction; the kind and both slots must agree with what the matching
 * branch of run casts them to.
 */
class h_2 : Runnable {
    /**
     * Selects the branch in run and in toString; kinds 0 to 15 have their own branches, and any
     * other value falls through to the choice-clause branch.
     */
    @JvmField
    val b: Int

    /**
     * Often the object acted on, such as a callback, client or runner; c holds the matching
     * argument and is a var because kind 15 replaces it with the next queued task before
     * re-dispatching.
     */
    @JvmField
    val d_3: Any?

    @JvmField
    var c: Any?

    constructor(kind: Int, target: Any?, argument: Any?) {
        // Parameter order here is kind, target, argument.
        this.b = kind
        this.d_3 = target
        this.c = argument
    }

    /**
     * Only the parameter order differs from the first constructor, so a call site using this order
     * must pass the argument first and the kind last, or the slots end up swapped.
     */
    constructor(argument: Any?, target: Any?, kind: Int) {
        this.b = kind
        this.c = argument
        this.d_3 = target
    }

    @Suppress("UNCHECKED_CAST")
    override fun run() {
        when (b) {
            0 -> {
                val flag = l_2.b
                val target = d_3

                if (!flag) {
                    ComposeUtils.failIfNotNull(target)
                    throw NullPointerException()
                }
                Objects.toString(c as ComponentName?)
                toString()
                ComposeUtils.failIfNotNull(target)
                throw NullPointerException()
            }

            1 -> {
                // AdvertisingIdClient.getAdvertisingIdInfo blocks and must not be called on the
                // main thread, so this kind has to run on a background thread; c must be a Context
                // and d_3 an AnalyticsCallback.
                val context = c as Context
                var advertisingId: String? = null
                // Any of the three caught lookup failures leaves advertisingId null, so no
                // postback is sent and only a debug line is logged; other exceptions are not
                // caught here.
                try {
                    advertisingId = AdvertisingIdClient.getAdvertisingIdInfo(context).id
                } catch (e: GooglePlayServicesNotAvailableException) {
                    Log.e(
                        "buzzad-analytics",
                        "Check Google play service settings - Cannot get IFA"
                    )
                    e.printStackTrace()
                } catch (e: GooglePlayServicesRepairableException) {
                    e.printStackTrace()
                } catch (e: IOException) {
                    e.printStackTrace()
                }

                if (advertisingId != null) {
                    val callback = d_3 as AnalyticsCallback
                    val kind = callback.kind
                    val params = callback.params

                    // Callback kind 1 takes the cpa path with handler kind 3, and every other kind
                    // takes the cpe path with handler kind 4; both put the ID into the callback's
                    // params under "ifa" first.
                    when (kind) {
                        1 -> {
                            params["ifa"] = advertisingId
                            k_2(params, PostbackHandler(callback, 3)).k("action/pb/cpa/")
                        }
                        else -> {
                            params["ifa"] = advertisingId
                            k_2(params, PostbackHandler(callback, 4)).k("action/pb/cpe/")
                        }
                    }
                } else {
                    // Both branches log the same message; nothing is sent when no ID is available.
                    when ((d_3 as AnalyticsCallback).kind) {
                        1 -> Log.d(
                            "buzzad-analytics",
                            "Google Advertising Identifier is null"
                        )
                        else -> Log.d(
                            "buzzad-analytics",
                            "Google Advertising Identifier is null"
                        )
                    }
                }
            }

            2 -> {
                // d_3 is the postback client, whose d field gives the request parameters and whose
                // c field holds the PostbackHandler; c is the URL, and both listeners wrap the
                // same client.
                val target = d_3 as k_2
                val url = c as String?
                val request = PostbackRequest(
                    url,
                    target.d as Map<String, String>?,
                    PostbackListener(target),
                    PostbackListener(target)
                )
                val queue = PostbackHandler.shared.queue as PostbackQueue
                // The request is tied to the shared queue and recorded in its currentRequests
                // collection, under that collection's lock, before it gets a sequence number and
                // goes onto a worker queue.
                request.queue = queue

                synchronized(queue.currentRequests) {
                    queue.currentRequests.add(request)
                }

                // incrementAndGet on the shared counter gives each request a distinct number, one
                // higher than the number given to the previous request.
                request.sequence = (queue.sequence as AtomicInteger).incrementAndGet()
                request.addMarker("add-to-queue")

                // Requests with shouldCache set go to the cache queue; all others go straight to
                // the network queue.
                if (!request.shouldCache) {
                    (queue.networkQueue as PriorityBlockingQueue<PostbackRequest>).add(request)
                } else {
                    (queue.cacheQueue as PriorityBlockingQueue<PostbackRequest>).add(request)
                }

                // The pending flag is cleared once the request is queued, not when it completes;
                // handler kind 3 clears the cpa flag and any other kind clears the cpe flag.
                when (((d_3 as k_2).c as PostbackHandler).kind) {
                    3 -> AppConfig.cpaRequestPending = false
                    else -> AppConfig.cpeRequestPending = false
                }
            }

            3 -> {
                val component = d_3 as AuthComponent
                // When the component is not connected, the service is never asked and the version
                // falls back to ServiceVersion(false, "").
                val resolveIgniteServiceVersion: ServiceVersion? = if (component.isConnected()) {
                    try {
                        val versionJson = component.service.version()
                        ListScrollEvent.parseServiceVersion(JSONObject(versionJson))
                    } catch (e: Exception) {
                        // args[0] fills the tag slot and args[1] the message slot of the format
                        // string below.
                        val args = arrayOfNulls<Any>(2)
                        args[0] = "IgniteAuthenticationComponent"
                        ErrorReporter.report(ErrorCode.ONE_DT_GENERAL_ERROR, e)
                        args[1] = e.toString()
                        DebugLog.logError("%s: resolveIgniteServiceVersion : unable to resolve version : %s", *args)
                        ServiceVersion(false, "")
                    }
                } else {
                    ServiceVersion(false, "")
                }

                // The version is stored before c is posted to the main thread's handler, so the
                // posted runnable can read it.
                component.serviceVersion = resolveIgniteServiceVersion
                MainThread.handler.post(c as Runnable)
            }

            4 -> {
                val future = c as Future<*>
                val callback = d_3 as ResultCallback<Any?>

                // Fast path: a trusted base future whose stored value is a FailureResult reports
                // that exception directly, without going through q_2.a0.
                if (future is InternalFailureAccess) {
                    val base = future as BaseFuture<*>
                    var failure: Throwable? = null

                    if (base is TrustedBaseFuture<*>) {
                        val value = base.value
                        if (value is FailureResult) {
                            failure = value.exception
                        }
                    }

                    // A null exception in the failure record, or any other kind of future, falls
                    // through to the general path below.
                    if (failure != null) {
                        callback.onFailure(failure)
                        return
                    }
                }

                val result: Any?
                try {
                    // An ExecutionException is unwrapped so the callback gets its cause;
                    // RuntimeExceptions and Errors are passed on as they are, and onSuccess runs
                    // only when no exception was thrown.
                    result = q_2.a0(c as Future<*>)
                } catch (e: ExecutionException) {
                    callback.onFailure(e.cause)
                    return
                } catch (e: RuntimeException) {
                    callback.onFailure(e)
                    return
                } catch (e: Error) {
                    callback.onFailure(e)
                    return
                }
                callback.onSuccess(result)
            }

            5 -> {
                AdNetworkSubtypeA.deliver(d_3 as AdNetworkSubtypeA, c as Payload)
            }

            6 -> {
                // d_3 is a ScanCallback whose owner must be a ScannerState; c carries the decoded
                // result and the camera frame it came from.
                val scanner = (d_3 as ScanCallback).owner as ScannerState
                val outcome = c as ScanOutcome
                val saveImage = scanner.saveBarcodeImage
                val activity = scanner.activity
                var imagePath: String? = null

                // An image is produced only when the scanner is set to save barcode images;
                // otherwise imagePath stays null and no image-path extra is added.
                if (saveImage) {
                    val frame = outcome.frame
                    val crop = frame.cropRect
                    // The JPEG is cut from the frame data before the bitmap is rotated, so for 90
                    // or 270 degrees the crop's x and y are swapped; for example left 10, top 20,
                    // right 110, bottom 220 becomes left 20, top 10, right 220, bottom 110.
                    val rect = if (frame.rotation % 180 != 0) Rect(
                        crop.top,
                        crop.left,
                        crop.bottom,
                        crop.right
                    ) else crop
                    val yuvImage = YuvImage(
                        frame.data,
                        frame.imageFormat,
                        frame.width,
                        frame.height,
                        null
                    )
                    val stream = ByteArrayOutputStream()

                    // Only the crop area is encoded into memory, at JPEG quality 90.
                    yuvImage.compressToJpeg(rect, 90, stream)

                    val byteArray = stream.toByteArray()
                    val options = BitmapFactory.Options()
                    // inSampleSize 2 decodes at half the width and half the height, so a 640x480
                    // crop gives a 320x240 bitmap.
                    options.inSampleSize = 2

                    var bitmap = BitmapFactory.decodeByteArray(
                        byteArray,
                        0,
                        byteArray.size,
                        options
                    )

                    val rotation = frame.rotation
                    // Rotation is applied after downsampling, so the matrix turns the smaller
                    // bitmap; at 90 or 270 degrees its width and height trade places.
                    if (rotation != 0) {
                        val matrix = Matrix()
                        matrix.postRotate(rotation.toFloat())
                        bitmap = Bitmap.createBitmap(bitmap, 0, 0, bitmap.width, bitmap.height, matrix, false)
                    }

                    try {
                        // The temp file goes in the activity's cache directory, under a generated
                        // name that starts with barcodeimage and ends in .jpg, and the bitmap is
                        // encoded again at quality 100.
                        val createTempFile = File.createTempFile("barcodeimage", ".jpg", activity.cacheDir)
                        val fileOutputStream = FileOutputStream(createTempFile)

                        bitmap.compress(Bitmap.CompressFormat.JPEG, 100, fileOutputStream)
                        fileOutputStream.close()
                        imagePath = createTempFile.absolutePath
                    } catch (e: IOException) {
                        // A failure here only logs a warning; imagePath stays null and the scan
                        // result is still returned.
                        Log.w("k", "Unable to create temporary file and store bitmap! $e")
                    }
                }

                val intent = Intent("com.google.zxing.client.android.SCAN")
                intent.addFlags(524288)
                // The text and format are always set, while the raw bytes are added only when
                // present and non-empty.
                intent.putExtra("SCAN_RESULT", outcome.result.text)
                val result = outcome.result
                intent.putExtra("SCAN_RESULT_FORMAT", result.format.toString())

                val rawBytes = result.rawBytes
                if (rawBytes != null && rawBytes.size > 0) {
                    intent.putExtra("SCAN_RESULT_BYTES", rawBytes)
                }

                val metadata = result.metadata
                if (metadata != null) {
                    // Each metadata entry becomes an extra only if it is present, and a null
                    // metadata map adds none of them.
                    if (metadata.containsKey(ScanMetadataKey.UPC_EAN_EXTENSION)) {
                        intent.putExtra(
                            "SCAN_RESULT_UPC_EAN_EXTENSION",
                            metadata[ScanMetadataKey.UPC_EAN_EXTENSION]!!.toString()
                        )
                    }

                    val orientation = metadata[ScanMetadataKey.ORIENTATION] as Number?
                    if (orientation != null) {
                        intent.putExtra("SCAN_RESULT_ORIENTATION", orientation.toInt())
                    }

                    val errorCorrection = metadata[ScanMetadataKey.ERROR_CORRECTION_LEVEL] as String?
                    if (errorCorrection != null) {
                        intent.putExtra("SCAN_RESULT_ERROR_CORRECTION_LEVEL", errorCorrection)
                    }

                    val segments = metadata[ScanMetadataKey.BYTE_SEGMENTS] as Iterable<ByteArray>?
                    if (segments != null) {
                        // Segments are numbered from 0 in iteration order, so two segments give
                        // SCAN_RESULT_BYTE_SEGMENTS_0 and SCAN_RESULT_BYTE_SEGMENTS_1.
                        var count = 0
                        for (segment in segments) {
                            intent.putExtra("SCAN_RESULT_BYTE_SEGMENTS_$count", segment)
                            count += 1
                        }
                    }
                }

                if (imagePath != null) {
                    intent.putExtra("SCAN_RESULT_IMAGE_PATH", imagePath)
                }

                // The result is set on the activity before finishScan is called.
                activity.setResult(-1, intent)
                scanner.finishScan()
            }

            7 -> {
                val controller = (d_3 as CameraHandler).controller
                val callback = c as ScanCallback?
                val camera = controller.camera

                // The callback is armed only while a camera exists and preview is running;
                // otherwise the request is dropped. A one-shot preview callback fires for at most
                // one frame, so each further frame needs another run of this kind.
                if (camera != null && controller.previewing) {
                    val previewCallback = controller.previewCallback
                    previewCallback.callback = callback
                    camera.setOneShotPreviewCallback(previewCallback)
                }
            }

            8 -> {
                // A null holder is stored as it is, which clears the state's value.
                val mutableState = c as MutableState<WordItemHolder?>
                val wordItemHolder = d_3 as WordItemHolder?
                mutableState.value = wordItemHolder
            }

            9 -> {
                val adapter = d_3 as com.unity3d.scar.adapter.common.h_2
                val activity = c as Activity
                adapter.c.a(activity)
            }

            // Kinds 10 to 12 differ only in the callback type, and each completes with null.
            10 -> {
                val callback = c as TaskCallback
                callback.onComplete(null)
            }

            11 -> {
                val callback = c as JobCallback
                callback.onComplete(null)
            }

            12 -> {
                val callback = c as WorkCallback
                callback.onComplete(null)
            }

            // Kinds 13 and 14 both complete a PendingResult with Unit, but the pending result is
            // in d_3 for kind 13 and in c for kind 14.
            13 -> {
                val pending = d_3 as PendingResult
                pending.complete(c as ClickCallback, Unit)
            }

            14 -> {
                val pending = c as PendingResult
                val handlerCallback = d_3 as HandlerCallback
                pending.complete(handlerCallback, Unit)
            }

            15 -> {
                // Runs queued tasks, handing the rest back to the dispatcher after 16 turns if needed
                var count = 0
                var runner: LimitedRunner
                do {
                    // A throwing task is caught and passed on, so one failure does not stop the
                    // rest of the batch.
                    try {
                        (c as Runnable).run()
                    } catch (th: Throwable) {
                        com.facebook.applinks.b_2.B(kotlin.coroutines.k_2.b, th)
                    }

                    runner = d_3 as LimitedRunner
                    // When the runner has no next task, this run simply returns.
                    val next = runner.nextTaskOrRelease() ?: return
                    // The next task is stored in c before the loop test, so a re-dispatch carries
                    // it. The loop goes on while fewer than 16 tasks have run; after the 16th
                    // task, count reaches 16 and the loop goes on only while the dispatcher
                    // reports that no dispatch is needed.
                    c = next
                } while (++count < 16 || !runner.dispatcher.isDispatchNeeded(runner))

                // Re-dispatches this same Runnable, whose c already holds the next task, so the
                // queue resumes in a fresh dispatch.
                runner.dispatcher.dispatch(runner, this)
            }

            else -> {
                (c as ChoiceTargetImpl).select(d_3 as ChoiceClause, Unit)
            }
        }
    }

    /**
     * Only kind 4 gets a custom form: the class's simple name with the ResultCallback from d_3
     * added as a value. Every other kind uses the default Object form.
     */
    override fun toString(): String {
        when (b) {
            4 -> {
                val builder = ToStringBuilder(h_2::class.java.simpleName)
                val callback = d_3 as ResultCallback<*>
                val holder = ValueHolder(3)
                // The holder is linked after the builder's current tail and then becomes the new
                // tail, so entries keep the order they were added in.
                builder.tail.next = holder
                builder.tail = holder
                holder.value = callback
                return builder.toString()
            }

            else -> {}
        }

        return super.toString()
    }
}
