/*
 * Holds four shared values that are computed once when the object initializes. Two q_2 are built
 * from mf.b_2.s and mf.b_2.t, and two r_2 from the SerializerLambda TypeListLookup and
 * TypeListFallback entries. Because m_2.a is read only then, later changes to it do not affect
 * these values.
 */
package app.serial

import app.lazylist.SerializerLambda
import app.serialization.m_2
import app.serialization.q_2
import app.serialization.r_2

public object Serializers {
    // Each cache picks its implementation (0 or 1) depending on m_2.a.
    @JvmField
    public val strictSerializer: q_2 = if (m_2.a) q_2(0, mf.b_2.s)
                             else q_2(1, mf.b_2.s)

    @JvmField
    public val lenientSerializer: q_2 = if (m_2.a) q_2(0, mf.b_2.t)
                             else q_2(1, mf.b_2.t)

    @JvmField
    public val strictFactory: r_2 =
        if (m_2.a)
            r_2(0, SerializerLambda.TypeListLookup)
        else r_2(1, SerializerLambda.TypeListLookup)

    @JvmField
    public val lenientFactory: r_2 =
        if (m_2.a)
            r_2(0, SerializerLambda.TypeListFallback)
        else r_2(1, SerializerLambda.TypeListFallback)
}
