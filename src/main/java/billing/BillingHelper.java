/*
 * Connects the app to the store's in-app billing service through a bound AIDL interface, and turns
 * the service's bundles into BillingResult, Inventory and Purchase objects. startSetup must report
 * success before queryInventoryAsync or launchPurchaseFlow do any work; until then both give their
 * listener RESULT_BILLING_UNAVAILABLE. The inventory query runs on its own thread and posts its
 * result back to the main looper. A purchase leaves its request code, SKU and listener in fields
 * for handleActivityResult to pick up. Both operations go through startAsyncOperation and
 * finishAsyncOperation, so starting a second one while the first is pending throws. All purchase
 * data goes through verifyPurchase before a Purchase is built from it.
 */
package billing;

import android.app.Activity;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentSender.SendIntentException;
import android.content.ServiceConnection;
import android.content.pm.ResolveInfo;
import android.os.Bundle;
import android.os.Handler;
import android.os.IBinder;
import android.os.Looper;
import android.os.RemoteException;
import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.vending.billing.IInAppBillingService;

import org.json.JSONException;

import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.Signature;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;

/**
 * In-app billing client for Cafe Bazaar, the store that the app's links open. Every purchase the
 * store reports is checked against the app's public key before it reaches a caller.
 */
public class BillingHelper {
    static final String TAG = "BillingHelper";
    static final String STORE_PACKAGE = "com.farsitel.bazaar";
    static final String BIND_ACTION = "ir.cafebazaar.pardakht.InAppBillingService.BIND";
    /**
     * Version sent with every service call; if isBillingSupported refuses it during setup, setup
     * fails with the store's own code.
     */
    static final int API_VERSION = 3;
    /**
     * Every query and purchase in this helper uses this item type and no other.
     */
    static final String ITEM_TYPE_INAPP = "inapp";

    // Codes of the store
    static final int RESULT_OK = 0;
    /**
     * Besides the store's own use, the helper reports this code itself when the service does not
     * resolve, the bind fails, the binder is not a billing service, or a call comes before setup.
     */
    static final int RESULT_BILLING_UNAVAILABLE = 3;

    // Codes of this helper
    static final int ERROR_REMOTE_EXCEPTION = -1001;
    /**
     * The helper's codes are negative, so they stay apart from the store's 0 to 8;
     * describeResponse has a case for each of them.
     */
    static final int ERROR_BAD_RESPONSE = -1002;
    static final int ERROR_VERIFICATION_FAILED = -1003;
    static final int ERROR_SEND_INTENT_FAILED = -1004;
    static final int ERROR_USER_CANCELLED = -1005;
    static final int ERROR_UNKNOWN_PURCHASE_RESPONSE = -1006;
    static final int ERROR_WRONG_SKU = -1007;

    /**
     * Holds the application context taken in the constructor; bindService and unbindService both
     * use it, so the connection is tied to it and not to the activity passed in.
     */
    Context context;
    String base64PublicKey;
    /**
     * Null until onServiceConnected gets a binder, and null again after a disconnect or dispose.
     */
    IInAppBillingService service;
    ServiceConnection connection;
    /**
     * True only after isBillingSupported returned RESULT_OK; a disconnect or dispose clears it,
     * and later calls then report billing as not set up.
     */
    boolean setupDone = false;
    /**
     * Once set it is never cleared, so a connection that completes after dispose is ignored, even
     * if startSetup is called again.
     */
    boolean disposed = false;

    /**
     * Read and written only inside the synchronized start and finish methods; asyncOperation names
     * the running operation for the exception message.
     */
    boolean asyncInProgress = false;
    String asyncOperation = "";

    /**
     * Set only once a buy intent exists; handleActivityResult matches results against these and
     * clears purchaseListener, so a second delivery is ignored.
     */
    int purchaseRequestCode;
    String purchaseSku;
    OnPurchaseFinishedListener purchaseListener;

    public BillingHelper(Context ctx, String base64PublicKey) {
        this.context = ctx.getApplicationContext();
        this.base64PublicKey = base64PublicKey;
    }

