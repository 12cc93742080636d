/*
 * Picks the shared random source once, at class initialization: the platform source, unless the
 * API level is known and below 34.
 */
package securerandom;

import platform.PlatformRandomSource;

import sdk.SdkInfo;

public abstract class RandomProvider {

    public static final SecureRandomInt randomInt = new SecureRandomInt();

    public static final RandomSource PROVIDER;

    static {
        Integer num = SdkInfo.apiLevel;

        // Below API level 34 the thread-local fallback is used
        boolean usePlatformRandom = !(num != null && num.intValue() < 34);
        // A null API level selects the platform source.
        PROVIDER = usePlatformRandom ? new PlatformRandomSource() : new ThreadLocalRandomProvider();
    }
}
