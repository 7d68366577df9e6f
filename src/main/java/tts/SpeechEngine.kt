package tts

import android.speech.tts.TextToSpeech
import app.animation.PlayerController
import app.animation.ScaleManager
import app.flow.collect.InitCallback
import com.melsanix.tts_module.TextToSpeechInitProvider
import java.util.Locale

/** Wraps [TextToSpeech], applies the rate from [engineConfig] and reports init results to [listener]. */
class SpeechEngine(
    val locale: Locale,
    val engineConfig: PlayerController = ScaleManager.INSTANCE,
    private val listener: InitCallback? = null,
) : PlayerController(), TextToSpeech.OnInitListener {

    /**
     * Requires TextToSpeechInitProvider.appContext to be set before construction, or the !!
     * throws. Passing this makes onInit receive the init status.
     */
    override val tts              = TextToSpeech(
        TextToSpeechInitProvider.appContext!!,
        this,
        "com.google.android.tts"
    )

    override fun onInit(status: Int) {
        // The listener hears every status, failures included, before any voice setup runs.
        listener?.onInit(this, status)
        // Configure voice + our listener only once init has actually succeeded.
        if (status == TextToSpeech.SUCCESS) runCatching {
            tts.setLanguage(locale)
            tts.setSpeechRate(ScaleManager.globalScale)
            tts.setOnUtteranceProgressListener(UtteranceListener(this))
        }
    }

    override fun callEngineSetRate(ratePercent: Float) {
        tts.setSpeechRate(ratePercent)
    }

}
