/*
 * Inflates a layout by its pinned number and looks a child up by a pinned id number. It then
 * checks that the view found is the very instance R.id.name returns, so lookups by bare number and
 * by generated R field agree.
 */
package cn.valdetix.liaoning;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;

import android.app.Application;
import android.view.LayoutInflater;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The code looks views up both by R.id name and by the bare numbers public.xml pins. */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ResourcesTest {

    @Test
    public void pinnedIdFindsTheViewItsNameFinds() {
        // CommentAdapter inflates layout 0x7f0300a8 and CommentViewHolder reads 0x7f0a0058 from it.
        View row = LayoutInflater.from(RuntimeEnvironment.getApplication()).inflate(0x7f0300a8, null);
        View byNumber = row.findViewById(0x7f0a0058);
        assertNotNull(byNumber);
        // assertSame, not equality: both lookups must land on one view object.
        assertSame(byNumber, row.findViewById(R.id.name));
    }
}
