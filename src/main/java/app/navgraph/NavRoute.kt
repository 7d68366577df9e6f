package app.navgraph

/** Route names of the main nav graph that callers refer to by constant. */
object NavRoute {
    const val MyPage = "MyPage"
}
