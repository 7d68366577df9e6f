package com.melsanix.voca.lockscreen

/** A result a lock-screen action hands to its dispatcher, such as the route to open next. */
interface LockScreenResult
