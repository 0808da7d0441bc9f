/*
 * Maps result codes to fixed texts and classifies them as success or failure. Each CODE_ int has a
 * matching TEXT_ string, and the static block at the end loads every pair into one private map
 * when the class is initialized. getText looks codes up in that map, and isValid is built on
 * getText, so only codes loaded there count as valid. isError ignores the map and tests only the
 * numeric range. Adding a code means adding both constants and a put in the static block, or
 * getText and isValid will not see it.
 */
package com.calrilia.vsp.epp.entity;

import java.util.HashMap;

/**
 * Corresponding to errCode element, has provination for all errCodes
 *          error message
 */
public class EppError {
    // Non-error return codes
    public final static int CODE_NO_ERROR = 1000;

    /**
     * Text paired with CODE_NO_ERROR; getText(1000) returns this exact string once the static
     * block has run. The codes below 2000 are the success codes, and isError returns false for all
     * of them, including 1500, which also ends the session.
     */
    public final static String TEXT_NO_ERROR = "Command completed successfully";

    public final static int CODE_NO_ERROR_NO_MESSAGE = 1300;

    public final static String TEXT_NO_ERROR_NO_MESSAGE = "Command completed successfully; no messages";

    public final static int CODE_NO_ERROR_MESSAGE_PRESENT = 1301;

    public final static String TEXT_NO_ERROR_MESSAGE_PRESENT = "Command completed successfully;"
            + " message present";

    public final static int CODE_NO_ERROR_NOTHING_DONE = 1302;

    public final static String TEXT_NO_ERROR_NOTHING_DONE = "Command completed successfully;"
            + " nothing done";

    public final static int CODE_NO_ERROR_ENDING_SESSION = 1500;

    public final static String TEXT_NO_ERROR_ENDING_SESSION = "Command completed successfully;"
            + " ending session";

    // Error return codes
    public final static int CODE_UNKNOWN_COMMAND = 2000;

    /**
     * Codes from 2000 upward mark a failed command. 2000 is the lowest such code, so it is the
     * first value for which isError reports true.
     */
    public final static String TEXT_UNKNOWN_COMMAND = "Unknown command";

    public final static int CODE_COMMAND_SYNTAX_ERROR = 2001;

    public final static String TEXT_COMMAND_SYNTAX_ERROR = "Command syntax error";

    public final static int CODE_COMMAND_USE_ERROR = 2002;

    public final static String TEXT_COMMAND_USE_ERROR = "Command use error";

    public final static int CODE_REQUIRED_PARAMETER_MISSING = 2003;

    public final static String TEXT_REQUIRED_PARAMETER_MISSING = "Required parameter missing";

    public final static int CODE_PARAMETER_VALUE_RANGE_ERROR = 2004;

    public final static String TEXT_PARAMETER_VALUE_RANGE_ERROR = "Parameter value range error";

    public final static int CODE_PARAMETER_VALUE_SYNTAX_ERROR = 2005;

    public final static String TEXT_PARAMETER_VALUE_SYNTAX_ERROR = "Parameter value syntax error";

    /**
     * The failure codes leave gaps, such as 2005 then 2100 and 2106 then 2200. A code inside a
     * gap, such as 2050, is still an error to isError but is invalid to isValid, and getText
     * returns null for it.
     */
    public final static int CODE_UNIMPLEMENTED_PROTOCOL_VERSION = 2100;

    public final static String TEXT_UNIMPLEMENTED_PROTOCOL_VERSION = "Unimplemented protocol version";

    public final static int CODE_UNIMPLEMENTED_COMMAND = 2101;

    public final static String TEXT_UNIMPLEMENTED_COMMAND = "Unimplemented command";

    public final static int CODE_UNIMPLEMENTED_OPTION = 2102;

    public final static String TEXT_UNIMPLEMENTED_OPTION = "Unimplemented option";

