/*
 * Drives the store-information form, reached from the main screen's My tab. It signs in as a
 * merchant on a store, checks the fields loaded from the stub server and edits them through the
 * picker dialogs, switches and photo-picker results. It then submits and reads the saved store
 * back through ApiClient and the server's media URLs. The static main activity is shared by the
 * helpers, so reopen() goes back to the same screen after a submit. Other tests cover the
 * boss-only operator phone, the submit checks and photo cap, a logo upload that cannot happen, the
 * number-picker library's demo, and an empty order count.
 */
package com.synerex.first;

import static com.synerex.first.MainScreenTest.tab;
import static com.synerex.first.MainScreenTest.tap;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.support.v7.widget.RecyclerView;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.NumberPicker;

import com.daltero.coustomnumpicker.NumPickView;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;
import com.daltero.coustomnumpicker.NumPickerDialog;
import com.jude.easyrecyclerview.EasyRecyclerView;
import com.luck.picture.lib.config.PictureConfig;
import com.luck.picture.lib.entity.LocalMedia;
import com.synerex.first.activity.MainActivity;
import com.synerex.first.activity.StoreInformationActivity;
import com.synerex.first.model.StoreBean;
import com.synerex.first.network2.ApiClient;
import com.synerex.first.view.SwitchButton;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import javax.imageio.ImageIO;

import stubserver.StubServer;

public class StoreInformationTest extends AppTest {
    /**
     * Set by openForm and read by reopen, so reopen only works after an openForm in the same test.
     */
    static MainActivity main;

    /** My -> 门店管理, as the given merchant on the given store. */
    static StoreInformationActivity openForm(String phone, int storeId) {
        main = MainScreenTest.home(phone, storeId);
        tab(main, 2);
        // The phone on the My page matching the merchant shows that page has loaded before its
        // store entry is tapped.
        await(() -> text(main, R.id.m_yonghuShouji_text).equals(phone));
        return reopen();
    }

    static StoreInformationActivity reopen() {
        tap(main.findViewById(R.id.m_menDianGuanLi));
        StoreInformationActivity form = next();
        // Name and industry are both filled from the server's reply, so the form counts as loaded
        // only when both are non-empty.
        await(() -> text(form, R.id.m_menDianMingCheng_edit).length() > 0 && text(form, R.id.m_hangYeLeiXing_text).length() > 0);
        return form;
    }

