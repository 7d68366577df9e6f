package app.image;

import coroutines.Continuation;
import coroutines.intrinsics.CoroutineSingletons;

import flow.Flow;
import flow.FlowCollector;

import kotlin.Unit;

/**
 * Flow that hands collection of source to o_2.e together with a tag picked from mode. This class
 * never reads the source itself.
 */
public final class ProxyFlow implements Flow {

    public final int mode;

    public final Flow source;

    /**
     * mode is stored without any check. Values that have no branch of their own end up passing tag
     * 26.
     */
    public ProxyFlow(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Returns COROUTINE_SUSPENDED when o_2.e suspends and Unit.INSTANCE otherwise. Any other value
     * that o_2.e returns is dropped.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        Object obj = null;
        int i = this.mode;
        // Modes 0 to 6, 8 to 14 and 16 to 25 pass their own number as the tag. Modes 7, 15 and 26,
        // negative modes, and anything above 26 all pass 26.
        if (i != 0) {
            if (i == 1) {
                // obj is still null at this point, so it ends as either the suspend marker or
                // Unit.INSTANCE. Every branch below repeats this same pattern.
                Object e = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 1, this.source, completion);
                if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 2) {
                Object e2 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 2, this.source, completion);
                if (e2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e2;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 3) {
                Object e3 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 3, this.source, completion);
                if (e3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e3;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 4) {
                Object e4 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 4, this.source, completion);
                if (e4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e4;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 5) {
                Object e5 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 5, this.source, completion);
                if (e5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e5;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 6) {
                Object e6 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 6, this.source, completion);
                if (e6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e6;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i != 8) {
                // Reached for every mode outside 0 to 6. Mode 8 alone takes the else branch at the
                // bottom.
                if (i != 9) {
                    if (i != 10) {
                        if (i != 11) {
                            if (i != 12) {
                                if (i != 13) {
                                    if (i != 14) {
                                        if (i != 16) {
                                            if (i != 17) {
                                                if (i != 18) {
                                                    if (i != 19) {
                                                        if (i != 20) {
                                                            if (i != 21) {
                                                                if (i != 22) {
                                                                    if (i != 23) {
                                                                        if (i != 24) {
                                                                            if (i != 25) {
                                                                                // Fallback tag 26, taken for modes 7, 15 and 26, for
                                                                                // negative modes and for any value above 26.
                                                                                Object e7 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 26, this.source, completion);
                                                                                if (e7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                    obj = e7;
                                                                                }
                                                                                if (obj == null) {
                                                                                    obj = Unit.INSTANCE;
                                                                                }
                                                                            } else {
                                                                                Object e8 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 25, this.source, completion);
                                                                                if (e8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                    obj = e8;
                                                                                }
                                                                                if (obj == null) {
                                                                                    obj = Unit.INSTANCE;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            Object e9 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 24, this.source, completion);
                                                                            if (e9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                obj = e9;
                                                                            }
                                                                            if (obj == null) {
                                                                                obj = Unit.INSTANCE;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        Object e10 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 23, this.source, completion);
                                                                        if (e10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                            obj = e10;
                                                                        }
                                                                        if (obj == null) {
                                                                            obj = Unit.INSTANCE;
                                                                        }
                                                                    }
                                                                } else {
                                                                    Object e11 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 22, this.source, completion);
                                                                    if (e11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                        obj = e11;
                                                                    }
                                                                    if (obj == null) {
                                                                        obj = Unit.INSTANCE;
                                                                    }
                                                                }
                                                            } else {
                                                                Object e12 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 21, this.source, completion);
                                                                if (e12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                    obj = e12;
                                                                }
                                                                if (obj == null) {
                                                                    obj = Unit.INSTANCE;
                                                                }
                                                            }
                                                        } else {
                                                            Object e13 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 20, this.source, completion);
                                                            if (e13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                obj = e13;
                                                            }
                                                            if (obj == null) {
                                                                obj = Unit.INSTANCE;
                                                            }
                                                        }
                                                    } else {
                                                        Object e14 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 19, this.source, completion);
                                                        if (e14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                            obj = e14;
                                                        }
                                                        if (obj == null) {
                                                            obj = Unit.INSTANCE;
                                                        }
                                                    }
                                                } else {
                                                    Object e15 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 18, this.source, completion);
                                                    if (e15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                        obj = e15;
                                                    }
                                                    if (obj == null) {
                                                        obj = Unit.INSTANCE;
                                                    }
                                                }
                                            } else {
                                                Object e16 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 17, this.source, completion);
                                                if (e16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                    obj = e16;
                                                }
                                                if (obj == null) {
                                                    obj = Unit.INSTANCE;
                                                }
                                            }
                                        } else {
                                            Object e17 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 16, this.source, completion);
                                            if (e17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                obj = e17;
                                            }
                                            if (obj == null) {
                                                obj = Unit.INSTANCE;
                                            }
                                        }
                                    } else {
                                        Object e18 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 14, this.source, completion);
                                        if (e18 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                            obj = e18;
                                        }
                                        if (obj == null) {
                                            obj = Unit.INSTANCE;
                                        }
                                    }
                                } else {
                                    Object e19 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 13, this.source, completion);
                                    if (e19 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                        obj = e19;
                                    }
                                    if (obj == null) {
                                        obj = Unit.INSTANCE;
                                    }
                                }
                            } else {
                                Object e20 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 12, this.source, completion);
                                if (e20 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    obj = e20;
                                }
                                if (obj == null) {
                                    obj = Unit.INSTANCE;
                                }
                            }
                        } else {
                            Object e21 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 11, this.source, completion);
                            if (e21 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                obj = e21;
                            }
                            if (obj == null) {
                                obj = Unit.INSTANCE;
                            }
                        }
                    } else {
                        Object e22 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 10, this.source, completion);
                        if (e22 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            obj = e22;
                        }
                        if (obj == null) {
                            obj = Unit.INSTANCE;
                        }
                    }
                } else {
                    Object e23 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 9, this.source, completion);
                    if (e23 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj = e23;
                    }
                    if (obj == null) {
                        obj = Unit.INSTANCE;
                    }
                }
            } else {
                // Reached by mode 8 only.
                Object e24 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 8, this.source, completion);
                if (e24 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e24;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            }
        } else {
            // Mode 0, the mode PainterLoader uses.
            Object e25 = com.mbridge.msdk.foundation.entity.o_2.e(flowCollector, 0, this.source, completion);
            if (e25 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                obj = e25;
            }
            if (obj == null) {
                obj = Unit.INSTANCE;
            }
        }
        // obj is never null by this point. The caller only ever sees the suspend marker or
        // Unit.INSTANCE.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
