/*
 * Opens HowtopayActivity with a balance of 30 and a total of 50 passed as intent extras, then
 * checks the two amount labels and the pay-method choice. Choosing the balance alone while it is
 * short must bring up a refusal dialog and keep the screen open. Choosing the fund option and then
 * the total option leaves the fund tick hidden, and confirming closes the screen with result code
 * 1.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Job 4: HowtopayActivity shows the balance and what is left to pay, and the pay-method choice. */
@RunWith(RobolectricTestRunner.class)
public class HowtopayTest {

    /**
     * startApp runs first so that NWApplication.getInstance has an instance to act as the intent's
     * context. setup() takes the activity through create, start and resume, so the views are bound
     * on return.
     */
    private HowtopayActivity open(int fund, int total) {
        ShopServerRule.startApp();
        Intent intent = new Intent(NWApplication.getInstance(), HowtopayActivity.class)
                .putExtra("fund", fund).putExtra("total_price", total);
        return Robolectric.buildActivity(HowtopayActivity.class, intent).setup().get();
    }

    @Test
    public void showsTheAmountsAndRefusesAShortBalanceAlone() {
        HowtopayActivity activity = open(30, 50);
        assertEquals("当前余额：￥30", ((TextView) activity.findViewById(R.id.fund_balance)).getText().toString());
        // The remaining amount is expected to show the full total of 50, not 50 minus the balance
        // of 30.
        assertEquals("还需支付余额：￥50", ((TextView) activity.findViewById(R.id.remaining_money)).getText().toString());

        activity.findViewById(R.id.balance_container).performClick();
        assertEquals(View.VISIBLE, activity.findViewById(R.id.balance_check).getVisibility());
        // A balance of 30 cannot cover 50, so confirming with only the balance ticked must show a
        // dialog and must not finish the activity.
        activity.findViewById(R.id.check_button).performClick();
        Dialog refusal = ShadowDialog.getLatestDialog();
        assertTrue(refusal.isShowing());
        assertFalse(activity.isFinishing());

        // Cancelling closes the refusal. The two taps that follow leave the fund tick INVISIBLE,
        // so the total option replaces the fund choice rather than adding to it.
        refusal.findViewById(R.id.opt_cancel).performClick();
        activity.findViewById(R.id.fund_container).performClick();
        activity.findViewById(R.id.total_container).performClick();
        assertEquals(View.INVISIBLE, activity.findViewById(R.id.fund_check).getVisibility());
        activity.findViewById(R.id.check_button).performClick();
        assertTrue(activity.isFinishing());
        // A successful choice finishes with result code 1, not with Activity.RESULT_OK.
        assertEquals(1, shadowOf(activity).getResultCode());
    }
}