    /** What the photo picker hands back: real image files in the app's cache. */
    static Intent picked(String... names) throws Exception {
        // Headless mode lets ImageIO write images without a display.
        System.setProperty("java.awt.headless", "true");
        ArrayList<LocalMedia> list = new ArrayList<>();
        for (String n : names) {
            File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), n);
            // A real 40×40 PNG gives the upload actual bytes. The save test later compares these
            // bytes with what the server serves back.
            ImageIO.write(new BufferedImage(40, 40, BufferedImage.TYPE_INT_RGB), "png", f);
            LocalMedia m = new LocalMedia(f.getPath(), 1, "image/png");
            m.setCompressPath(f.getPath());
            list.add(m);
        }
        // The list goes under the picker library's result key, the same way the picker returns its
        // selection.
        return new Intent().putExtra(PictureConfig.EXTRA_RESULT_SELECTION, list);
    }

    /** One step down on a wheel, then the frames that roll it. */
    static void scrollDown(NumberPicker p) {
        idle(100);
        // A DPAD-down press and release moves the wheel one step. The loop then idles 400 ms three
        // times and calls computeScroll each time, so the wheel's scroll can reach its new value.
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_DPAD_DOWN));
        p.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_DPAD_DOWN));
        for (int i = 0; i < 3; i++) {
            idle(400);
            p.computeScroll();
        }
    }

    static List<NumberPicker> wheels(View v, List<NumberPicker> out) {
        // Pickers are collected depth-first in layout order, and any that are not shown are
        // skipped. So in the time dialog, index 0 is the first visible wheel.
        if (v instanceof NumberPicker && v.isShown()) out.add((NumberPicker) v);
        else if (v instanceof android.view.ViewGroup)
            for (int i = 0; i < ((android.view.ViewGroup) v).getChildCount(); i++) wheels(((android.view.ViewGroup) v).getChildAt(i), out);
        return out;
    }

    static RecyclerView photos(Activity form) {
        return ((EasyRecyclerView) form.findViewById(R.id.m_lunbotu_recycler_view)).getRecyclerView();
    }

    static byte[] get(String url) throws Exception {
        try (InputStream in = new URL(url).openStream()) {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The stream is copied one byte at a time until read() returns -1 at the end.
            for (int b; (b = in.read()) != -1; ) out.write(b);
            return out.toByteArray();
        }
    }

    @Test
    public void editingTheStoreUploadsItsImagesSavesAndShowsThemAgain() throws Exception {
        StoreInformationActivity form = openForm(BOSS, 3);
        assertEquals("示例咖啡(西溪店)", text(form, R.id.m_menDianMingCheng_edit));
        assertEquals("生活服务", text(form, R.id.m_hangYeLeiXing_text));
        assertEquals("07:30", text(form, R.id.m_yingyeShijian_start_text));
        assertTrue(((SwitchButton) form.findViewById(R.id.push_switch)).isChecked());
        assertFalse(((SwitchButton) form.findViewById(R.id.phone_switch)).isChecked());
        assertTrue(form.findViewById(R.id.m_yunYingRenYuanDianHua_edit).isEnabled());
        // Store 3 starts with two items in the photo list.
        assertEquals(2, photos(form).getAdapter().getItemCount());

        tap(form.findViewById(R.id.m_hangYeLeiXing_text));
        Dialog picker = ShadowDialog.getLatestDialog();
        // One step down moves the industry from 生活服务 to 休闲娱乐. That choice is saved as cate_id 2.
        scrollDown(picker.findViewById(R.id.numPickView));
        picker.findViewById(R.id.tvConfirm).performClick();
        assertEquals("休闲娱乐", text(form, R.id.m_hangYeLeiXing_text));

        tap(form.findViewById(R.id.m_yingyeShijian_end_text));
        AlertDialog time = (AlertDialog) ShadowDialog.getLatestDialog();
        List<NumberPicker> hm = wheels(time.getWindow().getDecorView(), new ArrayList<>());
        scrollDown(hm.get(0));
        // The expected end time is read from the wheels after the scroll, so it matches wherever
        // the wheels land. It is zero-padded: hour 9 and minute 5 give "09:05".
        String end = String.format("%02d:%02d", hm.get(0).getValue(), hm.get(1).getValue());
        time.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
        // The idle lets the confirm handler's update reach the form before its text is read.
        idle(100);
        assertEquals(end, text(form, R.id.m_yingyeShijian_end_text));

        ((EditText) form.findViewById(R.id.m_wifi_zhanghao_edit)).setText("Sample-Xixi-5G");
        // The phone switch starts off; one tap turns it on, which is saved as is_mobile 1.
        tap(form.findViewById(R.id.phone_switch));
        tap(form.findViewById(R.id.m_menDianLogo_close_img));
        tap(form.findViewById(R.id.m_menDianLogo_img));
        // Request code 1 returns the logo and code 2 returns store photos. The logo was cleared
        // just before, so only the new file can be uploaded as the logo.
        shadowOf(form).callOnActivityResult(1, Activity.RESULT_OK, picked("logo.png"));
        shadowOf(form).callOnActivityResult(2, Activity.RESULT_OK, picked("shop.png"));
        assertEquals(3, photos(form).getAdapter().getItemCount());

        tap(form.findViewById(R.id.m_commit_btn));
        await(form::isFinishing);
        assertEquals("门店信息已保存", toast());
        // This is a blocking read through the app's own API client, so it sees the server's state
        // after the commit.
        StoreBean saved = ApiClient.getInstance().getStoreInfo(3).blockingFirst().data;
        assertEquals(2, saved.cate_id);
        assertEquals(end, saved.do_business_end);
        assertEquals("Sample-Xixi-5G", saved.wifi_ssid);
        assertEquals(1, saved.is_mobile);
        assertEquals(2, saved.imgs.length);
        // The uploaded logo is served from the media URL under store/android/, and its name ends
        // with the picked file's name.
        assertTrue(saved.thumb[0].startsWith(server.mediaUrl() + "store/android/") && saved.thumb[0].endsWith("_logo.png"));
        assertTrue(saved.imgs[1].endsWith("_shop.png"));
        File cache = RuntimeEnvironment.getApplication().getCacheDir();
        // The fetched bytes equal the written files, so each upload arrived unchanged.
        assertArrayEquals(Files.readAllBytes(new File(cache, "logo.png").toPath()), get(saved.thumb[0]));
        assertArrayEquals(Files.readAllBytes(new File(cache, "shop.png").toPath()), get(saved.imgs[1]));

        StoreInformationActivity again = reopen();
        assertEquals("休闲娱乐", text(again, R.id.m_hangYeLeiXing_text));
        assertEquals(end, text(again, R.id.m_yingyeShijian_end_text));
        assertEquals("Sample-Xixi-5G", text(again, R.id.m_wifi_zhanghao_edit));
        assertTrue(((SwitchButton) again.findViewById(R.id.phone_switch)).isChecked());
        assertEquals(3, photos(again).getAdapter().getItemCount());
        ImageView logo = again.findViewById(R.id.m_menDianLogo_img);
        // The logo shows something other than the launcher icon only after the image from the
        // saved URL has loaded. Comparing constant states tells the two apart.
        Drawable.ConstantState fallback = again.getResources().getDrawable(R.mipmap.ic_launcher).getConstantState();
        await(() -> logo.getDrawable() != null && logo.getDrawable().getConstantState() != fallback);
    }

    @Test
    public void onlyTheBossMayEditTheOperatorPhone() {
        // Opened by a merchant other than BOSS, the operator-phone field is disabled, and tapping
        // its container only shows a toast.
        StoreInformationActivity form = openForm("13900139000", 0);
        assertFalse(form.findViewById(R.id.m_yunYingRenYuanDianHua_edit).isEnabled());
        form.findViewById(R.id.m_yunYingRenYuanDianHua_container).performClick();
        assertEquals("老板才能编辑运营人员电话。", toast());
    }

    @Test
    public void submitChecksTheFormAndPhotosAreCappedAtFive() throws Exception {
        StoreInformationActivity form = openForm(BOSS, 0);
        // Each required field is set to one space in turn and then restored. So exactly one check
        // fails per submit, and the toast shows that blank text counts as empty.
        int[] fields = {R.id.m_menDianMingCheng_edit, R.id.m_menDianDiZhi_edit, R.id.m_menDianMiaoShu_edit};
        String[] toasts = {"门店名称不能空", "门店地址不能空", "门店描述不能空"};
        for (int i = 0; i < fields.length; i++) {
            EditText field = form.findViewById(fields[i]);
            String value = field.getText().toString();
            field.setText(" ");
            tap(form.findViewById(R.id.m_commit_btn));
            assertEquals(toasts[i], toast());
            field.setText(value);
        }
        // With the logo cleared, the logo check is the one that fails, and the form stays open.
        tap(form.findViewById(R.id.m_menDianLogo_close_img));
        tap(form.findViewById(R.id.m_commit_btn));
        assertEquals("门店logo不能空", toast());
        assertFalse(form.isFinishing());

        // Adding four photos brings the list to six items. The toast names the limit of five.
        shadowOf(form).callOnActivityResult(2, Activity.RESULT_OK, picked("a.png", "b.png", "c.png", "d.png"));
        assertEquals(6, photos(form).getAdapter().getItemCount());
        assertEquals("门店图片最多只能上传5张", toast());

        // a logo that never reaches the file store keeps the edit from being sent
        Intent gone = picked("gone.png");
        // The file is deleted after the intent is built, so the picked logo path points at
        // nothing.
        assertTrue(new File(RuntimeEnvironment.getApplication().getCacheDir(), "gone.png").delete());
        shadowOf(form).callOnActivityResult(1, Activity.RESULT_OK, gone);
        // These are the store's images before the submit; afterwards they must be unchanged,
        // showing no edit was sent.
        String[] before = ApiClient.getInstance().getStoreInfo(1).blockingFirst().data.imgs;
        tap(form.findViewById(R.id.m_commit_btn));
        // A refused submit gives no event to await. The loop spends about a second of real time,
        // in 20 steps of 50 ms, running the looper between steps.
        for (int i = 0; i < 20; i++) {
            Thread.sleep(50);
            idle(10);
        }
        assertFalse(form.isFinishing());
        assertArrayEquals(before, ApiClient.getInstance().getStoreInfo(1).blockingFirst().data.imgs);
    }

    @Test
    public void numberPickerReportsThePickedPositionAndItsDemoRuns() {
        // The picker library's demo: its button opens the dialog, and confirming without scrolling
        // shows position 0 in a toast.
        com.daltero.coustomnumpicker.MainActivity demo = Robolectric.buildActivity(com.daltero.coustomnumpicker.MainActivity.class).setup().get();
        demo.findViewById(R.id.btn).performClick();
        Dialog d = ShadowDialog.getLatestDialog();
        assertTrue(d.isShowing());
        d.findViewById(R.id.tvConfirm).performClick();
        assertEquals("0", toast());
        assertFalse(d.isShowing());

        int[] picked = {-1};
        NumPickerDialog dialog = new NumPickerDialog(demo, Arrays.asList("一", "二", "三"));
        dialog.setConfirmListener(num -> picked[0] = num);
        dialog.show();
        NumPickView wheel = ShadowDialog.getLatestDialog().findViewById(R.id.numPickView);
        assertArrayEquals(new String[]{"一", "二", "三"}, wheel.getDisplayedValues());
        // Two steps down from the first entry land on index 2, "三", which the confirm listener
        // receives.
        scrollDown(wheel);
        scrollDown(wheel);
        ShadowDialog.getLatestDialog().findViewById(R.id.tvConfirm).performClick();
        assertEquals(2, picked[0]);
    }

    @Test
    public void anEmptyOrderCountAndAnImageOutsideTheStoreFolderStillSave() throws Exception {
        // Reflection on the server's private t method returns its live stores list, so editing the
        // first entry changes what the app is served.
        Method t = StubServer.class.getDeclaredMethod("t", String.class);
        t.setAccessible(true);
        // The deep copy keeps the original fields, and the finally block writes them back into the
        // same object.
        JsonObject store = ((List<JsonObject>) t.invoke(server, "stores")).get(0), seed = store.deepCopy();
        // The first image points at a pic path on the API host, outside the store folder; it must
        // be saved unchanged.
        store.getAsJsonArray("imgs").set(0, new JsonPrimitive(server.apiUrl() + "pic/shop.png"));
        try {
            StoreInformationActivity form = openForm(BOSS, 0);
            ((EditText) form.findViewById(R.id.m_xuNiMaiDanShu_edit)).setText("");
            tap(form.findViewById(R.id.m_commit_btn));
            await(form::isFinishing);
            assertEquals("门店信息已保存", toast());
            StoreBean saved = ApiClient.getInstance().getStoreInfo(1).blockingFirst().data;
            assertEquals(0, saved.custom_order_num);
            assertEquals(server.apiUrl() + "pic/shop.png", saved.imgs[0]);
        } finally {
            seed.entrySet().forEach(e -> store.add(e.getKey(), e.getValue()));
        }
    }
}
