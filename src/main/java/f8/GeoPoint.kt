package f8

/** The map position contract, geo.GeoPoint, under the name these models import. */
typealias GeoPoint = geo.GeoPoint
