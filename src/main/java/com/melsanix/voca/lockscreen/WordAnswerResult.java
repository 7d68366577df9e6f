/*
 * AnswerEvent that pairs a study word item with a selected flag. Both are set once in the
 * constructor and exposed as public final fields.
 */
package com.melsanix.voca.lockscreen;

import com.melsanix.data.study.StudyWordItem;

public final class WordAnswerResult implements AnswerEvent {
    public final boolean selected;
    public final StudyWordItem item;

    public WordAnswerResult(boolean selected, StudyWordItem studyWordItem) {
        this.selected = selected;
        this.item = studyWordItem;
    }
}
