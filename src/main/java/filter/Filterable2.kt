package filter

/** The list model contract, listing.Filterable2, under the name these models import. */
typealias Filterable2 = listing.Filterable2
