/*
 * Pairs a billing response code with a message; only code 0 counts as success. The stored message
 * is the code's description from BillingHelper.describeResponse, or, when a non-blank message is
 * given, that message followed by the description in parentheses.
 */
package billing;

public class BillingResult {
    int responseCode;
    String message;

    public BillingResult(int response, String message) {
        this.responseCode = response;
        if (message == null || message.trim().length() == 0) {
            this.message = BillingHelper.describeResponse(response);
        } else {
            this.message = message + " (response: " + BillingHelper.describeResponse(response) + ")";
        }
    }

    public String getMessage() {
        return this.message;
    }

    public boolean isSuccess() {
        return this.responseCode == 0;
    }

    public boolean isFailure() {
        return !isSuccess();
    }

    @Override
    public String toString() {
        return "IabResult: " + getMessage();
    }
}
