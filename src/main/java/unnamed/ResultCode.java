/*
 * Result status codes, each carrying an int code equal to its ordinal. fromCode maps the ints 0 to
 * 15 back to constants, and getCode maps the other way, so any constant survives a round trip
 * through its code.
 */
package unnamed;

/**
 * Enum for the possible result status codes.
 */
public enum ResultCode {
    SUCCEEDED(0),
    ABORTED(1),
    FAILED(2),
    UNKNOWN(3),
    UNUSED_2(4),
    UNUSED_3(5),
    UNUSED_4(6),
    UNUSED_5(7),
    UNUSED_6(8),
    UNUSED_7(9),
    UNUSED_8(10),
    UNUSED_9(11),
    UNUSED_10(12),
    UNUSED_11(13),
    UNUSED_12(14),
    UNUSED_13(15),
    ;

    /**
     * The integer stored for this constant; it is also the value fromCode accepts to return it.
     */
    private final int code;

    ResultCode(int code) {
        this.code = code;
    }

    /**
     * Codes outside 0 to 15 return null instead of throwing, so callers must handle null. Example:
     * fromCode(2) is FAILED, while fromCode(16) and fromCode(-1) are null.
     */
    public static ResultCode fromCode(int code) {
        switch (code) {
            case 0:
                return SUCCEEDED;
            case 1:
                return ABORTED;
            case 2:
                return FAILED;
            case 3:
                return UNKNOWN;
            case 4:
                return UNUSED_2;
            case 5:
                return UNUSED_3;
            case 6:
                return UNUSED_4;
            case 7:
                return UNUSED_5;
            case 8:
                return UNUSED_6;
            case 9:
                return UNUSED_7;
            case 10:
                return UNUSED_8;
            case 11:
                return UNUSED_9;
            case 12:
                return UNUSED_10;
            case 13:
                return UNUSED_11;
            case 14:
                return UNUSED_12;
            case 15:
                return UNUSED_13;
        }
        return null;
    }

    public int getCode() {
        return code;
    }
}
