/*
 * Parses one JSON product record into fields while keeping the raw text, which toString prints.
 * Absent keys become empty strings because optString is used, whereas text that is not a JSON
 * object makes the constructor throw JSONException.
 */
package billing;

import org.json.JSONException;
import org.json.JSONObject;

public class SkuDetails {
    String description;
    String itemType;
    String json;
    String price;
    String productId;
    String title;
    String type;

    public SkuDetails(String itemType, String jsonSkuDetails) throws JSONException {
        this.itemType = itemType;
        this.json = jsonSkuDetails;
        JSONObject o = new JSONObject(this.json);
        this.productId = o.optString("productId");
        this.type = o.optString("type");
        this.price = o.optString("price");
        this.title = o.optString("title");
        this.description = o.optString("description");
    }

    public String getProductId() {
        return this.productId;
    }

    @Override
    public String toString() {
        return "SkuDetails:" + this.json;
    }
}
