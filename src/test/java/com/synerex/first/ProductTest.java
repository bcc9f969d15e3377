/*
 * Exercises product management: the review-status tabs, shelving, resubmitting, deleting, and the
 * add and edit form, each checked against the goods API. openProducts builds the list activity
 * itself and keeps its controller in list, so tests that open the form can pause and resume the
 * list around it. tab waits until a tab's RecyclerView holds as many items as server(status)
 * returns, and row lays the list out tall and finds a row by product name. pick hands the form a
 * photo-picker result made of real cache files, whose bytes fetch later compares with what the
 * server stored. Methods run in name order, so the server state each test leaves reaches the next
 * one in a fixed order.
 */
package com.synerex.first;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import com.jude.easyrecyclerview.EasyRecyclerView;
import com.luck.picture.lib.entity.LocalMedia;
import com.synerex.first.activity.AddNewProductActivity;
import com.synerex.first.activity.ProductManagementActivity;
import com.synerex.first.app.SyneRexApp;
import com.synerex.first.fragment.ProductManagementFragment;
import com.synerex.first.model.GoodBean;
import com.synerex.first.network2.ApiClient;

import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.InputStream;
import java.net.URL;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

/** Products, from home -> 商品管理 with a stored token. */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class ProductTest extends AppTest {
    /**
     * Kept so addAProduct and editAProduct can pause the list while the form is open and resume it
     * afterwards.
     */
    private ActivityController<ProductManagementActivity> list;

    private ProductManagementActivity openProducts() {
        signIn(BOSS);
        Activity main = launch();
        await(() -> SyneRexApp.getStoreInfo() != null);
        main.findViewById(R.id.product_management).performClick();
        Intent i = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // Builds the list from the intent that the home tap recorded, through a controller, so the
        // test drives the list's lifecycle.
        list = Robolectric.buildActivity(ProductManagementActivity.class, i).setup();
        return list.get();
    }

    private static List<GoodBean> server(int status) {
        // Page 1 with size 2000, so all products for a status come back in one page; status 3 is
        // what the all tab queries.
        return ApiClient.getInstance().getGoods(status, 1, 2000).blockingFirst().data;
    }

    /** The list of the tab whose server status is given, once it shows what the server holds. */
    private static RecyclerView tab(ProductManagementActivity a, int pos, int status) {
        ((ViewGroup) ((ViewGroup) a.findViewById(R.id.education_tab)).getChildAt(0)).getChildAt(pos).performClick();
        // A short idle lets the tab switch take effect before fragments are searched.
        idle(100);
        RecyclerView[] rv = new RecyclerView[1];
        // The fragment is searched on every poll because its view may not exist yet; the tab is
        // ready once the item count matches the server.
        await(() -> {
            for (Fragment f : a.getSupportFragmentManager().getFragments())
                if (f instanceof ProductManagementFragment && f.getArguments().getInt("type") == status && f.getView() != null)
                    rv[0] = ((EasyRecyclerView) f.getView().findViewById(R.id.east_recyclerview)).getRecyclerView();
            return rv[0] != null && rv[0].getAdapter() != null && rv[0].getAdapter().getItemCount() == server(status).size();
        });
        return rv[0];
    }

    /**
     * An exact 30000-pixel-tall layout brings far rows in as children so any product can be found
     * by its pm_item_name text; returns null when none matches.
     */
    private static View row(RecyclerView rv, String name) {
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(30000, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 30000);
        for (int i = 0; i < rv.getChildCount(); i++)
            if (((TextView) rv.getChildAt(i).findViewById(R.id.pm_item_name)).getText().toString().equals(name)) return rv.getChildAt(i);
        return null;
    }

    private static void confirm() {
        View b = withText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "确定");
        b.performClick();
    }

    private static GoodBean named(String name) {
        // Searches status 3, so a product is found whatever its review status; returns null once
        // it is deleted.
        for (GoodBean g : server(3)) if (g.name.equals(name)) return g;
        return null;
    }

    /** A product made through the app's own API with seed images (setup for the row actions). */
    private static void addByApi(String name) {
        // One path in the store/seed folder, used for the thumbnail, carousel and detail images
        // alike.
        String[] img = {"store/seed/x.png"};
        signIn(BOSS);
        // Price 9.9, which the edit form later shows as 9.90.
        ApiClient.getInstance().addGoods(name, "d", 9.9, 1, 0, img, img, img).blockingFirst();
    }

    /** The photo-picker's result as Android hands it back: real files under the cache dir. */
    private static void pick(Activity a, int code, String... names) throws Exception {
        ArrayList<LocalMedia> media = new ArrayList<>();
        for (String n : names) {
            File f = new File(a.getCacheDir(), n);
            // Each file's bytes are "img " plus its name, so a stored image can be traced back to
            // the file it came from.
            Files.write(f.toPath(), ("img " + n).getBytes());
            LocalMedia m = new LocalMedia(f.getPath(), 1, "image/jpeg");
            m.setCompressPath(f.getPath());
            media.add(m);
        }
        // Request code 1 is the thumbnail, 2 the carousel and 3 the detail images, as
        // addAProduct's uploads and the order of the missing-image toasts show.
        shadowOf(a).callOnActivityResult(code, Activity.RESULT_OK, new Intent().putExtra("extra_result_media", media));
    }

    private static void submit(Activity a) throws InterruptedException {
        Thread.sleep(1100); // the submit button takes one tap a second (RxView throttleFirst)
        a.findViewById(R.id.m_commit_btn).performClick();
    }

    private static byte[] fetch(String url) throws Exception {
        // Reads the whole body of an image url the server stored.
        try (InputStream in = new URL(url).openStream()) { return in.readAllBytes(); }
    }

    @Test
    public void productTabsByReviewStatus() {
        ProductManagementActivity a = openProducts();
        String[] badge = {"审核中", "审核通过", "审核不通过"};
        // Tab positions 0 to 3 query statuses 3, 1, 0 and 2; badge is indexed by each product's
        // own status: 0 shows under review, 1 approved and 2 rejected.
        int[] status = {3, 1, 0, 2};
        String titles = "";
        for (int p = 0; p < 4; p++) {
            titles += ((TextView) ((ViewGroup) ((ViewGroup) a.findViewById(R.id.education_tab)).getChildAt(0)).getChildAt(p)).getText() + " ";
            RecyclerView rv = tab(a, p, status[p]);
            for (GoodBean g : server(status[p])) {
                View r = row(rv, g.name);
                // setScale(2) pads the price to two decimals; for example, 9.9 is expected as
                // ￥9.90.
                assertEquals("￥" + g.price.setScale(2).toPlainString(), text(r, R.id.pm_item_price));
                assertEquals(badge[g.status], text(r, R.id.pm_item_statu));
                // Only rejected products (status 2) show m_tip_txt, which carries the server's
                // remake text.
                assertEquals(g.status == 2, r.findViewById(R.id.m_tip_txt).getVisibility() == View.VISIBLE);
                if (g.status == 2) assertEquals("未通过原因：" + g.remake, text(r, R.id.m_tip_txt));
            }
        }
        assertEquals("全部 审核通过 审核中 未通过 ", titles);
        assertEquals("图片不清晰，请重新上传", named("芝士蛋糕").remake);
    }

    @Test
    public void farTabOpenedAgainStillShowsItsRows() {
        ProductManagementActivity a = openProducts();
        tab(a, 3, 2);
        tab(a, 0, 3);
        // Going from the far tab to the first and back must still show the rejected product's row.
        assertTrue(row(tab(a, 3, 2), "芝士蛋糕") != null);
    }

    @Test
    public void shelveAndUnshelveAnApprovedProduct() {
        RecyclerView rv = tab(openProducts(), 1, 1);
        // The approved product starts unshelved; each confirmed tap flips the button text and the
        // server's is_use between 1 and 0.
        assertEquals("上架", text(row(rv, "拿铁咖啡"), R.id.m_shangjia_btn));
        row(rv, "拿铁咖啡").findViewById(R.id.m_shangjia_btn).performClick();
        confirm();
        await(() -> "上架成功".equals(toast()));
        assertEquals("下架", text(row(rv, "拿铁咖啡"), R.id.m_shangjia_btn));
        assertEquals(1, named("拿铁咖啡").is_use);
        row(rv, "拿铁咖啡").findViewById(R.id.m_shangjia_btn).performClick();
        confirm();
        await(() -> "下架成功".equals(toast()));
        assertEquals("上架", text(row(rv, "拿铁咖啡"), R.id.m_shangjia_btn));
        assertEquals(0, named("拿铁咖啡").is_use);
    }

    @Test
    public void resubmitARejectedProduct() {
        RecyclerView rv = tab(openProducts(), 3, 2);
        View r = row(rv, "芝士蛋糕");
        // A rejected product has no shelve button, and resubmitting it moves it to status 0, shown
        // as under review.
        assertEquals(View.GONE, r.findViewById(R.id.m_shangjia_btn).getVisibility());
        r.findViewById(R.id.m_chongxintijiao_btn).performClick();
        confirm();
        await(() -> "已重新提交审核".equals(toast()));
        assertEquals("审核中", text(row(rv, "芝士蛋糕"), R.id.pm_item_statu));
        assertEquals(0, named("芝士蛋糕").status);
    }

    @Test
    public void deleteAProduct() {
        addByApi("待删除商品");
        RecyclerView rv = tab(openProducts(), 0, 3);
        row(rv, "待删除商品").findViewById(R.id.m_shanchu_btn).performClick();
        confirm();
        await(() -> "删除成功".equals(toast()));
        // The list count must drop to the server's count without the tab being reopened.
        assertEquals(server(3).size(), rv.getAdapter().getItemCount());
        assertEquals(null, named("待删除商品"));
    }

    @Test
    public void addAProduct() throws Exception {
        ProductManagementActivity a = openProducts();
        a.findViewById(R.id.floatbutton).performClick();
        // The list is paused while the form is open and resumed afterwards, so its resume handling
        // runs as it would on a device.
        list.pause();
        AddNewProductActivity add = next();
        // The add button passes type 1 to the form.
        assertEquals(1, add.getIntent().getIntExtra("type", 0));
        ((EditText) add.findViewById(R.id.m_shangpinmingcheng_edit)).setText("抹茶拿铁");
        ((EditText) add.findViewById(R.id.m_shangpinjiage_edit)).setText("24.5");
        ((EditText) add.findViewById(R.id.m_shangpinpaixu_edit)).setText("5");
        ((EditText) add.findViewById(R.id.m_xunixiaoliang_edit)).setText("12");
        ((EditText) add.findViewById(R.id.m_jianduanmiaoshu_edit)).setText("宇治抹茶");
        pick(add, 1, "thumb.jpg");
        pick(add, 2, "c1.jpg", "c2.jpg");
        pick(add, 3, "d1.jpg");
        submit(add);
        await(add::isFinishing);
        assertEquals("商品已提交，等待审核", toast());
        list.resume();
        // Back on the all tab, the new product shows as under review.
        RecyclerView rv = tab(a, 0, 3);
        assertEquals("审核中", text(row(rv, "抹茶拿铁"), R.id.pm_item_statu));
        GoodBean g = named("抹茶拿铁");
        // 24.5 is stored as 24.50 at scale 2; imgs has two entries for the two carousel picks, and
        // each stored url serves the bytes of the file picked for it.
        assertEquals("24.50", g.price.setScale(2).toPlainString());
        assertEquals(5, g.listorder);
        assertEquals(12, g.virtualnumber);
        assertEquals(2, g.imgs.length);
        assertArrayEquals("img thumb.jpg".getBytes(), fetch(g.thumb[0]));
        assertArrayEquals("img c2.jpg".getBytes(), fetch(g.imgs[1]));
        assertArrayEquals("img d1.jpg".getBytes(), fetch(g.content[0]));
    }

    @Test
    public void editAProduct() throws Exception {
        addByApi("待编辑商品");
        ProductManagementActivity a = openProducts();
        RecyclerView rv = tab(a, 0, 3);
        row(rv, "待编辑商品").findViewById(R.id.m_bianji_btn).performClick();
        list.pause();
        AddNewProductActivity edit = next();
        // The edit form shows the stored 9.9 price as 9.90.
        assertEquals("9.90", text(edit, R.id.m_shangpinjiage_edit));
        ((EditText) edit.findViewById(R.id.m_shangpinmingcheng_edit)).setText("已编辑商品");
        // One new carousel image is picked for the edit.
        pick(edit, 2, "e1.jpg");
        submit(edit);
        await(edit::isFinishing);
        assertEquals("商品已修改，等待审核", toast());
        list.resume();
        RecyclerView shown = tab(a, 0, 3);
        await(() -> row(shown, "已编辑商品") != null);
        assertEquals("审核中", text(row(shown, "已编辑商品"), R.id.pm_item_statu));
        GoodBean g = named("已编辑商品");
        // The existing carousel image stays first, and the new pick is added after it.
        assertTrue(g.imgs[0].endsWith("store/seed/x.png"));
        assertArrayEquals("img e1.jpg".getBytes(), fetch(g.imgs[1]));
    }

    @Test
    public void formRulesRequiredFieldsImageLimitsAndPrice() throws Exception {
        openProducts().findViewById(R.id.floatbutton).performClick();
        AddNewProductActivity add = next();
        EditText price = add.findViewById(R.id.m_shangpinjiage_edit);
        Editable e = price.getText();
        // Typing 1, 2, dot, 3, 4, 5 key by key yields 12.34: digits past two decimals are dropped.
        for (String k : new String[]{"1", "2", ".", "3", "4", "5"}) e.append(k);
        assertEquals("12.34", e.toString());
        e.clear();
        String[] toasts = {"商品名称不能空", "简短描述不能空", "商品价格不能空", "缩略图不能空", "轮播图不能空", "详情图不能空"};
        int[] fields = {R.id.m_shangpinmingcheng_edit, R.id.m_jianduanmiaoshu_edit, R.id.m_shangpinjiage_edit};
        // Each submit reports the first missing field in turn; field i is then set to 1 for i
        // below 3, and for i from 3 to 5 an image is picked with code i - 2, so i = 3 fills the
        // thumbnail and the next submit reports the carousel.
        for (int i = 0; i < toasts.length; i++) {
            submit(add);
            assertEquals(toasts[i], toast());
            if (i < 3) ((EditText) add.findViewById(fields[i])).setText("1");
            else pick(add, i - 2, "r" + i + ".jpg");
        }
        // The carousel already holds r4.jpg, so four more make five; the sixth pick is refused
        // with the five-image toast, and the item count stays at 6.
        pick(add, 2, "a.jpg", "b.jpg", "c.jpg", "d.jpg");
        pick(add, 2, "f.jpg");
        assertEquals("轮播图最多只能上传5张", toast());
        assertEquals(6, ((EasyRecyclerView) add.findViewById(R.id.m_lunbotu_recycler_view)).getRecyclerView().getAdapter().getItemCount());
        // The detail images go from one (r5.jpg) to ten with nine picks and no new toast, so the
        // last toast is still the carousel one; an eleventh pick is refused with the ten-image
        // toast.
        pick(add, 3, "1.jpg", "2.jpg", "3.jpg", "4.jpg", "5.jpg", "6.jpg", "7.jpg", "8.jpg", "9.jpg");
        assertEquals("轮播图最多只能上传5张", toast());
        pick(add, 3, "x.jpg");
        assertEquals("详情图最多只能上传10张", toast());
        assertEquals(11, ((EasyRecyclerView) add.findViewById(R.id.m_xiangqingtu_recycler_view)).getRecyclerView().getAdapter().getItemCount());
    }

    /** Replies that arrive after the tapped rows were scrolled away, and their holders reused, still go to the tapped products. */
    @Test
    public void tappedRowsScrolledAwayBeforeTheReplyStillShowIt() {
        // Eight extra products make the list long enough for twelve one-row scrolls to move both
        // tapped rows far off screen.
        for (int i = 0; i < 8; i++) addByApi("列表商品" + i);
        RecyclerView rv = tab(openProducts(), 0, 3);
        row(rv, "美式咖啡").findViewById(R.id.m_shangjia_btn).performClick();
        confirm();
        row(rv, "柠檬挞").findViewById(R.id.m_chongxintijiao_btn).performClick();
        confirm();
        // Shrinking the list to one row's height and scrolling twelve rows moves both tapped rows
        // away before their replies arrive, so their holders can be bound to other products.
        int h = row(rv, "美式咖啡").getHeight();
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, h);
        for (int i = 0; i < 12; i++) rv.scrollBy(0, h);
        await(() -> ShadowToast.showedToast("下架成功") && ShadowToast.showedToast("已重新提交审核"));
        rv.scrollToPosition(0);
        assertEquals("上架", text(row(rv, "美式咖啡"), R.id.m_shangjia_btn));
        assertEquals("审核中", text(row(rv, "柠檬挞"), R.id.pm_item_statu));
        // Every product's badge must match its server status, so neither reply marked a product
        // that reused a holder.
        for (GoodBean g : server(3)) assertEquals(new String[]{"审核中", "审核通过", "审核不通过"}[g.status], text(row(rv, g.name), R.id.pm_item_statu));
        assertEquals(0, named("美式咖啡").is_use);
        // Shelves the product again, so later tests find it as it was.
        ApiClient.getInstance().setGoodsStatus(named("美式咖啡").id, 1).blockingFirst();
    }

    @Test
    public void editAProductWhoseImageLiesOutsideTheStoreFolder() throws Exception {
        // An image url on the test server but outside the store folder.
        String[] img = {server.apiUrl() + "pic/x.png"};
        signIn(BOSS);
        ApiClient.getInstance().addGoods("外链图片商品", "d", 9.9, 1, 0, img, img, img).blockingFirst();
        ProductManagementActivity a = openProducts();
        row(tab(a, 0, 3), "外链图片商品").findViewById(R.id.m_bianji_btn).performClick();
        AddNewProductActivity edit = next();
        submit(edit);
        await(edit::isFinishing);
        assertEquals("商品已修改，等待审核", toast());
        // Submitting the edit with no new picks keeps that url unchanged as the thumbnail.
        assertEquals(img[0], named("外链图片商品").thumb[0]);
    }

    @Test
    public void aLoneDotPriceAsksForThePrice() throws Exception {
        openProducts().findViewById(R.id.floatbutton).performClick();
        AddNewProductActivity add = next();
        ((EditText) add.findViewById(R.id.m_shangpinmingcheng_edit)).setText("点");
        ((EditText) add.findViewById(R.id.m_jianduanmiaoshu_edit)).setText("点");
        ((EditText) add.findViewById(R.id.m_shangpinjiage_edit)).setText(".");
        pick(add, 1, "p.jpg");
        pick(add, 2, "q.jpg");
        pick(add, 3, "s.jpg");
        // A price of only a dot counts as empty, so submit stops at the price toast even though
        // all three images are picked.
        submit(add);
        assertEquals("商品价格不能空", toast());
    }
}
