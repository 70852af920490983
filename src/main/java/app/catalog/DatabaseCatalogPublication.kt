package app.catalog

/**
 * The constant names match the kiosk TocStyle, which the storytelling factory maps them to by name.
 */
enum class TocStyle { LIST, GRID }

/**
 * pageLabelsEnabled reaches the content loader fragment unchanged.
 */
class DatabaseCatalogPublication(val tocStyle: TocStyle, val pageLabelsEnabled: Boolean)
