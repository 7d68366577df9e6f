/*
 * Holds a brand's id, category id and code as a Marker value.
 */
package app.shop.sheet

class BrandRoute(
    val brandId: Int,
    val categoryId: Int,
    val brandCode: String
) : Marker
