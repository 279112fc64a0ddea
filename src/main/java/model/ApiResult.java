package model;

/**
 * The envelope of an API answer; status 0 or 200 means success.
 */
public class ApiResult {
    private int status;

    public int getStatus() {
        return status;
    }
}
