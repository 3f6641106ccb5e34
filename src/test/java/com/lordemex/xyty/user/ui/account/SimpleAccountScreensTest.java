/*
 * Checks account screens that build their views from their intent or layout and send no request,
 * so no test server is started. The message detail screen is built with and without its extra, and
 * the notice settings screen is checked for its switch; in both, the title bar's left button
 * closes the screen.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.lordemex.xyty.common.widget.CommonTitleBar;
import com.lordemex.xyty.common.widget.SuperTextView;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.data.SystemMessagerBean;
import com.lordemex.xyty.user.ui.account.activity.ForgotPasswordActivity;
import com.lordemex.xyty.user.ui.account.activity.GroupChatActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Screens of the account area that only show what they are given. */
@RunWith(RobolectricTestRunner.class)
public class SimpleAccountScreensTest {

    @Test
    public void systemMessageDetailShowsTheMessageAndBackCloses() {
        // The three bean arguments show in the title, time and content views, in that order.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), GroupChatActivity.class)
                .putExtra("info", new SystemMessagerBean("维护通知", "2024-05-01 10:00", "今晚维护"));
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class, intent).setup().get();
        assertEquals("维护通知", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("2024-05-01 10:00", ((TextView) activity.findViewById(R.id.tvCreateTs)).getText().toString());
        assertEquals("今晚维护", ((TextView) activity.findViewById(R.id.tvContent)).getText().toString());
        ((CommonTitleBar) activity.findViewById(R.id.commonTitleBar)).getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
    }

    @Test
    public void systemMessageDetailWithoutExtraStaysEmpty() {
        // With no extra the screen still builds and leaves the title empty.
        GroupChatActivity activity = Robolectric.buildActivity(GroupChatActivity.class).setup().get();
        assertEquals("", ((TextView) activity.findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void noticeRowShowsItsSwitchOn() {
        ForgotPasswordActivity activity = Robolectric.buildActivity(ForgotPasswordActivity.class).setup().get();
        SuperTextView row = activity.findViewById(R.id.stvNotice);
        // The switch is taken as the row's third child by position, so a change in the row's child
        // order breaks this lookup.
        SwitchCompat sw = (SwitchCompat) row.getChildAt(2);
        assertTrue(sw.isChecked());
        // The tap only checks that toggling the switch raises no error; its new state is not
        // asserted.
        sw.performClick();
        ((CommonTitleBar) activity.findViewById(R.id.commonTitleBar)).getLeftImageButton().performClick();
        assertTrue(activity.isFinishing());
    }
}
