package app.adunit

/** Something that names the AppLovin ad unit it loads. */
interface AdUnitIdProvider {
  val adUnitId: String
}
