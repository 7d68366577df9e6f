package com.melsanix.voca.lockscreen;

/**
 * Four quiz phases. Ordinals follow declaration order.
 */
public enum QuizPhase {
    Quiz,
    Answer,
    WrongAnswer,
    LastQuizAnswerChance
}
