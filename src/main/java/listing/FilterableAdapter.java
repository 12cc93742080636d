package listing;

/**
 * Marks the list adapters whose rows can be filtered through their filter helper.
 */
public interface FilterableAdapter {
}
