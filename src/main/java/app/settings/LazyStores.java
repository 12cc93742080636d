/*
 * Creates seven static holders, each from one StoreKey initializer, when the class is initialised.
 * Because the fields are static and final, every caller shares the same seven instances for the
 * life of the process.
 */
package app.settings;

import app.store.StoreKey;

public abstract class LazyStores {

    public static final pb.h_2 primaryLazy;
    public static final pb.h_2 secondaryLazy;
    public static final pb.h_2 tertiaryLazy;
    public static final pb.h_2 quaternaryLazy;
    public static final pb.h_2 quinaryLazy;
    public static final pb.h_2 senaryLazy;
    public static final pb.h_2 septenaryLazy;

    static {
        // Each holder only receives its initializer here; the initializer is not called in this
        // block.
        primaryLazy = new pb.h_2(StoreKey.PRIMARY_INITIALIZER);
        secondaryLazy = new pb.h_2(StoreKey.SECONDARY_INITIALIZER);
        tertiaryLazy = new pb.h_2(StoreKey.TERTIARY_INITIALIZER);
        quaternaryLazy = new pb.h_2(StoreKey.QUATERNARY_INITIALIZER);
        quinaryLazy = new pb.h_2(StoreKey.QUINARY_INITIALIZER);
        senaryLazy = new pb.h_2(StoreKey.SENARY_INITIALIZER);
        septenaryLazy = new pb.h_2(StoreKey.SEPTENARY_INITIALIZER);
    }
}
