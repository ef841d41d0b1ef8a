/*
 * Lets a user fill in a delivery order (receiver, sender, goods, fee, category and photo) and post
 * it to the server. A photo comes from the camera or the gallery through onActivityResult, which
 * shrinks it to a quality-20 JPEG and keeps it as a Base64 string in tupian. The category comes
 * from a fixed menu dialog. onViewClicked handles the submit, photo and category taps. Submit
 * checks the ten inputs and the image in turn, then sends one map of strings with a progress
 * dialog shown, and the page finishes after a successful post.
 */
package com.rentalia.page;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.speech.tts.TextToSpeech;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.rentalia.R;
import com.rentalia.http.ApiResponse;
import com.rentalia.http.AppCallBack;
import com.rentalia.http.RequestManager;
import com.rentalia.page.list.RentaliaData;
import com.rentalia.utils.Base64Img;
import com.rentalia.utils.ProgressDialogShow;
import com.qmuiteam.qmui.util.QMUIStatusBarHelper;
import com.qmuiteam.qmui.widget.QMUITopBar;
import com.qmuiteam.qmui.widget.dialog.QMUIBottomSheet;
import com.qmuiteam.qmui.widget.dialog.QMUIDialog;
import com.yatoooon.screenadaptation.ScreenAdapterTools;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

public class DingdanAddActivity extends AppCompatActivity {
    private static final String TAG=DingdanAddActivity.class.getSimpleName();
    private Button button;
    private TextView textView;
    private ImageView picture;
    private TextToSpeech tts;
    /**
     * Where the current picture lives. The camera writes its full image here, and onActivityResult
     * later overwrites it with the compressed copy; for gallery picks it is replaced by a file in
     * the cache directory.
     */
    private File outputImage;
    private File file1=null;
    /**
     * Uri the next onActivityResult reads from. SaveInSD sets it before launching the camera for
     * request 1; for request 3 it is taken from the returned intent, and after compression it
     * points at the compressed file.
     */
    private Uri uri;
    /**
     * Base64 of the compressed goods photo. It stays empty until a picture has been read
     * successfully, and the submit check refuses an empty value.
     */
    String tupian="";
    /**
     * num(13,28) yields a value from 13 to 28 inclusive, fixed when the activity object is
     * created.
     */
    String yunfei = String.valueOf(num(13,28));

    String s="";
    @BindView(R.id.LL_title_page)
    LinearLayout mLL_title_page;//标题背景色

    @BindView(R.id.topbar_page)
    QMUITopBar mtopbar_page;

    /*收货人*/
    @BindView(R.id.info_sanme)
    EditText info_sanme;

    @BindView(R.id.info_sphone)
    EditText info_sphone;

    @BindView(R.id.info_sdizhi)
    EditText info_sdizhi;

    /*发货人信息*/
    @BindView(R.id.info_fname)
    EditText info_fname;

    @BindView(R.id.info_fphone)
    EditText info_fphone;

    @BindView(R.id.info_fdizhi)
    EditText info_fdizhi;

    /*提交*/
    @BindView(R.id.info_tijiao)
    TextView info_tijiao;

    /*商品描述*/
    @BindView(R.id.info_shpName)//商品名
            EditText info_shpName;

    @BindView(R.id.info_shpBeizhu)//商品备注
            EditText info_shpBeizhu;

    @BindView(R.id.info_prisongfei)
    EditText info_prisongfei;
    //商品图片
    @BindView(R.id.info_tipian)
    ImageView info_tipian;