    public final static int CODE_UNIMPLEMENTED_EXTENSION = 2103;

    public final static String TEXT_UNIMPLEMENTED_EXTENSION = "Unimplemented extension";

    public final static int CODE_BILLING_FAILURE = 2104;

    public final static String TEXT_BILLING_FAILURE = "Billing failure";

    public final static int CODE_OBJECT_IS_NOT_ELIGIBLE_FOR_RENEWAL = 2105;

    public final static String TEXT_OBJECT_IS_NOT_ELIGIBLE_FOR_RENEWAL = "Object is not eligible for renewal";

    public final static int CODE_OBJECT_IS_NOT_ELIGIBLE_FOR_TRANSFER = 2106;

    public final static String TEXT_OBJECT_IS_NOT_ELIGIBLE_FOR_TRANSFER = "Object is not eligible for transfer";

    public final static int CODE_AUTHENTICATION_ERROR = 2200;

    public final static String TEXT_AUTHENTICATION_ERROR = "Authentication error";

    public final static int CODE_AUTHORIZATION_ERROR = 2201;

    public final static String TEXT_AUTHORIZATION_ERROR = "Authorization error";

    public final static int CODE_INVALID_AUTHORIZATION_INFORMATION = 2202;

    public final static String TEXT_INVALID_AUTHORIZATION_INFORMATION = "Invalid authorization information";

    public final static int CODE_OBJECT_PENDING_TRANSFER = 2300;

    public final static String TEXT_OBJECT_PENDING_TRANSFER = "Object pending transfer";

    public final static int CODE_OBJECT_NOT_PENDING_TRANSFER = 2301;

    public final static String TEXT_OBJECT_NOT_PENDING_TRANSFER = "Object not pending transfer";

    public final static int CODE_OBJECT_EXISTS = 2302;

    public final static String TEXT_OBJECT_EXISTS = "Object exists";

    public final static int CODE_OBJECT_DOES_NOT_EXIST = 2303;

    public final static String TEXT_OBJECT_DOES_NOT_EXIST = "Object does not exist";

    public final static int CODE_OBJECT_STATUS_PROHIBITS_OPERATION = 2304;

    public final static String TEXT_OBJECT_STATUS_PROHIBITS_OPERATION = "Object status prohibits operation";

    public final static int CODE_OBJECT_ASSOCIATION_PROHIBITS_OPERATION = 2305;

    public final static String TEXT_OBJECT_ASSOCIATION_PROHIBITS_OPERATION = "Object association prohibits operation";

    public final static int CODE_PARAMETER_VALUE_POLICY_ERROR = 2306;

    public final static String TEXT_PARAMETER_VALUE_POLICY_ERROR = "Parameter value policy error";

    public final static int CODE_UNIMPLEMENTED_OBJECT_SERVICE = 2307;

    public final static String TEXT_UNIMPLEMENTED_OBJECT_SERVICE = "Unimplemented object service";

    public final static int CODE_DATA_MANAGEMENT_POLICY_VIOLATION = 2308;

    public final static String TEXT_DATA_MANAGEMENT_POLICY_VIOLATION = "Data management policy violation";

    public final static int CODE_COMMAND_FAILED = 2400;

    public final static String TEXT_COMMAND_FAILED = "Command failed";

    public final static int CODE_COMMAND_FAILED_SERVER_ENDING_SESSION = 2500;

    /**
     * The 2500 to 2502 codes all end the session or connection, and being at least 2000 they are
     * errors to isError as well.
     */
    public final static String TEXT_COMMAND_FAILED_SERVER_ENDING_SESSION = "Command failed; server ending session";

    public final static int CODE_TIMEOUT_SERVER_ENDING_SESSION = 2501;

    public final static String TEXT_TIMEOUT_SERVER_ENDING_SESSION = "Timeout; server ending session";

    public final static int CODE_SESSION_LIMIT_EXCEEDED_SERVER_CLOSING_CONNECTION = 2502;

