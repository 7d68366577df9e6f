/*
 * Wraps a StudyWordItem so it can travel as a LockscreenEvent.
 */
package com.melsanix.voca.lockscreen

import com.melsanix.data.study.StudyWordItem

internal class LockscreenWordItem(val wordItem: StudyWordItem) : LockscreenEvent
