/*
 * Checks three shared utilities through their public calls: a string-keyed request cipher, money
 * arithmetic that must give exact decimal results, and a search history stored under a name. It
 * runs under Robolectric with a plain Application, so HistoryStore has a real Context. A second
 * HistoryStore opened on the same name must read what the first wrote.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.app.Application;

import cn.valdetix.liaoning.util.AmountCalculator;
import cn.valdetix.liaoning.util.HistoryStore;
import cn.valdetix.liaoning.util.RequestEncryptor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The shared utilities: request cipher, money arithmetic, search history. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class UtilTest {

    @Test
    public void requestDataOpensOnlyWithItsOwnKey() {
        String json = "{\"act\":\"index\",\"city\":\"沈阳\"}";
        String sealed = RequestEncryptor.encrypt("device-key", json);
        assertEquals(json, RequestEncryptor.decrypt("device-key", sealed));
        // A different key must give null, not garbled text and not an exception.
        assertNull(RequestEncryptor.decrypt("user-key", sealed));
    }

    @Test
    public void amountsAreExactDecimals() {
        // The delta is 0, so plain double arithmetic would fail these: 0.1 + 0.2 gives
        // 0.30000000000000004.
        assertEquals(0.3, AmountCalculator.add(0.1, 0.2), 0);
        assertEquals(0.1, AmountCalculator.subtract(1.0, 0.9), 0);
        assertEquals(59.7, AmountCalculator.multiply(19.9, 3), 0);
        // the recharge watchers take whole multiples of a tier: 199.99 holds 100 once, not twice
        assertEquals(1, (int) AmountCalculator.divide(199.99, 100));
        // In plain doubles 0.3 / 0.1 is 2.9999999999999996, which the int cast would cut to 2.
        assertEquals(3, (int) AmountCalculator.divide(0.3, 0.1));
        // tiers (500 -> 60), (100 -> 10) on 1200: 2 x 60 + 2 x 10
        double remaining = 1200, bonus = 0;
        double[][] tiers = {{500, 60}, {100, 10}};
        // Tiers go largest first, and each uses up what it covers: 1200 leaves 200 after the 500
        // tier, which the 100 tier then brings to 0.
        for (double[] tier : tiers) {
            int times = (int) AmountCalculator.divide(remaining, tier[0]);
            bonus = AmountCalculator.add(bonus, AmountCalculator.multiply(tier[1], times));
            remaining = AmountCalculator.subtract(remaining, AmountCalculator.multiply(tier[0], times));
        }
        assertEquals(140, bonus, 0);
    }

    @Test
    public void historyKeepsSearchOrderAndClears() {
        Application app = RuntimeEnvironment.getApplication();
        HistoryStore store = new HistoryStore(app, "ValdeTixHistory");
        for (String keywords : new String[] {"苹果", "牛奶", "大米"}) {
            // as SearchResultActivity.saveHistory appends a new entry
            store.put(keywords, store.size());
            store.setSize(1 + store.size());
        }
        HistoryStore reopened = new HistoryStore(app, "ValdeTixHistory");
        assertEquals(3, reopened.size());
        assertEquals("苹果", reopened.get(0));
        assertEquals("大米", reopened.get(2));
        // The history is cleared through the reopened instance and read through the first one,
        // which shows both use the same storage rather than separate copies.
        reopened.clearHistory();
        assertEquals(0, store.size());
        assertNull(store.get(0));
    }
}
