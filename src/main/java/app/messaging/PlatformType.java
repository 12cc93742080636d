package app.messaging;

import app.encoding.CodedEnum;

public enum PlatformType implements CodedEnum {
    /** OS value which has not been explicitly set. */
    UNKNOWN_OS(0),

    /** OS value indicating an Android based platform. */
    ANDROID(1),

    /** OS value indicating an Apple iOS platform. */
    IOS(2),

    /** OS value indicating a web platform. */
    WEB(3);
    /**
     * The value returned by getCode. 0 means the OS was not set.
     */
    public final int code;

    PlatformType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
