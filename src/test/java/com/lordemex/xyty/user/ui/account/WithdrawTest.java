/*
 * Drives the withdrawal home screen and the bank card binding screen against a local test server,
 * logged in as uid 7. Requests are routed by the X-Data-Kind header, the method and the path, so
 * list calls, posts and the purse load each get their own answer. Navigation is checked through
 * the next started intent. The binding tests share openBinding, which answers the bank list and
 * writes the body of every other request into the caller's one-element array for the test to read
 * after the screen closes.
 */
package com.lordemex.xyty.user.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.jeremyliao.liveeventbus.LiveEventBus;
import com.lordemex.xyty.baselib.widget.AnimationEditText;
import com.lordemex.xyty.user.R;
import com.lordemex.xyty.user.ui.account.activity.ContactSupportActivity;
import com.lordemex.xyty.user.ui.account.activity.LivePreviewActivity;
import com.lordemex.xyty.user.ui.account.activity.PHisActivity;
import com.lordemex.xyty.user.ui.account.activity.UnRegActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import okhttp3.mockwebserver.RecordedRequest;

/** Withdrawal home and binding a bank card. */
@RunWith(RobolectricTestRunner.class)
public class WithdrawTest {
    private final MineServer server = new MineServer();

    @Before
    public void setUp() throws Exception {
        server.start();
        MineServer.logIn("{\"uid\":7,\"mobile\":\"13812345678\"}");
    }

    @After
    public void tearDown() throws Exception {
        server.stop();
    }

    /**
     * List requests are told apart by this header, not by path.
     */
    private static boolean isList(RecordedRequest r) {
        return "list".equals(r.getHeader("X-Data-Kind"));
    }


    @Test
    public void withdrawalHomeShowsTheBalanceAndOpensTheBoundAccount() throws Exception {
        // Only a list request whose path ends in =2 gets one entry; other lists are empty, posts
        // answer true and the rest get the balance.
        server.route(r -> isList(r) ? (r.getPath().endsWith("=2") ? "[{}]" : "[]")
                : "POST".equals(r.getMethod()) ? "true" : "{\"balance\":\"88.5\"}");
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        TextView balance = activity.findViewById(R.id.tk_count);
        MineServer.await(() -> "88.5".equals(balance.getText().toString()));
        // This hint is fixed text above the balance.
        assertEquals("可球钻数量", ((TextView) activity.findViewById(R.id.tv_wd_hint)).getText().toString());

        // With a type-2 account listed, the bank row opens the account list screen with type 2,
        // and the other row opens a different screen.
        activity.findViewById(R.id.ll_bank_type).performClick();
        Intent bank = MineServer.next();
        assertEquals(PHisActivity.class.getName(), bank.getComponent().getClassName());
        assertEquals(2, bank.getIntExtra("type", 0));
        activity.findViewById(R.id.ll_alipay_type).performClick();
        assertEquals(UnRegActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    @Test
    public void withdrawalHomeShowsThePurseError() throws Exception {
        // A null answer for the purse load puts a failure message in the placeholder, and with no
        // bound account the bank row opens the binding screen instead.
        server.route(r -> isList(r) ? "[]" : "POST".equals(r.getMethod()) ? "false" : null);
        LivePreviewActivity activity = Robolectric.buildActivity(LivePreviewActivity.class).setup().get();
        MineServer.await(() -> MineServer.findText(activity.findViewById(R.id.placeholder), "失败") != null);
        activity.findViewById(R.id.ll_bank_type).performClick();
        assertEquals(ContactSupportActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    /**
     * Bank list requests get two banks; any other request's body goes into bindBody[0].
     */
    private ContactSupportActivity openBinding(String[] bindBody) {
        server.route(r -> {
            if (isList(r)) {
                return "[\"招商银行\",\"工商银行\"]";
            }
            // Each non-list request overwrites the slot, so after the code request and then the
            // bind, it holds the bind body.
            bindBody[0] = r.getBody().readUtf8();
            return "\"ok\"";
        });
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ContactSupportActivity.class).putExtra("fromWallet", true);
        return Robolectric.buildActivity(ContactSupportActivity.class, intent).setup().get();
    }

    private static void type(ContactSupportActivity a, String card, String name, String id, String code) {
        ((AnimationEditText) a.findViewById(R.id.edit_rank_card_number)).setText(card);
        ((AnimationEditText) a.findViewById(R.id.edit_rand_card_name)).setText(name);
        ((AnimationEditText) a.findViewById(R.id.edit_spend_id_card)).setText(id);
        ((EditText) a.findViewById(R.id.common_edit_spend_code)).setText(code);
    }

    @Test
    public void bankCardIsBound() throws Exception {
        String[] body = new String[1];
        ContactSupportActivity activity = openBinding(body);
        // One-element arrays let the lambdas store results that the test reads afterwards.
        boolean[] announced = new boolean[1];
        LiveEventBus.get("KEY_WD_ACCOUNT_BANK_BIND_SUCCESS", Intent.class).observeForever(i -> announced[0] = true);
        // Opening the screen fetches the bank list once, and the test waits for that request
        // before tapping.
        MineServer.await(() -> server.server.getRequestCount() == 1);
        activity.findViewById(R.id.rl_select_bank_card).performClick();
        // A tap before the bank list's answer reaches the screen opens the dialog when it does.
        MineServer.await(() -> ShadowDialog.getLatestDialog() != null && findList(ShadowDialog.getLatestDialog()) != null
                && findList(ShadowDialog.getLatestDialog()).getCount() == 2);
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Row 0 picks the first bank of the list answer, which then shows on the screen.
        shadowOf(findList(dialog)).performItemClick(0);
        assertEquals("招商银行", ((TextView) activity.findViewById(R.id.tv_select_rank_card)).getText().toString());

        activity.findViewById(R.id.get_auth_code_spend_password).performClick();
        MineServer.await(() -> activity.getString(R.string.vi).equals(ShadowToast.getTextOfLatestToast()));

        // The bind body must then carry the card number and the chosen bank name.
        type(activity, "6225880137706868", "张三", "11010519491231002X", "123456");
        activity.findViewById(R.id.tv_center_bind_rank_card).performClick();
        MineServer.await(activity::isFinishing);
        assertTrue(body[0].contains("\"account\":\"6225880137706868\"") && body[0].contains("\"bankName\":\"招商银行\""));
        assertEquals("绑定成功", ShadowToast.getTextOfLatestToast());
        assertTrue(announced[0]);
        // After binding, the account list screen is opened.
        assertEquals(PHisActivity.class.getName(), MineServer.next().getComponent().getClassName());
    }

    @Test
    public void wrongCardNumberIsRefused() throws Exception {
        ContactSupportActivity activity = openBinding(new String[1]);
        MineServer.await(() -> server.server.getRequestCount() == 1);
        ((TextView) activity.findViewById(R.id.tv_select_rank_card)).setText("招商银行");
        type(activity, "6225880137706869", "张三", "11010519491231002X", "123456");
        activity.findViewById(R.id.tv_center_bind_rank_card).performClick();
        assertEquals("请输入正确的银行卡号", ShadowToast.getTextOfLatestToast());
        // The count stays at the single opening list request: this number, differing from the
        // bound one only in its last digit, is refused before any request.
        assertEquals(1, server.server.getRequestCount());
    }

    private static ListView findList(Dialog dialog) {
        // Returns what MineServer.find yields for the first ListView in the dialog's tree; the
        // wait in bankCardIsBound checks it for null.
        return (ListView) MineServer.find(dialog.getWindow().getDecorView(), v -> v instanceof ListView);
    }
}
