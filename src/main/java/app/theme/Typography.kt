/*
 * Holds a fixed set of 26 named Compose text styles for the app theme, each built from a font size
 * and weight, plus one font family passed in at construction. The constructor takes every style as
 * an optional argument with a default. The body turns each argument into a read-only property by
 * passing it through withDefaultFontFamily with that family. The family itself is not kept as a
 * property, so equality, hashing and printing see only the resulting styles. Every property is a
 * val, so an instance does not change after it is built.
 */
package app.theme

import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontFamily
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.sp

/**
 * Being internal, only code in the same module can build one. Callers override just the styles
 * they need by named argument, and the rest keep the defaults below. An override replaces the
 * whole default style, weight included: Typography(titleBold = TextStyle(fontSize = 22.sp)) yields
 * a titleBold with no bold weight set. The defaults run from 10 sp for caption 2 up to 24 sp for
 * headline. Several groups share a size, such as subtitle 1, body 1 and button title at 16 sp.
 */
internal class Typography(
    defaultFontFamily: FontFamily = FontFamily.Default,
    //Navigation Bar Title
    navigationTitleBold: TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold),

    //Headline
    headlineRegular: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Normal),
    headlineBold: TextStyle = TextStyle(fontSize = 24.sp, fontWeight = FontWeight.Bold),

    //Title
    titleRegular: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Normal),
    titleBold: TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold),

    //Subtitle 1
    subtitle1Regular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    subtitle1Medium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    subtitle1SemiBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.SemiBold),
    subtitle1Bold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),

    //Subtitle 2
    subtitle2Regular: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    subtitle2Medium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    subtitle2Bold: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),

    //Body 1
    body1Regular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    body1Medium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    body1Bold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),

    //Body 2
    body2Regular: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Normal),
    body2Medium: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Medium),
    body2Bold: TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold),

    //Button Title
    buttonTitleRegular: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Normal),
    buttonTitleMedium: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Medium),
    buttonTitleBold: TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold),

    //Caption 1
    caption1Regular: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Normal),
    caption1Medium: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Medium),
    caption1Bold: TextStyle = TextStyle(fontSize = 12.sp, fontWeight = FontWeight.Bold),

    //Caption 2
    caption2Regular: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Normal),
    caption2Medium: TextStyle = TextStyle(fontSize = 10.sp, fontWeight = FontWeight.Medium)
    ) {
    // Inside a property initializer the bare name refers to the constructor parameter of the same
    // name, not to the property being declared, so each of these lines reads the caller's
    // argument. Renaming only the parameter would leave the initializer referring to the property
    // it is declaring.
    val navigationTitleBold: TextStyle = navigationTitleBold.withDefaultFontFamily(defaultFontFamily)
    val headlineRegular: TextStyle = headlineRegular.withDefaultFontFamily(defaultFontFamily)
    val headlineBold: TextStyle = headlineBold.withDefaultFontFamily(defaultFontFamily)
    val titleRegular: TextStyle = titleRegular.withDefaultFontFamily(defaultFontFamily)
    val titleBold: TextStyle = titleBold.withDefaultFontFamily(defaultFontFamily)
    val subtitle1Regular: TextStyle = subtitle1Regular.withDefaultFontFamily(defaultFontFamily)
    val subtitle1Medium: TextStyle = subtitle1Medium.withDefaultFontFamily(defaultFontFamily)
    // This is the only style whose default uses FontWeight.SemiBold; every other group offers only
    // some of Normal, Medium and Bold.
    val subtitle1SemiBold: TextStyle = subtitle1SemiBold.withDefaultFontFamily(defaultFontFamily)
    val subtitle1Bold: TextStyle = subtitle1Bold.withDefaultFontFamily(defaultFontFamily)
    val subtitle2Regular: TextStyle = subtitle2Regular.withDefaultFontFamily(defaultFontFamily)
    val subtitle2Medium: TextStyle = subtitle2Medium.withDefaultFontFamily(defaultFontFamily)
    val subtitle2Bold: TextStyle = subtitle2Bold.withDefaultFontFamily(defaultFontFamily)
    val body1Regular: TextStyle = body1Regular.withDefaultFontFamily(defaultFontFamily)
    val body1Medium: TextStyle = body1Medium.withDefaultFontFamily(defaultFontFamily)
    val body1Bold: TextStyle = body1Bold.withDefaultFontFamily(defaultFontFamily)
    val body2Regular: TextStyle = body2Regular.withDefaultFontFamily(defaultFontFamily)
    val body2Medium: TextStyle = body2Medium.withDefaultFontFamily(defaultFontFamily)
    val body2Bold: TextStyle = body2Bold.withDefaultFontFamily(defaultFontFamily)
    val buttonTitleRegular: TextStyle = buttonTitleRegular.withDefaultFontFamily(defaultFontFamily)
    val buttonTitleMedium: TextStyle = buttonTitleMedium.withDefaultFontFamily(defaultFontFamily)
    val buttonTitleBold: TextStyle = buttonTitleBold.withDefaultFontFamily(defaultFontFamily)
    val caption1Regular: TextStyle = caption1Regular.withDefaultFontFamily(defaultFontFamily)
    val caption1Medium: TextStyle = caption1Medium.withDefaultFontFamily(defaultFontFamily)
    val caption1Bold: TextStyle = caption1Bold.withDefaultFontFamily(defaultFontFamily)
    val caption2Regular: TextStyle = caption2Regular.withDefaultFontFamily(defaultFontFamily)
    // defaultFontFamily is read only during construction and is never stored, so after this point
    // its only trace is inside these 26 styles.
    val caption2Medium: TextStyle = caption2Medium.withDefaultFontFamily(defaultFontFamily)

    // Compares the 26 styles pair by pair with TextStyle equality and stops at the first mismatch.
    // Because defaultFontFamily is not a property, two instances built with different families are
    // still equal whenever their resulting styles are.
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        // Typography is final, so this check admits only Typography instances themselves, and it
        // returns false for null.
        if (other !is Typography) return false
        if (navigationTitleBold != other.navigationTitleBold) return false
        if (headlineRegular != other.headlineRegular) return false
        if (headlineBold != other.headlineBold) return false
        if (titleRegular != other.titleRegular) return false
        if (titleBold != other.titleBold) return false
        if (subtitle1Regular != other.subtitle1Regular) return false
        if (subtitle1Medium != other.subtitle1Medium) return false
        if (subtitle1SemiBold != other.subtitle1SemiBold) return false
        if (subtitle1Bold != other.subtitle1Bold) return false
        if (subtitle2Regular != other.subtitle2Regular) return false
        if (subtitle2Medium != other.subtitle2Medium) return false
        if (subtitle2Bold != other.subtitle2Bold) return false
        if (body1Regular != other.body1Regular) return false
        if (body1Medium != other.body1Medium) return false
        if (body1Bold != other.body1Bold) return false
        if (body2Regular != other.body2Regular) return false
        if (body2Medium != other.body2Medium) return false
        if (body2Bold != other.body2Bold) return false
        if (buttonTitleRegular != other.buttonTitleRegular) return false
        if (buttonTitleMedium != other.buttonTitleMedium) return false
        if (buttonTitleBold != other.buttonTitleBold) return false
        if (caption1Regular != other.caption1Regular) return false
        if (caption1Medium != other.caption1Medium) return false
        if (caption1Bold != other.caption1Bold) return false
        if (caption2Regular != other.caption2Regular) return false
        if (caption2Medium != other.caption2Medium) return false
        // Reached only when all 26 pairs matched; a style added to the class must also be added to
        // this chain and to hashCode, or equality will ignore it.
        return true
    }

    // Folds the styles in the same order that equals checks them, multiplying the running value by
    // 31 before adding each style's hash. Instances that equals accepts therefore get the same
    // result. With just two styles a and b this gives 31 * a.hashCode() + b.hashCode(). Int
    // arithmetic wraps on overflow, so the result stays defined for any inputs.
    override fun hashCode(): Int {
        var result = navigationTitleBold.hashCode()
        result = 31 * result + headlineRegular.hashCode()
        result = 31 * result + headlineBold.hashCode()
        result = 31 * result + titleRegular.hashCode()
        result = 31 * result + titleBold.hashCode()
        result = 31 * result + subtitle1Regular.hashCode()
        result = 31 * result + subtitle1Medium.hashCode()
        result = 31 * result + subtitle1SemiBold.hashCode()
        result = 31 * result + subtitle1Bold.hashCode()
        result = 31 * result + subtitle2Regular.hashCode()
        result = 31 * result + subtitle2Medium.hashCode()
        result = 31 * result + subtitle2Bold.hashCode()
        result = 31 * result + body1Regular.hashCode()
        result = 31 * result + body1Medium.hashCode()
        result = 31 * result + body1Bold.hashCode()
        result = 31 * result + body2Regular.hashCode()
        result = 31 * result + body2Medium.hashCode()
        result = 31 * result + body2Bold.hashCode()
        result = 31 * result + buttonTitleRegular.hashCode()
        result = 31 * result + buttonTitleMedium.hashCode()
        result = 31 * result + buttonTitleBold.hashCode()
        result = 31 * result + caption1Regular.hashCode()
        result = 31 * result + caption1Medium.hashCode()
        result = 31 * result + caption1Bold.hashCode()
        result = 31 * result + caption2Regular.hashCode()
        result = 31 * result + caption2Medium.hashCode()
        return result
    }

    // Returns a fixed name without any style values, so two unequal instances print identically
    // and logs cannot tell them apart.
    override fun toString(): String {
        return "Typography"
    }
}
