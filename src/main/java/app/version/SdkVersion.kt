/*
 * A single shared instance is built from fixed values, and the constructor keeps neither argument.
 */
package app.version

class SdkVersion(major: String, code: Int) {
  companion object {
    val instance: SdkVersion = SdkVersion("1.6.0", 0)
  }
}
