/*
 * Drives the launcher screen end to end. The app's launch intent must open MainActivity, whose
 * order list is filled from the Backend rule's server. A tap on a row, and then a tap on the
 * settings text, must each start the matching screen.
 */
package com.mibelix.lqdz.activity;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.widget.ListView;

import com.mibelix.lqdz.Backend;
import com.mibelix.lqdz.R;
import com.mibelix.lqdz.entity.OrderItem;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {
    @Rule
    public Backend backend = new Backend();

    @Test
    public void launcherListsOrdersAndOpensTheTappedOne() throws Exception {
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage("com.mibelix.lqdz");
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ListView list = (ListView) main.findViewById(R.id.order_listview);
        // The order list comes from the backend, so the adapter is read only after waitFor sees
        // one set.
        Backend.waitFor(() -> list.getAdapter() != null);
        assertEquals(2, list.getAdapter().getCount());
        assertEquals("订单 1002  借款 500.00 元（续借）", list.getAdapter().getItem(1));

        // Row 1 is order 1002, and the started intent must carry that OrderItem under "item" for
        // RepaymentActivity.
        shadowOf(list).performItemClick(1);
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(RepaymentActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("1002", ((OrderItem) next.getSerializableExtra("item")).getId());

        main.findViewById(R.id.setting_textview).performClick();
        assertEquals(SettingActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }
}
