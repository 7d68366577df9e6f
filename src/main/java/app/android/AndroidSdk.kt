package app.android

internal object AndroidSdk {
    // Android API level read by reflection; null off Android or when it is not positive.
    @JvmField
    val sdkInt: Int? = try {
        val buildVersionClass = Class.forName("android.os.Build\$VERSION")
        val sdkIntField = buildVersionClass.getField("SDK_INT")
        val sdkIntValue = sdkIntField.get(null)
        // A field value that is not an Int counts as absent instead of failing a cast.
        val sdkIntInt = if (sdkIntValue is Int) sdkIntValue else null
        if (sdkIntInt != null && sdkIntInt > 0) sdkIntInt else null
    } catch (t: Throwable) {
        null
    }
}
