package com.melsanix.voca.lockscreen;

/**
 * An answer given to a lock-screen word quiz, handed on as an event (see WordAnswerResult).
 */
public interface AnswerEvent {
}
