/*
 * Turns a server error reply into the SDK's VerificationError. The server's own error code is
 * tried first. Only a code with no mapping falls back to a generic error chosen by the HTTP
 * status.
 */
package com.belnonor.verification;

import com.belnonor.verification.api.model.ErrorDetail;

class ErrorMapper {

    /**
     * Generic errors carry an empty moreInfo. Any status other than 400, 401 or 500, such as 404
     * or 503, becomes 811.
     */
    private static VerificationError fromHttpStatus(int httpStatus) {
        VerificationError error;
        switch (httpStatus) {
            case 400:
                error = new VerificationError(818, "There was an issue making request to the server. Please contact Belnonor", "");
                break;
            case 401:
                error = new VerificationError(805, "Auth failure error", "");
                break;
            case 500:
                error = new VerificationError(500, "Server error occured. Please report this", "");
                break;
            default:
                error = new VerificationError(811, "Unknown error occured. Please report this", "");
        }
        return error;
    }

    /**
     * errorDetail must be non-null, because its code is read first. Example: server code 1010 with
     * HTTP 400 yields 805 from the server-code table, not 818. Server code 42 with HTTP 401 has no
     * table entry, so it yields 805 through the status.
     */
    protected static VerificationError fromResponse(int httpStatus, ErrorDetail errorDetail){
        VerificationError error = fromServerCode(errorDetail.getCode(), errorDetail.getDetails(), errorDetail.getMoreInfo());
        if(error == null){
            return fromHttpStatus(httpStatus);
        }else{
            return error;
        }
    }

    /**
     * Several server codes collapse onto one: 1017, 1003 and 127 all become 1017, and 1030 and
     * 1031 both become 1030. Separately, 1000 becomes 1031. Details and moreInfo pass through
     * unchanged.
     */
    private static VerificationError fromServerCode(int errorCode, String details, String moreInfo) {
        VerificationError error;
        switch (errorCode) {
            case 1017:
            case 1003:
            case 127:
                error = new VerificationError(1017, details, moreInfo);
                break;
            case 116:
                error = new VerificationError(116, details, moreInfo);
                break;
            case 115:
                error = new VerificationError(115, details, moreInfo);
                break;
            case 1000:
                error = new VerificationError(1031, details, moreInfo);
                break;
            case 1030:
            case 1031:
                error = new VerificationError(1030, details, moreInfo);
                break;
            case 1009:
                error = new VerificationError(1009, details, moreInfo);
                break;
            case 1010:
                error = new VerificationError(805, details, moreInfo);
                break;
            case 1210:
                error = new VerificationError(1210, details, moreInfo);
                break;
            case 1211:
                error = new VerificationError(1211, details, moreInfo);
                break;
            case 125:
                error = new VerificationError(819, details, moreInfo);
                break;
            case 1016:
            case 126:
                error = new VerificationError(1016, details, moreInfo);
                break;
            default:
                // A null result tells fromResponse to use the HTTP status instead.
                error = null;
        }
        return error;
    }
}
