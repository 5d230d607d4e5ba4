/*
 * Collects product details and purchases in two maps keyed by product id or SKU, so adding an
 * entry whose key is already present replaces the earlier one.
 */
package billing;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class Inventory {
    Map<String, SkuDetails> skuDetails = new HashMap<>();
    Map<String, Purchase> purchases = new HashMap<>();

    public boolean hasPurchase(String sku) {
        return this.purchases.containsKey(sku);
    }

    Inventory() {
    }

    /**
     * Matches item type exactly; gives an empty list when none match, in no fixed order.
     */
    List<String> getPurchasedSkus(String itemType) {
        List<String> result = new ArrayList<>();
        for (Purchase p : this.purchases.values()) {
            if (p.getItemType().equals(itemType)) {
                result.add(p.getSku());
            }
        }
        return result;
    }

    void addSkuDetails(SkuDetails d) {
        this.skuDetails.put(d.getProductId(), d);
    }

    void addPurchase(Purchase p) {
        this.purchases.put(p.getSku(), p);
    }
}