    public final static String TEXT_SESSION_LIMIT_EXCEEDED_SERVER_CLOSING_CONNECTION = "Session limit exceeded; server closing connection";

    /**
     * Raw map from Integer code to String text. Only the static block below writes to it. It must
     * be declared above that block, because static initializers run in textual order and the block
     * would otherwise find no map to fill.
     */
    private static HashMap codeMap = new HashMap();

    /**
     * Returns the text for a valid code, or null for an invalid code.
     *
     * @param code
     *            Result code.
     * @return the text to the code provided, null if it's invalid result.
     */
    public static String getText(int code) {
        // Boxing the int gives a key that equals by value the Integer keys stored in the static
        // block, so a fresh Integer still finds the entry. For example, getText(2303) returns
        // "Object does not exist", while getText(1001) finds nothing.
        Object object = codeMap.get(new Integer(code));

        // Every value put into the map is a String, so the instanceof test in practice only
        // filters out the null of a missing key.
        if (object != null && object instanceof String) {
            return (String) object;
        }

        // isValid relies on this null to recognise codes that are not in the map.
        return null;
    }

    /**
     * Returns true if the result code is one of the known EPP result codes.
     *
     * @param code
     * @return true if the result code is valid
     */
    public static boolean isValid(int code) {
        // Valid means present in the map. 2303 is valid and 2350 is not, even though both are at
        // least 2000 and both are errors to isError.
        if (getText(code) != null) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Result codes of 2000 and above indicate that the command failed.
     *
     * @param code
     *            the result code
     *
     * @return true if the result code is an error one, else false.
     */
    public static boolean isError(int code) {
        // Pure range test with no map lookup. Any int from 2000 upward counts as an error,
        // including unknown codes such as 9999, while 0 and negative values do not.
        if (code >= 2000) {
            return true;
        } else {
            return false;
        }
    }

    static {
        // Runs once at class initialization, before any static method of the class can run, so
        // getText never sees a partly filled map. Each of the 34 CODE_ constants is put here with
        // its TEXT_ partner.
        codeMap.put(new Integer(CODE_NO_ERROR), TEXT_NO_ERROR);
        codeMap.put(new Integer(CODE_NO_ERROR_NO_MESSAGE),
                TEXT_NO_ERROR_NO_MESSAGE);
        codeMap.put(new Integer(CODE_NO_ERROR_MESSAGE_PRESENT),
                TEXT_NO_ERROR_MESSAGE_PRESENT);
        codeMap.put(new Integer(CODE_NO_ERROR_NOTHING_DONE),
                TEXT_NO_ERROR_NOTHING_DONE);
        codeMap.put(new Integer(CODE_NO_ERROR_ENDING_SESSION),
                TEXT_NO_ERROR_ENDING_SESSION);
        codeMap.put(new Integer(CODE_UNKNOWN_COMMAND), TEXT_UNKNOWN_COMMAND);
        codeMap.put(new Integer(CODE_COMMAND_SYNTAX_ERROR),
                TEXT_COMMAND_SYNTAX_ERROR);
        codeMap.put(new Integer(CODE_COMMAND_USE_ERROR), TEXT_COMMAND_USE_ERROR);
        codeMap.put(new Integer(CODE_REQUIRED_PARAMETER_MISSING),
                TEXT_REQUIRED_PARAMETER_MISSING);
        codeMap.put(new Integer(CODE_PARAMETER_VALUE_RANGE_ERROR),
                TEXT_PARAMETER_VALUE_RANGE_ERROR);
        codeMap.put(new Integer(CODE_PARAMETER_VALUE_SYNTAX_ERROR),
                TEXT_PARAMETER_VALUE_SYNTAX_ERROR);
        codeMap.put(new Integer(CODE_UNIMPLEMENTED_PROTOCOL_VERSION),
                TEXT_UNIMPLEMENTED_PROTOCOL_VERSION);
        codeMap.put(new Integer(CODE_UNIMPLEMENTED_COMMAND),
                TEXT_UNIMPLEMENTED_COMMAND);
        codeMap.put(new Integer(CODE_UNIMPLEMENTED_OPTION),
                TEXT_UNIMPLEMENTED_OPTION);
        codeMap.put(new Integer(CODE_UNIMPLEMENTED_EXTENSION),
                TEXT_UNIMPLEMENTED_EXTENSION);
        codeMap.put(new Integer(CODE_BILLING_FAILURE), TEXT_BILLING_FAILURE);
        codeMap.put(new Integer(CODE_OBJECT_IS_NOT_ELIGIBLE_FOR_RENEWAL),
                TEXT_OBJECT_IS_NOT_ELIGIBLE_FOR_RENEWAL);
        codeMap.put(new Integer(CODE_OBJECT_IS_NOT_ELIGIBLE_FOR_TRANSFER),
                TEXT_OBJECT_IS_NOT_ELIGIBLE_FOR_TRANSFER);
        codeMap.put(new Integer(CODE_AUTHENTICATION_ERROR),
                TEXT_AUTHENTICATION_ERROR);
        codeMap.put(new Integer(CODE_AUTHORIZATION_ERROR),
                TEXT_AUTHORIZATION_ERROR);
        codeMap.put(new Integer(CODE_INVALID_AUTHORIZATION_INFORMATION),
                TEXT_INVALID_AUTHORIZATION_INFORMATION);
        codeMap.put(new Integer(CODE_OBJECT_PENDING_TRANSFER),
                TEXT_OBJECT_PENDING_TRANSFER);
        codeMap.put(new Integer(CODE_OBJECT_NOT_PENDING_TRANSFER),
                TEXT_OBJECT_NOT_PENDING_TRANSFER);
        codeMap.put(new Integer(CODE_OBJECT_EXISTS), TEXT_OBJECT_EXISTS);
        codeMap.put(new Integer(CODE_OBJECT_DOES_NOT_EXIST),
                TEXT_OBJECT_DOES_NOT_EXIST);
        codeMap.put(new Integer(CODE_OBJECT_STATUS_PROHIBITS_OPERATION),
                TEXT_OBJECT_STATUS_PROHIBITS_OPERATION);
        codeMap.put(new Integer(CODE_OBJECT_ASSOCIATION_PROHIBITS_OPERATION),
                TEXT_OBJECT_ASSOCIATION_PROHIBITS_OPERATION);
        codeMap.put(new Integer(CODE_PARAMETER_VALUE_POLICY_ERROR),
                TEXT_PARAMETER_VALUE_POLICY_ERROR);
        codeMap.put(new Integer(CODE_UNIMPLEMENTED_OBJECT_SERVICE),
                TEXT_UNIMPLEMENTED_OBJECT_SERVICE);
        codeMap.put(new Integer(CODE_DATA_MANAGEMENT_POLICY_VIOLATION),
                TEXT_DATA_MANAGEMENT_POLICY_VIOLATION);
        codeMap.put(new Integer(CODE_COMMAND_FAILED), TEXT_COMMAND_FAILED);
        codeMap.put(new Integer(CODE_COMMAND_FAILED_SERVER_ENDING_SESSION),
                TEXT_COMMAND_FAILED_SERVER_ENDING_SESSION);
        codeMap.put(new Integer(CODE_TIMEOUT_SERVER_ENDING_SESSION),
                TEXT_TIMEOUT_SERVER_ENDING_SESSION);
        // Last entry. 2502 is the highest code the map holds, so getText returns null for anything
        // above it.
        codeMap.put(new Integer(CODE_SESSION_LIMIT_EXCEEDED_SERVER_CLOSING_CONNECTION),
                TEXT_SESSION_LIMIT_EXCEEDED_SERVER_CLOSING_CONNECTION);
    }
}
