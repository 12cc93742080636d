package attrs;

/**
 * Same attribute sets as styleable.StyleableAttributes under the name these callers import.
 */
public final class StyleableAttributes extends styleable.StyleableAttributes {
}
