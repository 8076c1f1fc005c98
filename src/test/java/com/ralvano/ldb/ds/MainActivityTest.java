/*
 * Checks the main page from start through its menu: agreement cover, MIUI notice, permission
 * requests, VIP flag, pay dialogs, settings-driven views, screen navigation, QQ support and
 * sharing. Many tests start the page several times, because later starts read preferences that
 * earlier starts in the same test left.
 */
package com.ralvano.ldb.ds;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.view.View;

import com.gtdev5.geetolsdk.mylibrary.util.SpUtils;
import com.ralvano.ldb.ds.Utils.MiuiUtils;
import com.ralvano.ldb.ds.Utils.PermissionMgr;
import com.ralvano.ldb.ds.Utils.Utils;
import com.ralvano.ldb.ds.activity.*;
import com.ralvano.ldb.ds.model.*;
import com.ralvano.ldb.ds.suggest.SuggestListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBuild;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

public class MainActivityTest extends MainPage {

    @Test
    public void agreementCoversThePageUntilAccepted() {
        // Refusing the agreement closes the page, so the next start asks again.
        MainActivity refused = start().get();
        clickInDialog(R.id.disagree);
        assertTrue(refused.isFinishing());

        // The cover hides the page while the agreement is open and goes once agree is clicked,
        // which also dismisses the dialog.
        View cover = start().get().findViewById(R.id.frameLayout_view);
        assertEquals(View.VISIBLE, cover.getVisibility());
        assertFalse(clickInDialog(R.id.agree).isShowing());
        assertEquals(View.GONE, cover.getVisibility());

        // Once agreed, a later start shows no cover and opens no dialog at all.
        int dialogs = ShadowDialog.getShownDialogs().size();
        assertEquals(View.GONE, start().get().findViewById(R.id.frameLayout_view).getVisibility());
        assertEquals(dialogs, ShadowDialog.getShownDialogs().size());
    }

    @Test
    public void miuiNoticeOnTheFirstTwoStartsOnly() {
        // The emulated device is not made by Xiaomi until the manufacturer is set.
        assertFalse(MiuiUtils.isMIUI());
        ShadowBuild.setManufacturer("Xiaomi");
        start();
        start();
        start();
        // Three starts on a Xiaomi device show the notice only twice.
        assertEquals(2, ShadowDialog.getShownDialogs().stream().filter(d -> d instanceof MiuiDialog).count());
    }

    @Test
    public void permissionsAreAskedForAndChecked() {
        MainActivity activity = start().get();
        String[] all = shadowOf(activity).getLastRequestedPermission().requestedPermissions;
        assertEquals(6, all.length);
        // With the first of the six granted, asking again requests only the other five, and a
        // check of all six still fails.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all[0]);
        PermissionMgr.grantPermission(activity, all);
        assertEquals(5, shadowOf(activity).getLastRequestedPermission().requestedPermissions.length);
        assertFalse(PermissionMgr.checkPermission(activity, all));
    }

    @Test
    public void vipOnlyWithEveryPermissionAndAPaidType() {
        SpUtils.getInstance().putString("permission_type", "year");
        String[] all = shadowOf(start().get()).getLastRequestedPermission().requestedPermissions;
        assertFalse(SpUtils.getInstance().getBoolean("is_vip"));
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(all);
        // All permissions with an empty stored type still give no VIP; only a paid type and every
        // permission together set it on the next start.
        SpUtils.getInstance().putString("permission_type", "");
        start();
        assertFalse(SpUtils.getInstance().getBoolean("is_vip"));
        SpUtils.getInstance().putString("permission_type", "year");
        start();
        assertTrue(SpUtils.getInstance().getBoolean("is_vip"));
    }

