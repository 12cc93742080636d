/*
 * Wraps a non-zero install error code in a Status-carrying exception whose message joins the code
 * with a description and a reference link looked up by that code. The message is built inside the
 * super call, which Java requires to come first, so the zero check runs only afterwards and code 0
 * still builds a message before IllegalArgumentException is thrown.
 */
package app.install.error;

import api.StatusException;

import com.google.android.gms.common.api.Status;

import installcodes.InstallErrorCodes;

import java.util.HashMap;
import java.util.Locale;

public final class InstallErrorException extends StatusException {
    public InstallErrorException(final int errorCode) {
        super(new Status(errorCode, buildMessage(errorCode)));
        if (errorCode == 0) {
            throw new IllegalArgumentException("errorCode should not be 0.");
        }
    }

    /**
     * Looks up the code in two static tables and formats it with the default locale. A code
     * present in both gives "Install Error(-5): <description> (<link>#<anchor>)". A code missing
     * from either table gives "Install Error(-5): " with nothing after the colon.
     */
    private static String buildMessage(final int errorCode) {
        Locale locale = Locale.getDefault();
        HashMap descriptions = InstallErrorCodes.descriptions;
        Integer code = errorCode;
        HashMap anchors;
        String details;
        // Both a description and a documentation anchor are needed to describe the code
        if (descriptions.containsKey(code) && (anchors = InstallErrorCodes.anchors).containsKey(code)) {
            details = (String) descriptions.get(code)
                    + " (https://developer.android.com/reference/com/google/android/play/core/install/model/InstallErrorCode#"
                    + (String) anchors.get(code) + ")";
        } else {
            details = "";
        }
        return String.format(
                locale,
                "Install Error(%d): %s",
                errorCode,
                details);
    }
}