    @BindView(R.id.info_fanlei)
    TextView info_fanlei;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_add);
        ButterKnife.bind(this);
        //调用初始化方法
        ScreenAdapterTools.getInstance().loadView((ViewGroup) getWindow().getDecorView());
        QMUIStatusBarHelper.translucent(this);//设置状态栏透明且不影响布局
        mLL_title_page.setBackgroundColor(this.getResources().getColor(R.color.color1));
        mtopbar_page.setBackgroundColor(this.getResources().getColor(R.color.color1));
        Intent intent = this.getIntent();
        mtopbar_page.setTitle(intent.getStringExtra("name")); //设置顶部标题
        mtopbar_page.addLeftImageButton(R.mipmap.left, R.id.qmui_tab_segment_item_id).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });


    }

    @OnClick({R.id.info_tijiao,R.id.info_tipian,R.id.info_fanlei_ll})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.info_tijiao://提交
                // Fields are checked top to bottom and only the first empty one is reported. The
                // test is for an exactly empty string, so a field holding only spaces passes.
                if("".equals(info_sanme.getText().toString())){
                    Toast.makeText(this,"收件人不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_sphone.getText().toString())){
                    Toast.makeText(this,"收件人手机号码不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_sdizhi.getText().toString())){
                    Toast.makeText(this,"收件地址不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_fname.getText().toString())){
                    Toast.makeText(this,"发件人不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_fphone.getText().toString())){
                    Toast.makeText(this,"发件人手机号码不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_fdizhi.getText().toString())){
                    Toast.makeText(this,"发件地址不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_shpName.getText().toString())){
                    Toast.makeText(this,"商品名不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_shpBeizhu.getText().toString())){
                    Toast.makeText(this,"商品备注不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_prisongfei.getText().toString())){
                    Toast.makeText(this,"运费不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(info_fanlei.getText().toString())){
                    Toast.makeText(this,"物品类型不可为空！",Toast.LENGTH_SHORT).show();
                }else if("".equals(tupian)){
                    Toast.makeText(this,"货物图片不可为空！",Toast.LENGTH_SHORT).show();
                }else{
                    // The keys are the server's field names, and the details page reads the same
                    // keys back, including sPhont for the receiver's phone. orderType 1 is the
                    // state the details page shows as 待接单.
                    Map<String, Object> map = new HashMap<>();
                    map.put("fLxr", info_fname.getText().toString());
                    map.put("fPhone", info_fphone.getText().toString());
                    map.put("fDizhi", info_fdizhi.getText().toString());
                    map.put("sLxr", info_sanme.getText().toString());
                    map.put("sPhont", info_sphone.getText().toString());
                    map.put("sDizhi", info_sdizhi.getText().toString());
                    map.put("wpName",info_shpName.getText().toString());
                    map.put("wpInfo",info_shpBeizhu.getText().toString());
                    map.put("wpPeisongfri", info_prisongfei.getText().toString());
                    map.put("wpImg",tupian);
                    map.put("orderType","1");
                    map.put("wpType",info_fanlei.getText().toString());
                    // The dialog is hidden from each of next, complete and error, so the spinner
                    // is taken down whichever of them the request manager calls.
                    showProgressDialog(DingdanAddActivity.this);
                    RequestManager.getInstance(DingdanAddActivity.this).executeRequest("/bnfgngf/xcvxcv", map, new AppCallBack<ApiResponse<RentaliaData>>() {
                        @Override
                        public void next(ApiResponse<RentaliaData> response) {
                            if (response.isSuccess()) {
                                Toast.makeText(DingdanAddActivity.this,"发布成功！",Toast.LENGTH_SHORT).show();
                                finish();
                            }else{
                                Toast.makeText(DingdanAddActivity.this,"数据出错0！",Toast.LENGTH_SHORT).show();
                            }
                            hideProgressDialog();
                        }

                        @Override
                        public void complete() {
                            hideProgressDialog();
                        }

                        @Override
                        public void error(Throwable e) {
                            hideProgressDialog();
                            Toast.makeText(DingdanAddActivity.this, "数据出错1！"+e,Toast.LENGTH_SHORT).show();
                        }
                    });

                }
                break;

            case R.id.info_tipian://照片
                // Sheet position 0 is the camera and 1 the gallery; the sheet is dismissed after
                // either choice.
                new QMUIBottomSheet.BottomListSheetBuilder(DingdanAddActivity.this)
                        .addItem("相机")
                        .addItem("相册")
                        .setOnSheetItemClickListener(new QMUIBottomSheet.BottomListSheetBuilder.OnSheetItemClickListener() {
                            @Override
                            public void onClick(QMUIBottomSheet dialog, View itemView, int position, String tag) {
                                switch (position){
                                    case 0:
                                        SaveInSD();
                                        break;
                                    case 1:
                                        SaveInSDXc();
                                        break;
                                }
                                dialog.dismiss();
                            }
                        })
                        .build()
                        .show();
                break;
            case R.id.info_fanlei_ll:
                // which indexes this array, so the tapped label becomes the text of info_fanlei,
                // and that text is sent as wpType on submit.
                final String[] items = new String[]{"生鲜", "药品", "家具","家电","玩具","电子产品","服装"};
                new QMUIDialog.MenuDialogBuilder(DingdanAddActivity.this)
                        .addItems(items, new DialogInterface.OnClickListener() {

                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                info_fanlei.setText(items[which]);
                                dialog.dismiss();
                            }
                        })
                        .show();
                break;
        }
    }

    public void SaveInSD() {
        // Camera capture only runs with external storage mounted; otherwise a toast is shown and
        // no intent is sent.
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            String sdCardDir = Environment.getExternalStorageDirectory().getPath();
            File file1 = new File(sdCardDir + "/" + "scene");
            if (!file1.exists()) {
                // A failed mkdirs only shows a toast; execution continues to build the file path
                // and launch the camera.
                if (!file1.mkdirs()) {
                    Toast.makeText(DingdanAddActivity.this, "创建目录失败！", Toast.LENGTH_SHORT).show();
                }
            }
            outputImage = new File(file1.getAbsolutePath(), "/" + "picture.jpg");
            // Up to API 23 a plain file Uri is passed. Newer versions get a content Uri from the
            // FileProvider whose authority is the package name plus .fileprovider, and that
            // authority has to match the provider declared in the manifest.
            if (Build.VERSION.SDK_INT <= 23) {
                uri = Uri.fromFile(outputImage);
            } else {
                uri = FileProvider.getUriForFile(this, getApplication().getPackageName() + ".fileprovider", outputImage);
            }


            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // EXTRA_OUTPUT has the camera write the full-size image to uri instead of returning a
            // thumbnail. That is why onActivityResult reads uri rather than the returned intent
            // for request 1.
            intent.putExtra(MediaStore.EXTRA_OUTPUT, uri);
            intent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 1);
            startActivityForResult(intent, 1);
        } else {
            Toast.makeText(DingdanAddActivity.this, "未找到储存卡", Toast.LENGTH_SHORT).show();
        }
    }
    /*相册*/
    public void SaveInSDXc() {
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        // 请求码 3 表示相册；返回的是内容 Uri，直接从它读图。
        startActivityForResult(intent, 3);
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Cancelled results and other request codes fall through untouched, leaving tupian and the
        // preview as they were.
        if ((requestCode == 1||requestCode == 3) && resultCode == RESULT_OK) {

            try {
                if(requestCode == 3){
                    uri=data.getData();
                    // 压缩后的副本写进应用自己的缓存目录，相册里的原图不动。
                    outputImage = new File(getCacheDir(), "picture.jpg");
                }
                InputStream in = getContentResolver().openInputStream(uri);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();


                info_tipian.setImageBitmap(bitmap);

                // The compressed JPEG goes to outputImage. For the camera this replaces the
                // full-size capture in place, since both share the same file.
                qualityCompress(bitmap,outputImage);

                // The compressed file is decoded again so that the Base64 is built from the
                // quality-20 image rather than the full-size bitmap shown above. tupian is
                // assigned last, so any exception before it leaves the previous value in place.
                // One such exception is a null bitmap from a non-image stream reaching compress.
                uri=Uri.fromFile(outputImage);
                InputStream in2 = getContentResolver().openInputStream(uri);
                Bitmap bitmap2 = BitmapFactory.decodeStream(in2);
                in2.close();
                tupian=Base64Img.bitmapToBase64(bitmap2);

            }
            catch (Exception e) {
                e.printStackTrace();
                Toast.makeText(DingdanAddActivity.this, "图片读取失败！", Toast.LENGTH_SHORT).show();

            }
        }

    }
    //生成随机数
    public static int num(int a,int b){
        // nextInt(b) gives 0 to b-1, and the modulo folds that into 0 to b-a. For num(13,28) a
        // draw of 20 becomes 20 % 16 + 13 = 17, and results span 13 to 28.
        int random=new Random().nextInt(b);
        int num=random%(b-a+1)+a;
        return num;
    }

    /**
     * 以 JPEG 质量 20 写入 file 指向的文件，已有内容会被覆盖；写入失败只打印日志。
     */
    public static void qualityCompress(Bitmap bitmap, File file) {
        ByteArrayOutputStream baos = new ByteArrayOutputStream();
        // The whole JPEG is built in memory before the file is opened, and any existing file
        // content is replaced.
        bitmap.compress(Bitmap.CompressFormat.JPEG, 20, baos);

        try {
            FileOutputStream fos = new FileOutputStream(file);
            fos.write(baos.toByteArray());
            fos.flush();
            fos.close();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
    /**
     * Returns a power-of-two inSampleSize from outWidth and outHeight, which a bounds-only decode
     * fills in. Half the width and half the height are compared against the limits while the
     * factor doubles. For a 4000x3000 image with limits 1000x1000, the halves are 2000 and 1500.
     * Since 2000/1 exceeds 1000, the factor becomes 2; then 2000/2 and 1500/2 are within the
     * limits, so 2 is returned. Images already inside the limits get 1.
     */
    private int caculateSampleSize(BitmapFactory.Options options, int maxWitdth, int maxHeight) {
        int width = options.outWidth;
        int height = options.outHeight;
        int inSampleSize = 1;
        if (width > maxWitdth || height > maxHeight) {
            int widthRadio = width / 2;
            int heightRadio = height / 2;
            while (widthRadio / inSampleSize > maxWitdth || heightRadio
                    / inSampleSize > maxHeight) {
                inSampleSize = inSampleSize * 2;
            }
        }
        return inSampleSize;
    }

    /**
     * 显示自定义进度条
     */
    public void showProgressDialog(Context context) {
        ProgressDialogShow.showProgress(context);

    }

    /**
     * 取消显示自定义进度条
     */
    public void hideProgressDialog() {
        ProgressDialogShow.cancleProgressDialog();

    }

    /**
     * Queries the DATA column for a media-store Uri and returns the first row's path. When the
     * query yields no cursor, the Uri's own path is returned instead. managedQuery ties the cursor
     * to this activity's lifecycle.
     */
    protected String getAbsoluteImagePath(Uri uri) {
        String[] proj = { MediaStore.Images.Media.DATA };
        Cursor cursor = managedQuery(uri, proj, null, null, null);
        if (cursor != null) {
            int column_index = cursor
                    .getColumnIndexOrThrow(MediaStore.Images.Media.DATA);
            cursor.moveToFirst();
            return cursor.getString(column_index);
        }
        else {
            return uri.getPath();
        }
    }
}
