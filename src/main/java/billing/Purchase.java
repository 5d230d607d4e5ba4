package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class Purchase {
    String itemType;
    String sku;

    /**
     * jsonPurchaseInfo is the store's signed purchase data. BillingHelper checks its signature
     * before a Purchase is made, so none reaches a caller unchecked.
     */
    Purchase(String itemType, String jsonPurchaseInfo) throws JSONException {
        this.itemType = itemType;
        this.sku = new JSONObject(jsonPurchaseInfo).optString("productId");
    }

    public String getItemType() {
        return this.itemType;
    }

    public String getSku() {
        return this.sku;
    }
}
