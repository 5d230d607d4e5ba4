package billing;

public interface OnPurchaseFinishedListener {
    /**
     * purchase is null when result is a failure.
     */
    void onPurchaseFinished(BillingResult result, Purchase purchase);
}
