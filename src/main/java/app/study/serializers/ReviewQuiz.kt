package app.study.serializers

import com.melsanix.data.study.Quiz
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * Both fields default to null, so an empty object decodes to ReviewQuiz(null, null).
 */
@Serializable(with = ReviewQuizSerializer::class)
data class ReviewQuiz(
    @SerialName(value = "quiz_cnt")
    val quizCnt: Int? = null,
    @SerialName(value = "quiz")
    val quiz: List<Quiz>? = null
) {
    // Used by the serializer: fields whose bit is not set in seen0 take their defaults.
    constructor(seen0: Int, quizCnt: Int?, quiz: List<Quiz>?) : this(
        quizCnt = if ((seen0 and 1) == 0) null else quizCnt,
        quiz = if ((seen0 and 2) == 0) null else quiz
    )

    override fun toString(): String = "ReviewQuiz(quiz_cnt=" + quizCnt + ", quiz=" + quiz + ")"
}
