/*
 * Publishes, lists, accepts and reads courier orders end to end against the stub server. publish
 * fills the form, picks the 生鲜 category from a dialog menu, and attaches a red JPEG written to
 * disk just before the gallery or camera result is delivered. openList attaches an adapter
 * observer before the list screen resumes, so the server's reply cannot fill the list unseen.
 * Assertions then read both the server's recorded orders and the rows the RecyclerView binds.
 */
package com.rentalia;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.os.Environment;
import android.os.Looper;
import android.provider.MediaStore;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.fastjson.JSONObject;
import com.rentalia.page.DingdanAddActivity;
import com.rentalia.page.DingdanInfoActivity;
import com.rentalia.page.DingdanListActivity;
import com.rentalia.page.list.DingdanListAdapter;
import com.rentalia.page.my.MyActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.concurrent.atomic.AtomicBoolean;

public class OrderTest extends AppTest {
    /**
     * FIELDS and VALUES are parallel and in the order the form validates them; the messages in the
     * validation test follow the same order. "15" is the delivery fee.
     */
    private static final int[] FIELDS = {R.id.info_sanme, R.id.info_sphone, R.id.info_sdizhi, R.id.info_fname,
            R.id.info_fphone, R.id.info_fdizhi, R.id.info_shpName, R.id.info_shpBeizhu, R.id.info_prisongfei};
    private static final String[] VALUES = {"收件人甲", "13900000001", "收件路1号", "发件人乙", "13900000002", "发件路2号",
            "苹果", "一箱", "15"};

