package app.messaging;

import app.encoding.CodedEnum;

/**
 * Message kinds with fixed integer codes. UNKNOWN (0) is used when no type is set.
 */
public enum MessageType implements CodedEnum {
    /** Default representation for absence of a specific {@link MessageType}. */
    UNKNOWN(0),

    /** {@link MessageType} that represents data messages. */
    DATA_MESSAGE(1),

    /** {@link MessageType} that represents topic related actions. */
    TOPIC(2),

    /** {@link MessageType} that represents a display notification. */
    DISPLAY_NOTIFICATION(3);

    public final int code;

    MessageType(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