    /**
     * Binds to the store's billing service. The listener gets a failure when the store is not
     * installed, cannot be bound or does not support in-app billing.
     */
    public void startSetup(final OnSetupFinishedListener listener) {
        // After dispose, setupDone is false again, but disposed stays set, so a repeated setup
        // binds yet never reports.
        if (this.setupDone) {
            throw new IllegalStateException("BillingHelper is already set up.");
        }
        // The action together with the explicit package resolves only the store's service; an
        // empty query result is reported to the listener at once, on the caller's thread.
        Intent intent = new Intent(BIND_ACTION);
        intent.setPackage(STORE_PACKAGE);
        List<ResolveInfo> services = this.context.getPackageManager().queryIntentServices(intent, 0);
        if (services == null || services.isEmpty()) {
            listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
            return;
        }
        this.connection = new ServiceConnection() {
            @Override
            public void onServiceDisconnected(ComponentName name) {
                // If the framework reconnects later, onServiceConnected runs the support check
                // again and calls the listener a second time.
                setupDone = false;
                service = null;
            }

            @Override
            public void onServiceConnected(ComponentName name, IBinder binder) {
                // dispose can run before the bind completes; this return keeps the listener from
                // hearing about a helper that is already torn down.
                if (disposed) {
                    return;
                }
                service = IInAppBillingService.Stub.asInterface(binder);
                if (service == null) {
                    listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                            "Store service is not a billing service."));
                    return;
                }
                int response;
                try {
                    // A non-OK answer is passed to the listener unchanged, as the store gave it.
                    response = service.isBillingSupported(API_VERSION, context.getPackageName(),
                            ITEM_TYPE_INAPP);
                } catch (RemoteException e) {
                    listener.onSetupFinished(new BillingResult(ERROR_REMOTE_EXCEPTION,
                            "RemoteException while setting up in-app billing."));
                    return;
                }
                if (response != RESULT_OK) {
                    listener.onSetupFinished(new BillingResult(response,
                            "Error checking for billing support."));
                    return;
                }
                // Set before the listener runs, so the listener can call queryInventoryAsync or
                // launchPurchaseFlow from inside the callback.
                setupDone = true;
                listener.onSetupFinished(new BillingResult(RESULT_OK, "Setup successful."));
            }
        };
        boolean bound;
        try {
            // A false return and a SecurityException end in the same unavailable result.
            bound = this.context.bindService(intent, this.connection, Context.BIND_AUTO_CREATE);
        } catch (SecurityException e) {
            bound = false;
        }
        if (!bound) {
            // Cleared so that dispose does not try to unbind a connection that was never bound.
            this.connection = null;
            listener.onSetupFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing service unavailable on device."));
        }
    }

    public void dispose() {
        this.setupDone = false;
        if (this.connection != null) {
            // unbindService throws IllegalArgumentException for a connection that is not
            // registered; the stack trace is printed and teardown goes on.
            try {
                this.context.unbindService(this.connection);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
            }
        }
        // A running inventory query keeps its own service reference and checks disposed before
        // calling back; a pending purchase result is refused by handleActivityResult because
        // purchaseListener is now null.
        this.disposed = true;
        this.connection = null;
        this.service = null;
        this.purchaseListener = null;
    }

    /**
     * Asks the store for what the user owns, off the main thread. The listener runs on the main
     * thread.
     */
    public void queryInventoryAsync(final OnInventoryQueryListener listener) {
        // This failure is reported on the caller's thread, while the result of a started query
        // always arrives on the main thread.
        if (!this.setupDone) {
            listener.onQueryInventoryFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), null);
            return;
        }
        // Throws IllegalStateException if a purchase flow or another query is still pending.
        startAsyncOperation("refresh inventory");
        // Created on the calling thread but bound to the main looper, so the result reaches the
        // main thread whatever thread called.
        final Handler handler = new Handler(Looper.getMainLooper());
        // Kept so that a dispose() during the query does not pull the service from under it.
        final IInAppBillingService store = this.service;
        new Thread(new Runnable() {
            public void run() {
                final Inventory inventory = new Inventory();
                BillingResult r;
                try {
                    // Prices are asked for only after the owned list has parsed and verified; a
                    // failure code from the first step is passed on as it is.
                    r = queryPurchases(store, inventory);
                    if (r.isSuccess()) {
                        r = querySkuDetails(store, inventory);
                    }
                } catch (RemoteException e) {
                    r = new BillingResult(ERROR_REMOTE_EXCEPTION,
                            "Remote exception while refreshing inventory.");
                } catch (JSONException e) {
                    r = new BillingResult(ERROR_BAD_RESPONSE,
                            "Error parsing JSON response while refreshing inventory.");
                }
                final BillingResult result = r;
                handler.post(new Runnable() {
                    public void run() {
                        // The operation is finished before the listener runs, so the listener can
                        // start a new one; this happens even after dispose.
                        finishAsyncOperation();
                        if (!disposed) {
                            // A failed query hands null, not a partly filled inventory.
                            listener.onQueryInventoryFinished(result,
                                    result.isSuccess() ? inventory : null);
                        }
                    }
                });
            }
        }).start();
    }

    BillingResult queryPurchases(IInAppBillingService store, Inventory inventory)
            throws RemoteException, JSONException {
        Bundle owned = store.getPurchases(API_VERSION, this.context.getPackageName(),
                ITEM_TYPE_INAPP, null);
        int response = getResponseCode(owned);
        if (response != RESULT_OK) {
            return new BillingResult(response, "Error refreshing inventory (querying owned items).");
        }
        ArrayList<String> dataList = owned.getStringArrayList("INAPP_PURCHASE_DATA_LIST");
        ArrayList<String> signatureList = owned.getStringArrayList("INAPP_DATA_SIGNATURE_LIST");
        // The lists are parallel: the signature at index i covers the data at index i, so lists of
        // different sizes cannot be paired and count as a bad response.
        if (dataList == null || signatureList == null || dataList.size() != signatureList.size()) {
            return new BillingResult(ERROR_BAD_RESPONSE,
                    "Bundle returned from getPurchases() doesn't contain required fields.");
        }
        for (int i = 0; i < dataList.size(); i++) {
            // One bad signature fails the whole query; items added before it are lost, because the
            // caller then gets a null inventory.
            if (!verifyPurchase(this.base64PublicKey, dataList.get(i), signatureList.get(i))) {
                return new BillingResult(ERROR_VERIFICATION_FAILED,
                        "Signature of an owned item does not verify.");
            }
            inventory.addPurchase(new Purchase(ITEM_TYPE_INAPP, dataList.get(i)));
        }
        return new BillingResult(RESULT_OK, "Inventory refresh successful.");
    }

    BillingResult querySkuDetails(IInAppBillingService store, Inventory inventory)
            throws RemoteException, JSONException {
        ArrayList<String> skus = new ArrayList<>(inventory.getPurchasedSkus(ITEM_TYPE_INAPP));
        // With no owned items, the query succeeds without a second service call.
        if (skus.isEmpty()) {
            return new BillingResult(RESULT_OK, "Inventory refresh successful.");
        }
        Bundle query = new Bundle();
        query.putStringArrayList("ITEM_ID_LIST", skus);
        Bundle details = store.getSkuDetails(API_VERSION, this.context.getPackageName(),
                ITEM_TYPE_INAPP, query);
        int response = getResponseCode(details);
        if (response != RESULT_OK) {
            return new BillingResult(response, "Error refreshing inventory (querying prices).");
        }
        ArrayList<String> list = details.getStringArrayList("DETAILS_LIST");
        if (list == null) {
            return new BillingResult(ERROR_BAD_RESPONSE,
                    "Bundle returned from getSkuDetails() doesn't contain a details list.");
        }
        // A malformed entry throws JSONException, which queryInventoryAsync turns into
        // ERROR_BAD_RESPONSE.
        for (String json : list) {
            inventory.addSkuDetails(new SkuDetails(ITEM_TYPE_INAPP, json));
        }
        return new BillingResult(RESULT_OK, "Inventory refresh successful.");
    }

    /**
     * Opens the store's purchase screen. Its answer comes back through the activity's
     * onActivityResult, which must hand it to handleActivityResult.
     */
    public void launchPurchaseFlow(Activity act, String sku, int requestCode,
            OnPurchaseFinishedListener listener, String extraData) {
        // This failure comes before startAsyncOperation, so no operation is left pending.
        if (!this.setupDone) {
            listener.onPurchaseFinished(new BillingResult(RESULT_BILLING_UNAVAILABLE,
                    "Billing is not set up."), null);
            return;
        }
        // From here the operation stays pending until handleActivityResult takes the result; each
        // early exit below finishes it itself.
        startAsyncOperation("launchPurchaseFlow");
        try {
            Bundle buy = this.service.getBuyIntent(API_VERSION, this.context.getPackageName(), sku,
                    ITEM_TYPE_INAPP, extraData);
            int response = getResponseCode(buy);
            if (response != RESULT_OK) {
                finishAsyncOperation();
                listener.onPurchaseFinished(new BillingResult(response, "Unable to buy item"), null);
                return;
            }
            PendingIntent pendingIntent = buy.getParcelable("BUY_INTENT");
            if (pendingIntent == null) {
                finishAsyncOperation();
                listener.onPurchaseFinished(new BillingResult(ERROR_BAD_RESPONSE,
                        "No buy intent from the store."), null);
                return;
            }
            // Stored only once a usable intent exists, so handleActivityResult never claims a
            // result for a flow that did not launch.
            this.purchaseRequestCode = requestCode;
            this.purchaseSku = sku;
            this.purchaseListener = listener;
            // The three zeros are the flag mask, the flag values and the extra flags; the answer
            // comes back to the activity's onActivityResult under requestCode.
            act.startIntentSenderForResult(pendingIntent.getIntentSender(), requestCode,
                    new Intent(), 0, 0, 0);
        } catch (SendIntentException e) {
            finishAsyncOperation();
            // Cleared because the flow never started; otherwise a later result with the same
            // request code would reach this listener after it had already been told of the
            // failure.
            this.purchaseListener = null;
            listener.onPurchaseFinished(new BillingResult(ERROR_SEND_INTENT_FAILED,
                    "Failed to send intent."), null);
        } catch (RemoteException e) {
            // purchaseListener was not yet set when getBuyIntent threw, so only the operation
            // needs finishing.
            finishAsyncOperation();
            listener.onPurchaseFinished(new BillingResult(ERROR_REMOTE_EXCEPTION,
                    "Remote exception while starting purchase flow"), null);
        }
    }

    /**
     * Returns false for results that are not the answer to launchPurchaseFlow. The purchase is
     * refused unless it is of the SKU asked for and its signature verifies with the key.
     */
    public boolean handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Results with another request code, or with no flow pending, are left to the activity.
        if (requestCode != this.purchaseRequestCode || this.purchaseListener == null) {
            return false;
        }
        OnPurchaseFinishedListener listener = this.purchaseListener;
        String sku = this.purchaseSku;
        // Pending state is cleared before any listener runs, so the listener can launch the next
        // purchase.
        this.purchaseListener = null;
        finishAsyncOperation();

        // Cancel is checked before data, so a cancel that comes with null data still counts as
        // user cancelled.
        if (resultCode == Activity.RESULT_CANCELED) {
            listener.onPurchaseFinished(new BillingResult(ERROR_USER_CANCELLED,
                    "User canceled."), null);
            return true;
        }
        if (resultCode != Activity.RESULT_OK || data == null) {
            listener.onPurchaseFinished(new BillingResult(ERROR_UNKNOWN_PURCHASE_RESPONSE,
                    "Unknown purchase response."), null);
            return true;
        }
        // Example: an intent with no extras reads as OK here, then fails verifyPurchase below,
        // because both strings are null.
        int response = data.getExtras() == null ? RESULT_OK : getResponseCode(data.getExtras());
        if (response != RESULT_OK) {
            listener.onPurchaseFinished(new BillingResult(response, "Problem purchasing item."),
                    null);
            return true;
        }
        String purchaseData = data.getStringExtra("INAPP_PURCHASE_DATA");
        String signature = data.getStringExtra("INAPP_DATA_SIGNATURE");
        // Checked before parsing, so unsigned or altered JSON never becomes a Purchase.
        if (!verifyPurchase(this.base64PublicKey, purchaseData, signature)) {
            listener.onPurchaseFinished(new BillingResult(ERROR_VERIFICATION_FAILED,
                    "Signature verification failed for sku " + sku), null);
            return true;
        }
        Purchase purchase;
        try {
            purchase = new Purchase(ITEM_TYPE_INAPP, purchaseData);
        } catch (JSONException e) {
            listener.onPurchaseFinished(new BillingResult(ERROR_BAD_RESPONSE,
                    "Failed to parse purchase data."), null);
            return true;
        }
        // Example: asked for sku "a" and given validly signed data whose productId is "b", the
        // caller gets ERROR_WRONG_SKU naming both; data with no productId gives an empty SKU and
        // fails here too.
        if (!purchase.getSku().equals(sku)) {
            listener.onPurchaseFinished(new BillingResult(ERROR_WRONG_SKU,
                    "Purchase is of " + purchase.getSku() + ", not " + sku), null);
            return true;
        }
        listener.onPurchaseFinished(new BillingResult(RESULT_OK, "Success"), purchase);
        return true;
    }

    /**
     * Only one operation runs at a time; a second one is refused with IllegalStateException.
     */
    synchronized void startAsyncOperation(String operation) {
        // The check and the set run under the object's lock, so two threads cannot both pass it.
        if (this.asyncInProgress) {
            throw new IllegalStateException("Can't start async operation (" + operation
                    + ") because another async operation (" + this.asyncOperation
                    + ") is in progress.");
        }
        this.asyncInProgress = true;
        this.asyncOperation = operation;
    }

    public synchronized void finishAsyncOperation() {
        this.asyncInProgress = false;
        this.asyncOperation = "";
    }

    /**
     * A missing code is read as OK, as the store may leave it out; data and signature are
     * still required and checked.
     */
    static int getResponseCode(Bundle b) {
        // Read with the untyped get, because the code may arrive as an Integer or as a Long.
        Object o = b.get("RESPONSE_CODE");
        if (o == null) {
            return RESULT_OK;
        }
        if (o instanceof Integer) {
            return ((Integer) o).intValue();
        }
        if (o instanceof Long) {
            // A Long is narrowed to int; any other type, a String for example, yields
            // ERROR_BAD_RESPONSE.
            return (int) ((Long) o).longValue();
        }
        return ERROR_BAD_RESPONSE;
    }

    /**
     * True only when signature is a valid SHA1withRSA signature of signedData under the key.
     * Anything missing or malformed is refused.
     */
    static boolean verifyPurchase(String base64PublicKey, String signedData, String signature) {
        // Empty or null key, data or signature returns false before any crypto work.
        if (TextUtils.isEmpty(base64PublicKey) || TextUtils.isEmpty(signedData)
                || TextUtils.isEmpty(signature)) {
            return false;
        }
        try {
            // The key is Base64 of an X.509 SubjectPublicKeyInfo, which the spec below expects.
            byte[] keyBytes = Base64.decode(base64PublicKey, Base64.DEFAULT);
            PublicKey key = KeyFactory.getInstance("RSA").generatePublic(
                    new X509EncodedKeySpec(keyBytes));
            Signature sig = Signature.getInstance("SHA1withRSA");
            sig.initVerify(key);
            // The signature covers the UTF-8 bytes of the exact JSON string, so the check must run
            // on the string as received.
            sig.update(signedData.getBytes("UTF-8"));
            return sig.verify(Base64.decode(signature, Base64.DEFAULT));
        } catch (Exception e) {
            // Bad Base64, a malformed key or a missing algorithm all end here and count as not
            // verified.
            Log.e(TAG, "Signature verification failed: " + e);
            return false;
        }
    }

    /**
     * Example: -1003 gives "-1003:Purchase signature verification failed", and 9, which has no
     * case, gives "9:Unknown IAB Helper Error".
     */
    public static String describeResponse(int code) {
        switch (code) {
            case 0: return "0:OK";
            case 1: return "1:User Canceled";
            case 2: return "2:Unknown";
            case 3: return "3:Billing Unavailable";
            case 4: return "4:Item unavailable";
            case 5: return "5:Developer Error";
            case 6: return "6:Error";
            case 7: return "7:Item Already Owned";
            case 8: return "8:Item not owned";
            case ERROR_REMOTE_EXCEPTION: return "-1001:Remote exception";
            case ERROR_BAD_RESPONSE: return "-1002:Bad response received";
            case ERROR_VERIFICATION_FAILED: return "-1003:Purchase signature verification failed";
            case ERROR_SEND_INTENT_FAILED: return "-1004:Send intent failed";
            case ERROR_USER_CANCELLED: return "-1005:User cancelled";
            case ERROR_UNKNOWN_PURCHASE_RESPONSE: return "-1006:Unknown purchase response";
            case ERROR_WRONG_SKU: return "-1007:Purchase of another item";
            default: return code + ":Unknown IAB Helper Error";
        }
    }
}
