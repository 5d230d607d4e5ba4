package billing;

public interface OnInventoryQueryListener {
    /**
     * inventory is null when result is a failure.
     */
    void onQueryInventoryFinished(BillingResult result, Inventory inventory);
}
