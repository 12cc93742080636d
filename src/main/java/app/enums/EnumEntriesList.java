/*
 * List over an array of enum constants that expects each constant to sit at the slot equal to its
 * ordinal, so contains and indexOf are single array checks rather than scans.
 */
package app.enums;

import androidx.activity.h_2;

import collections.ListBase;

import java.io.Serializable;

public final class EnumEntriesList extends ListBase implements EnumEntries, Serializable {
    public final Enum[] entries;

    public EnumEntriesList(Enum[] enumArr) {
        this.entries = enumArr;
    }

    @Override
    public final int getSize() {
        return this.entries.length;
    }

    @Override
    public final boolean contains(Object o) {
        if (!(o instanceof Enum)) {
            return false;
        }
        Enum element = (Enum) o;
        int ordinal = element.ordinal();
        // A constant counts only if the slot at its ordinal holds that same constant; e.g. ordinal
        // 5 in a 3-entry array falls outside 0..2, yields null, and so returns false.
        return (ordinal >= 0 && ordinal <= this.entries.length - 1 ? this.entries[ordinal] : null) == element;
    }

    @Override
    public final Object get(int i) {
        int length = this.entries.length;
        if (i < 0 || i >= length) {
            throw new IndexOutOfBoundsException(h_2.i("index: ", i, ", size: ", length));
        }
        return this.entries[i];
    }

    @Override
    public final int indexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        int ordinal = element.ordinal();
        // The ordinal is returned only when the slot check matches; a constant stored at some
        // other index is reported as -1.
        if ((ordinal >= 0 && ordinal <= this.entries.length - 1 ? this.entries[ordinal] : null) == element) {
            return ordinal;
        }
        return -1;
    }

    @Override
    public final int lastIndexOf(Object o) {
        if (!(o instanceof Enum)) {
            return -1;
        }
        Enum element = (Enum) o;
        // Delegates to indexOf, so both methods return the same ordinal or -1.
        return indexOf(element);
    }
}