    @Test
    public void payDialogs() {
        MainActivity activity = start().get();
        // The first call shows a VDialog; after it is dismissed, a second call shows that same
        // dialog again rather than a new one.
        activity.showPayDialog();
        Dialog vip = ShadowDialog.getLatestDialog();
        assertTrue(vip instanceof VDialog);
        vip.dismiss();
        activity.showPayDialog();
        assertSame(vip, ShadowDialog.getLatestDialog());
        assertTrue(vip.isShowing());
        activity.showPayDialog("续费");
        assertTrue(ShadowDialog.getLatestDialog() instanceof RenewDialog);
    }

    @Test
    public void startFetchesTheSettingsThatOpenSharing() {
        // No settings are kept before the first start, so every switch reads closed.
        assertFalse(Utils.isOpenBySwt("S2370787"));
        // The first start fetches the settings but still shows setting and hides am_ll02; a switch
        // the settings lack, such as S1, stays closed.
        MainActivity first = start().get();
        assertEquals(View.VISIBLE, first.findViewById(R.id.setting).getVisibility());
        assertEquals(View.GONE, first.findViewById(R.id.am_ll02).getVisibility());
        assertFalse(Utils.isOpenBySwt("S1"));

        // Only the second start, which finds the kept settings, hides setting and shows am_ll02.
        MainActivity second = start().get();
        assertEquals(View.GONE, second.findViewById(R.id.setting).getVisibility());
        assertEquals(View.VISIBLE, second.findViewById(R.id.am_ll02).getVisibility());
    }

    @Test
    public void menuOpensEachScreenWithItsTitle() {
        MainActivity activity = start().get();
        // Parallel arrays: item i must open screens[i] with title titles[i]; setting and
        // setting_01 both lead to SettingActivity.
        int[] items = {R.id.msg_stencil, R.id.send_record, R.id.setting, R.id.setting_01, R.id.black_list, R.id.help,
                R.id.about, R.id.activate, R.id.setting_fankui};
        Class<?>[] screens = {MsgTempActivity.class, SendRecordActivity.class, SettingActivity.class,
                SettingActivity.class, BlackListActivity.class, HelpActivity.class, AboutActivity.class,
                ActivateActivity.class, SuggestListActivity.class};
        String[] titles = "消息模板 发件记录 设置 设置 黑名单 帮助 关于我们 激活授权 意见反馈".split(" ");
        for (int i = 0; i < items.length; i++) {
            activity.findViewById(items[i]).performClick();
            // Taking the next started intent removes it from the queue, so each pass sees only its
            // own click.
            Intent intent = shadowOf(activity).getNextStartedActivity();
            assertEquals(screens[i].getName(), intent.getComponent().getClassName());
            Activity screen = Robolectric.buildActivity(screens[i].asSubclass(Activity.class), intent).setup().get();
            assertEquals(titles[i], screen.getTitle());
        }
    }

    @Test
    public void supportChatsInQqWhenItIsInstalled() {
        MainActivity activity = start().get();
        // Without QQ installed the support item only toasts 本机未安装QQ应用.
        activity.findViewById(R.id.support).performClick();
        assertEquals("本机未安装QQ应用", ShadowToast.getTextOfLatestToast());

        PackageInfo qq = new PackageInfo();
        qq.packageName = "com.tencent.mobileqq";
        // Once a package of that name is installed, the same click starts an activity with this
        // chat URI as its data.
        shadowOf(activity.getPackageManager()).installPackage(qq);
        activity.findViewById(R.id.support).performClick();
        assertEquals("mqqwpa://im/chat?chat_type=wpa&uin=800012345&version=1",
                shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void shareSendsTheShareLink() {
        MainActivity activity = start().get();
        activity.findViewById(R.id.one_click_sharing).performClick();
        // The started intent wraps the send intent under EXTRA_INTENT, as Intent.createChooser
        // does, and the link travels as its EXTRA_TEXT.
        Intent send = shadowOf(activity).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals("https://www.example.com/ds", send.getStringExtra(Intent.EXTRA_TEXT));
    }
}