    private static DingdanAddActivity openPublish() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        click(main.findViewById(R.id.main_fb));
        return next(main, DingdanAddActivity.class);
    }

    /** Fills the form and picks 生鲜 from the category menu. */
    private static void fill(DingdanAddActivity add) {
        // The category is not typed but picked from the menu dialog that its row opens, so the
        // app's own choice handling runs.
        for (int i = 0; i < FIELDS.length; i++) {
            type(add, FIELDS[i], VALUES[i]);
        }
        click(add.findViewById(R.id.info_fanlei_ll));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "生鲜");
    }

    /** Takes a photo with the source named in the bottom sheet; returns the intent the page started. */
    private static Intent photoFrom(DingdanAddActivity add, String source, File photo, Intent data) throws Exception {
        click(add.findViewById(R.id.info_tipian));
        clickText(ShadowDialog.getLatestDialog().getWindow().getDecorView(), source);
        // The page launches its picker or camera for a result; the intent is captured so the same
        // one can be answered below.
        Intent intent = shadowOf(add).getNextStartedActivityForResult().intent;
        photo.getParentFile().mkdirs();
        // The image must exist on disk before the result arrives, since the page reads it while
        // handling the result.
        Files.write(photo.toPath(), redJpeg());
        // The camera passes null data: the page has to find the photo at the EXTRA_OUTPUT location
        // it gave the camera, not in the result intent.
        shadowOf(add).receiveResult(intent, Activity.RESULT_OK, data);
        return intent;
    }

    private static byte[] redJpeg() {
        // An 8×8 solid red bitmap, encoded as JPEG at quality 90, is a small but real image.
        Bitmap bitmap = Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888);
        bitmap.eraseColor(Color.RED);
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
        return out.toByteArray();
    }

    /** Publishes an order in 生鲜 with a photo picked from the gallery. */
    private static void publish() throws Exception {
        DingdanAddActivity add = openPublish();
        fill(add);
        File photo = new File(add.getCacheDir(), "photo.jpg");
        // The gallery source must use ACTION_PICK, and the result points at the photo written
        // under the cache directory.
        assertEquals(Intent.ACTION_PICK, photoFrom(add, "相册", photo, new Intent().setData(Uri.fromFile(photo))).getAction());
        // Compares against a fresh encoding of the same bitmap, so the page must not have
        // rewritten the picked file.
        assertArrayEquals("the gallery's own photo stays as it was", redJpeg(), Files.readAllBytes(photo.toPath()));
        click(add.findViewById(R.id.info_tijiao));
        waitFor(add::isFinishing);
        // The success toast is checked only after the page has finished, that is, after the server
        // accepted the order.
        assertEquals("发布成功！", ShadowToast.getTextOfLatestToast());
    }

    /** Opens a list from the view with this id and waits for the server's answer to fill it. */
    private static DingdanListActivity openList(Activity from, int id) throws Exception {
        click(from.findViewById(id));
        ActivityController<DingdanListActivity> controller =
                Robolectric.buildActivity(DingdanListActivity.class, shadowOf(from).getNextStartedActivity()).create();
        DingdanListActivity list = controller.get();
        AtomicBoolean filled = new AtomicBoolean();
        // The observer is registered before start and resume, the point where the list is expected
        // to load; registered later, a fast reply could change the data before it was watched and
        // the wait would time out.
        recycler(list).getAdapter().registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                filled.set(true);
            }
        });
        controller.start().resume().visible();
        waitFor(filled::get);
        return list;
    }

    private static RecyclerView recycler(DingdanListActivity list) {
        return list.findViewById(R.id.list_recycler);
    }

    @Test
    public void publishedOrderShowsInItsCategoryOnly() throws Exception {
        registerAndLogin("13800000010", "secret", "发单人");
        publish();
        JSONObject order = server.orders.get(0);
        assertEquals("生鲜", order.getString("wpType"));
        assertEquals("1", order.getString("orderType"));
        // "/9j/" is how Base64 text of a JPEG begins, so the photo reached the server encoded as
        // Base64.
        assertTrue(order.getString("wpImg").startsWith("/9j/"));

        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DingdanListActivity fresh = openList(main, R.id.main_sx);
        assertEquals(1, recycler(fresh).getAdapter().getItemCount());
        // The same order must not appear under 玩具, so lists are filtered by category.
        assertEquals(0, recycler(openList(main, R.id.main_wj)).getAdapter().getItemCount());
    }

    @Test
    public void acceptedOrderLeavesTheOpenListForMyOrders() throws Exception {
        registerAndLogin("13800000011", "secret", "接单人");
        publish();
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        DingdanListActivity list = openList(main, R.id.main_sx);
        // The only row in the 生鲜 list is the order just published.
        click(recycler(list).getChildAt(0));
        DingdanInfoActivity info = next(list, DingdanInfoActivity.class);
        assertEquals("苹果", text(info, R.id.list_wupinming));
        assertEquals("待接单", text(info, R.id.list_zhuangtai));
        assertEquals("发件路2号", text(info, R.id.info_fdizhi));

        click(info.findViewById(R.id.sPhoneBd));
        Intent dial = shadowOf(info).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // The recipient's number, VALUES[1], goes to the dialer through ACTION_DIAL, which does
        // not place the call itself.
        assertEquals("tel:13900000001", dial.getDataString());
        click(info.findViewById(R.id.fPhoneBd));
        // The sender's number, VALUES[4].
        assertEquals("tel:13900000002", shadowOf(info).getNextStartedActivity().getDataString());

        click(info.findViewById(R.id.info_tijiao));
        waitFor(info::isFinishing);
        assertEquals("接单成功！", ShadowToast.getTextOfLatestToast());

        // The my-orders list is opened straight from MyActivity, with no home screen in between.
        MyActivity my = Robolectric.buildActivity(MyActivity.class).setup().get();
        DingdanListActivity mine = openList(my, R.id.my_dingdan);
        click(recycler(mine).getChildAt(0));
        DingdanInfoActivity accepted = next(mine, DingdanInfoActivity.class);
        assertEquals("已接单", text(accepted, R.id.list_zhuangtai));
        // An accepted order's detail page hides the accept button.
        assertEquals(View.GONE, accepted.findViewById(R.id.info_tijiao).getVisibility());

        // An order that arrives with no status shows as pending, in the list and on its detail page.
        DingdanListAdapter adapter = (DingdanListAdapter) recycler(mine).getAdapter();
        // Only the local copy in the adapter loses its status; the order on the server stays
        // accepted.
        adapter.datas.get(0).orderType = null;
        adapter.notifyDataSetChanged();
        // Runs the rebind that notifyDataSetChanged posts, so the row shows the new status.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("待接单", text(mine, R.id.list_zhuangtai));
        click(recycler(mine).getChildAt(0));
        assertEquals("待接单", text(next(mine, DingdanInfoActivity.class), R.id.list_zhuangtai));
        // Accepted, the order no longer has orderType "1", so the open 生鲜 list is now empty.
        assertEquals(0, recycler(openList(main, R.id.main_sx)).getAdapter().getItemCount());
    }

    @Test
    public void publishChecksEachFieldInTurnAndSendsNothing() {
        DingdanAddActivity add = openPublish();
        String[] messages = {"收件人不可为空！", "收件人手机号码不可为空！", "收件地址不可为空！", "发件人不可为空！",
                "发件人手机号码不可为空！", "发件地址不可为空！", "商品名不可为空！", "商品备注不可为空！", "运费不可为空！"};
        // Each submit reports only the first empty field; filling that field then moves the next
        // submit on to the following message.
        for (int i = 0; i < FIELDS.length; i++) {
            click(add.findViewById(R.id.info_tijiao));
            assertEquals(messages[i], ShadowToast.getTextOfLatestToast());
            type(add, FIELDS[i], VALUES[i]);
        }
        click(add.findViewById(R.id.info_tijiao));
        assertEquals("物品类型不可为空！", ShadowToast.getTextOfLatestToast());
        // Typing straight into the category field is enough to pass its check; the menu is not
        // needed for that.
        type(add, R.id.info_fanlei, "生鲜");
        click(add.findViewById(R.id.info_tijiao));
        assertEquals("货物图片不可为空！", ShadowToast.getTextOfLatestToast());
        // No user was registered in this test, so zero means no refused submit reached the server.
        assertEquals(0, server.requests);
        assertFalse(add.isFinishing());
    }

    @Test
    public void cameraPhotoGoesThroughTheFileProvider() throws Exception {
        registerAndLogin("13800000012", "secret", "拍照人");
        // The camera path needs mounted external storage, so the state is set before the page
        // opens.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        DingdanAddActivity add = openPublish();
        fill(add);
        // The test writes the camera's output to this path, which the page is expected to read
        // back after the result.
        File photo = new File(Environment.getExternalStorageDirectory(), "scene/picture.jpg");
        Uri output = photoFrom(add, "相机", photo, null).getParcelableExtra(MediaStore.EXTRA_OUTPUT);
        // The camera receives a FileProvider content URI with the app's authority, not a raw file
        // URI.
        assertEquals("com.rentalia.fileprovider", output.getAuthority());
        click(add.findViewById(R.id.info_tijiao));
        waitFor(add::isFinishing);
        assertTrue(server.orders.get(0).getString("wpImg").startsWith("/9j/"));
    }
}
