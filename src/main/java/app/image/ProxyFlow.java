/*
 * Flow wrapper that chooses a tag from its mode and collects its source into a MappingFlow
 * carrying that tag and the downstream collector. Modes 0 to 6, 8 to 14 and 16 to 25 pass through
 * as the same tag. Modes 7 and 15, negatives and anything above 25 all fall into tag 26.
 * PainterLoader builds it with mode 0 and PainterModifier with mode 1. Each call builds a fresh
 * MappingFlow, so separate collections share nothing but source.
 */
package app.image;

import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;

import kotlinx.coroutines.flow.Flow;
import kotlinx.coroutines.flow.FlowCollector;

import kotlin.Unit;

/**
 * Flow that collects source through a MappingFlow whose mode is the tag picked from mode. This class
 * never reads the source itself.
 */
public final class ProxyFlow implements Flow {

    /**
     * Fixed at construction and read once per collect call to pick the branch.
     */
    public final int mode;

    /**
     * Upstream flow; every branch collects it exactly once per call to collect.
     */
    public final Flow source;

    /**
     * No range check happens here: any int is accepted, and out-of-range values are settled later
     * by the fallback branch.
     */
    public ProxyFlow(Flow source, int mode) {
        this.mode = mode;
        this.source = source;
    }

    /**
     * Returns COROUTINE_SUSPENDED when the collection suspends and Unit.INSTANCE otherwise. Any
     * other value that it returns is dropped.
     */
    @Override
    public final Object collect(FlowCollector flowCollector, Continuation completion) {
        // Starts null and is only ever replaced by the suspension marker, so null means the source
        // finished without suspending.
        Object obj = null;
        // Copied to a local so that every comparison in the chain below reads the same value.
        int i = this.mode;
        // Mode 0 skips this whole block and lands in the final else at the bottom.
        if (i != 0) {
            // Positive path for mode 1, the first equality test in the chain.
            if (i == 1) {
                // Mode 1, as used by PainterModifier, passes completion through unchanged, so the
                // source suspends against the caller's continuation.
                Object e = this.source.collect(new MappingFlow(flowCollector, 1), completion);
                // Identity comparison with the coroutine marker; any other returned object,
                // including a non-Unit value, leaves obj null.
                if (e == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e;
                }
                // A non-suspended outcome becomes Unit, the normal completion value of a flow
                // collect.
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 2) {
                Object e2 = this.source.collect(new MappingFlow(flowCollector, 2), completion);
                if (e2 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e2;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 3) {
                Object e3 = this.source.collect(new MappingFlow(flowCollector, 3), completion);
                if (e3 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e3;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 4) {
                Object e4 = this.source.collect(new MappingFlow(flowCollector, 4), completion);
                if (e4 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e4;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 5) {
                Object e5 = this.source.collect(new MappingFlow(flowCollector, 5), completion);
                if (e5 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e5;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i == 6) {
                Object e6 = this.source.collect(new MappingFlow(flowCollector, 6), completion);
                if (e6 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e6;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            } else if (i != 8) {
                // Mode 9 stops here and takes the else with tag 9 further down; every other mode
                // keeps descending.
                if (i != 9) {
                    if (i != 10) {
                        // The order of these tests does not change the result, since each value
                        // can fail only its own inequality.
                        if (i != 11) {
                            if (i != 12) {
                                if (i != 13) {
                                    // No test for 15 follows 14, so mode 15 passes every remaining
                                    // inequality and ends in the tag 26 branch.
                                    if (i != 14) {
                                        if (i != 16) {
                                            if (i != 17) {
                                                if (i != 18) {
                                                    // A mode of 19 passes the ten inequalities for 8 to
                                                    // 14 and 16 to 18, then fails this one.
                                                    if (i != 19) {
                                                        if (i != 20) {
                                                            if (i != 21) {
                                                                if (i != 22) {
                                                                    if (i != 23) {
                                                                        if (i != 24) {
                                                                            // This is the last inequality; passing it means the
                                                                            // mode matched none of 0 to 6, 8 to 14 or 16 to 25.
                                                                            if (i != 25) {
                                                                                // Fallback branch: mode 7, mode 15, any negative
                                                                                // mode and any mode of 26 or more all collect with
                                                                                // tag 26, so mode 30 and mode -1 behave identically.
                                                                                Object e7 = this.source.collect(new MappingFlow(flowCollector, 26), completion);
                                                                                // If the source suspends, the marker is kept here
                                                                                // and passes through the final return unchanged.
                                                                                if (e7 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                    obj = e7;
                                                                                }
                                                                                // A finished collection under the fallback tag still
                                                                                // yields Unit, just like a listed mode.
                                                                                if (obj == null) {
                                                                                    obj = Unit.INSTANCE;
                                                                                }
                                                                            } else {
                                                                                // Reached only when i equals 25, as the else of the
                                                                                // last inequality.
                                                                                Object e8 = this.source.collect(new MappingFlow(flowCollector, 25), completion);
                                                                                if (e8 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                    obj = e8;
                                                                                }
                                                                                if (obj == null) {
                                                                                    obj = Unit.INSTANCE;
                                                                                }
                                                                            }
                                                                        } else {
                                                                            // Mode 24 lands here; each following else in the
                                                                            // text takes the next lower tag, skipping 15, down
                                                                            // to tag 8.
                                                                            Object e9 = this.source.collect(new MappingFlow(flowCollector, 24), completion);
                                                                            if (e9 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                                obj = e9;
                                                                            }
                                                                            if (obj == null) {
                                                                                obj = Unit.INSTANCE;
                                                                            }
                                                                        }
                                                                    } else {
                                                                        // Mode 23 branch; this one and its neighbours differ
                                                                        // only in the tag handed to MappingFlow.
                                                                        Object e10 = this.source.collect(new MappingFlow(flowCollector, 23), completion);
                                                                        if (e10 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                            obj = e10;
                                                                        }
                                                                        if (obj == null) {
                                                                            obj = Unit.INSTANCE;
                                                                        }
                                                                    }
                                                                } else {
                                                                    Object e11 = this.source.collect(new MappingFlow(flowCollector, 22), completion);
                                                                    if (e11 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                        obj = e11;
                                                                    }
                                                                    if (obj == null) {
                                                                        obj = Unit.INSTANCE;
                                                                    }
                                                                }
                                                            } else {
                                                                Object e12 = this.source.collect(new MappingFlow(flowCollector, 21), completion);
                                                                if (e12 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                    obj = e12;
                                                                }
                                                                if (obj == null) {
                                                                    obj = Unit.INSTANCE;
                                                                }
                                                            }
                                                        } else {
                                                            Object e13 = this.source.collect(new MappingFlow(flowCollector, 20), completion);
                                                            if (e13 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                                obj = e13;
                                                            }
                                                            if (obj == null) {
                                                                obj = Unit.INSTANCE;
                                                            }
                                                        }
                                                    } else {
                                                        // Mode 19, traced at the i != 19 test above, ends
                                                        // here.
                                                        Object e14 = this.source.collect(new MappingFlow(flowCollector, 19), completion);
                                                        if (e14 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                            obj = e14;
                                                        }
                                                        if (obj == null) {
                                                            obj = Unit.INSTANCE;
                                                        }
                                                    }
                                                } else {
                                                    Object e15 = this.source.collect(new MappingFlow(flowCollector, 18), completion);
                                                    if (e15 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                        obj = e15;
                                                    }
                                                    if (obj == null) {
                                                        obj = Unit.INSTANCE;
                                                    }
                                                }
                                            } else {
                                                Object e16 = this.source.collect(new MappingFlow(flowCollector, 17), completion);
                                                if (e16 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                    obj = e16;
                                                }
                                                if (obj == null) {
                                                    obj = Unit.INSTANCE;
                                                }
                                            }
                                        } else {
                                            Object e17 = this.source.collect(new MappingFlow(flowCollector, 16), completion);
                                            if (e17 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                                obj = e17;
                                            }
                                            if (obj == null) {
                                                obj = Unit.INSTANCE;
                                            }
                                        }
                                    } else {
                                        // Mode 14 is the next else after tag 16, since the chain
                                        // has no test for 15.
                                        Object e18 = this.source.collect(new MappingFlow(flowCollector, 14), completion);
                                        if (e18 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                            obj = e18;
                                        }
                                        if (obj == null) {
                                            obj = Unit.INSTANCE;
                                        }
                                    }
                                } else {
                                    Object e19 = this.source.collect(new MappingFlow(flowCollector, 13), completion);
                                    if (e19 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                        obj = e19;
                                    }
                                    if (obj == null) {
                                        obj = Unit.INSTANCE;
                                    }
                                }
                            } else {
                                Object e20 = this.source.collect(new MappingFlow(flowCollector, 12), completion);
                                if (e20 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                    obj = e20;
                                }
                                if (obj == null) {
                                    obj = Unit.INSTANCE;
                                }
                            }
                        } else {
                            Object e21 = this.source.collect(new MappingFlow(flowCollector, 11), completion);
                            if (e21 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                                obj = e21;
                            }
                            if (obj == null) {
                                obj = Unit.INSTANCE;
                            }
                        }
                    } else {
                        Object e22 = this.source.collect(new MappingFlow(flowCollector, 10), completion);
                        if (e22 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                            obj = e22;
                        }
                        if (obj == null) {
                            obj = Unit.INSTANCE;
                        }
                    }
                } else {
                    // Mode 9's branch, the else of the first test inside the i != 8 block.
                    Object e23 = this.source.collect(new MappingFlow(flowCollector, 9), completion);
                    if (e23 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                        obj = e23;
                    }
                    if (obj == null) {
                        obj = Unit.INSTANCE;
                    }
                }
            } else {
                // Else of the i != 8 test: mode 8 arrives after passing i != 0, failing the six
                // equality tests and failing i != 8.
                Object e24 = this.source.collect(new MappingFlow(flowCollector, 8), completion);
                if (e24 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = e24;
                }
                if (obj == null) {
                    obj = Unit.INSTANCE;
                }
            }
        } else {
            // Mode 0, the value PainterLoader uses, takes a single comparison and collects with
            // tag 0.
            Object e25 = this.source.collect(new MappingFlow(flowCollector, 0), completion);
            if (e25 == CoroutineSingletons.COROUTINE_SUSPENDED) {
                obj = e25;
            }
            if (obj == null) {
                obj = Unit.INSTANCE;
            }
        }
        // Passing the marker back unchanged is what lets the caller's coroutine suspend too;
        // swapping it for Unit would make the caller treat collection as finished while the source
        // is still running.
        return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.INSTANCE;
    }
}
