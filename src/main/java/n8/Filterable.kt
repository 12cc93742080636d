package n8

/** The list model contract, listing.Filterable2, under the name these models import. */
typealias Filterable = listing.Filterable2
