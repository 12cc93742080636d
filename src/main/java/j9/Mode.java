package j9;

/**
 * What the driver list of a command shows: nothing, the drivers' permission codes, or their
 * phone numbers.
 */
public enum Mode {
    None,
    PhoneNumbers,
    PermissionCodes
}
