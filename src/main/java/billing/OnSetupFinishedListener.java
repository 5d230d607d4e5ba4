/*
 * Callback through which BillingHelper.startSetup reports whether billing works.
 */
package billing;

public interface OnSetupFinishedListener {
    void onSetupFinished(BillingResult result);
}
