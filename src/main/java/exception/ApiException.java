package exception;

import model.ApiResult;

/**
 * An API answer whose status is not a success.
 */
public final class ApiException extends Exception {
    public final ApiResult result;

    public ApiException(ApiResult result) {
        super("status: " + result.getStatus());
        this.result = result;
    }
}
