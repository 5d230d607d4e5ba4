/*
 * Robolectric tests that run BillingHelper against a fake in-app billing store, which is bound
 * through the shadowed package manager. Each test installs a store or none, sets the helper up
 * with the Base64 public half of a per-test RSA key pair, then drives setup, an inventory query or
 * a purchase. The listeners store their answers in the shared fields result, inventory and
 * purchase, and the assertions read them there. Purchase data counts only when it is signed by the
 * matching private key and names SKU.
 */
package billing;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.PendingIntent;
import android.content.ComponentName;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Looper;
import android.util.Base64;

import ir.cafebazaar.pardakht.InAppBillingService;

import java.security.KeyPair;
import java.security.KeyPairGenerator;
import java.security.Signature;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class BillingHelperTest {
    /**
     * installStore registers this component as the service for the bind action and as the object
     * that bindService returns.
     */
    static final ComponentName STORE = new ComponentName("com.farsitel.bazaar",
            "ir.cafebazaar.pardakht.InAppBillingService");
    /**
     * Product the helper asks for; buy and installStoreOwning put it, or another id, into the
     * purchase JSON.
     */
    static final String SKU = "kidsalphabet";

    Activity activity;
    KeyPair keys;
    /**
     * Written by listener callbacks and read by the assertions, so a value can carry over from an
     * earlier call unless it is reset.
     */
    BillingResult result;
    Inventory inventory;
    Purchase purchase;
    /**
     * On a refused purchase, purchase stays null while result reports the failure.
     */
    OnPurchaseFinishedListener purchaseListener = new OnPurchaseFinishedListener() {
        public void onPurchaseFinished(BillingResult r, Purchase p) {
            result = r;
            purchase = p;
        }
    };

    /**
     * Answers a purchase with a buy intent, as the store does before its own purchase screen;
     * the screen's answer is then handed to handleActivityResult by the test.
     */
    static class StoreWithBuyScreen extends InAppBillingService {
        /**
         * An immutable PendingIntent to an empty Intent stands for the store's purchase screen,
         * under the BUY_INTENT key.
         */
        @Override
        public Bundle getBuyIntent(int apiVersion, String packageName, String sku, String type,
                String developerPayload) {
            Bundle b = new Bundle();
            b.putParcelable("BUY_INTENT", PendingIntent.getActivity(
                    RuntimeEnvironment.getApplication(), 0, new Intent(),
                    PendingIntent.FLAG_IMMUTABLE));
            return b;
        }
    }

    @Before
    public void setUp() throws Exception {
        // A fully set-up activity hosts both setup and launchPurchaseFlow.
        activity = Robolectric.buildActivity(Activity.class).setup().get();
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        // A fresh pair per test; publicKey gives its public half to the helper, and sign uses its
        // private half.
        keys = g.generateKeyPair();
    }

    /** The store installed as on a phone: a service for the bind action that bindService reaches. */
    void installStore(InAppBillingService store) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // The component and its filter for the bind action let an implicit bind intent resolve;
        // the last call makes that bind return the given store object.
        shadowOf(app.getPackageManager()).addServiceIfNotPresent(STORE);
        shadowOf(app.getPackageManager()).addIntentFilterForService(STORE,
                new IntentFilter("ir.cafebazaar.pardakht.InAppBillingService.BIND"));
        shadowOf(app).setComponentNameAndServiceForBindService(STORE, store);
    }

    BillingHelper setUpHelper(String base64Key) {
        BillingHelper helper = new BillingHelper(activity, base64Key);
        helper.startSetup(new OnSetupFinishedListener() {
            public void onSetupFinished(BillingResult r) {
                result = r;
            }
        });
        // Setup completes in a service-connection callback posted to the main looper, and idling
        // runs it before result is read.
        shadowOf(Looper.getMainLooper()).idle();
        return helper;
    }

    String publicKey() {
        // X.509-encoded public key as one Base64 line, with no wrapping.
        return Base64.encodeToString(keys.getPublic().getEncoded(), Base64.NO_WRAP);
    }

    String sign(KeyPair pair, String data) throws Exception {
        // SHA1withRSA over the UTF-8 bytes, Base64 without wrapping, the same form the signature
        // extras carry.
        Signature s = Signature.getInstance("SHA1withRSA");
        s.initSign(pair.getPrivate());
        s.update(data.getBytes("UTF-8"));
        return Base64.encodeToString(s.sign(), Base64.NO_WRAP);
    }

    /** Buys SKU and answers with purchase data for boughtSku signed by signer. */
    void buy(String boughtSku, KeyPair signer) throws Exception {
        installStore(new StoreWithBuyScreen());
        BillingHelper helper = setUpHelper(publicKey());
        // Request code 10001 must match the code later given to handleActivityResult.
        helper.launchPurchaseFlow(activity, SKU, 10001, purchaseListener, "payload");
        String data = "{\"productId\":\"" + boughtSku + "\",\"purchaseState\":0}";
        Intent answer = new Intent();
        answer.putExtra("RESPONSE_CODE", 0);
        answer.putExtra("INAPP_PURCHASE_DATA", data);
        answer.putExtra("INAPP_DATA_SIGNATURE", sign(signer, data));
        // true means the helper took this request code as its own; the verdict reaches
        // purchaseListener.
        assertTrue(helper.handleActivityResult(10001, Activity.RESULT_OK, answer));
    }

    @Test
    public void setupFailsWithoutTheStore() throws Exception {
        // No store is installed yet, so the bind has nothing to reach.
        setUpHelper(publicKey());
        assertTrue(result.isFailure());

        // The store is present, but its bind action is declared unbindable, so the bind is
        // refused.
        installStore(new InAppBillingService());
        shadowOf(RuntimeEnvironment.getApplication())
                .declareActionUnbindable("ir.cafebazaar.pardakht.InAppBillingService.BIND");
        setUpHelper(publicKey());
        assertTrue(result.isFailure());
    }

    /** Asks the store what is owned; the answer comes from another thread. */
    void queryInventory(BillingHelper helper) throws Exception {
        // Cleared so the loop can tell a fresh answer from the one left by setup.
        result = null;
        helper.queryInventoryAsync(new OnInventoryQueryListener() {
            public void onQueryInventoryFinished(BillingResult r, Inventory inv) {
                result = r;
                inventory = inv;
            }
        });
        // Up to 500 rounds of 10 ms, about 5 s. The sleep lets the worker thread answer, and idle
        // runs the callback it posts; with no answer, result stays null.
        for (int i = 0; i < 500 && result == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /** A store that owns SKU, with the purchase signed by signer. */
    void installStoreOwning(KeyPair signer) throws Exception {
        final String data = "{\"productId\":\"" + SKU + "\",\"purchaseState\":0}";
        final String signature = sign(signer, data);
        installStore(new InAppBillingService() {
            @Override
            public Bundle getPurchases(int apiVersion, String packageName, String type,
                    String continuationToken) {
                // One data string and its signature are appended at the same index of the base
                // bundle's two lists.
                Bundle b = super.getPurchases(apiVersion, packageName, type, continuationToken);
                b.getStringArrayList("INAPP_PURCHASE_DATA_LIST").add(data);
                b.getStringArrayList("INAPP_DATA_SIGNATURE_LIST").add(signature);
                return b;
            }
        });
    }

    @Test
    public void inventoryOfTheStoreOwnsNothing() throws Exception {
        installStore(new InAppBillingService());
        BillingHelper helper = setUpHelper(publicKey());
        assertTrue(result.isSuccess());
        queryInventory(helper);
        assertTrue(result.isSuccess());
        assertFalse(inventory.hasPurchase(SKU));
    }

    @Test
    public void ownedPurchaseCountsOnlyWhenSignedWithTheKey() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        // The owned item is signed by an unrelated key, so the whole query fails and no inventory
        // is handed back.
        installStoreOwning(g.generateKeyPair());
        queryInventory(setUpHelper(publicKey()));
        assertTrue(result.isFailure());
        assertNull(inventory);

        // The same data, now signed by keys, whose public half setUpHelper passes in.
        installStoreOwning(keys);
        queryInventory(setUpHelper(publicKey()));
        assertTrue(result.isSuccess());
        assertTrue(inventory.hasPurchase(SKU));
    }

    @Test
    public void purchaseFlowOfTheStoreEndsUnpaid() throws Exception {
        installStore(new InAppBillingService());
        BillingHelper helper = setUpHelper(publicKey());
        // The base store's purchase flow reports failure at once, with no handleActivityResult
        // call.
        helper.launchPurchaseFlow(activity, SKU, 10001, purchaseListener, "payload");
        assertTrue(result.isFailure());
        assertNull(purchase);
    }

    @Test
    public void purchaseWithBadSignatureIsRefused() throws Exception {
        KeyPairGenerator g = KeyPairGenerator.getInstance("RSA");
        g.initialize(1024);
        buy(SKU, g.generateKeyPair());
        assertTrue(result.isFailure());
        assertNull(purchase);
    }

    @Test
    public void purchaseOfAnotherSkuIsRefused() throws Exception {
        // The signature is valid, but the productId differs from the SKU that was asked for.
        buy("otheritem", keys);
        assertTrue(result.isFailure());
        assertNull(purchase);
    }

    @Test
    public void purchaseSignedWithTheKeyIsAccepted() throws Exception {
        buy(SKU, keys);
        assertTrue(result.isSuccess());
        assertEquals(SKU, purchase.getSku());
    }
}
