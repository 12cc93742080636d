package app.messaging;

import app.encoding.CodedEnum;

/**
 * Defines a specific event within the messaging SDK.
 */
public enum MessagingEvent implements CodedEnum {

    /**
     * Default representation for the absence of a specific {@link MessagingEvent}.
     */
    UNKNOWN_EVENT(0),

    /** Event that indicates a message was delivered. */
    MESSAGE_DELIVERED(1),

    /** Event that indicates a message was opened. */
    MESSAGE_OPEN(2);

    /**
     * The value returned by getCode. 0 stands for no specific event. Renumbering changes every
     * encoded value.
     */
    public final int code;

    MessagingEvent(int value) {
        this.code = value;
    }

    @Override
    public final int getCode() {
        return code;
    }
}
