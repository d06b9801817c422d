/*
 * Lets the user change the avatar and open the name editor, keeping both in the "userInfo"
 * SharedPreferences. Tapping lineHead launches an image picker with crop extras; onActivityResult
 * turns the result into a Bitmap, uploads the string from PictureTools.bitmapToBase64 through
 * presenter.uploadPic and, on success, shows the image, stores the server's img value and
 * broadcasts "updateUserinfo". Tapping lineUpateName opens UpdateNameActivity, which writes the
 * new name to the same preferences. Because onResume calls setdata, avatar and name are reloaded
 * from preferences each time the screen comes back into view, including after that editor
 * finishes.
 */
package com.ixnevio.baobei.ui.me;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.provider.MediaStore;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.ixnevio.baobei.R;
import com.ixnevio.baobei.bean.PicBean;
import com.ixnevio.baobei.presenter.LechebaoPresenter;
import com.ixnevio.baobei.presenter.impl.LechebaoPresenterImpl;
import com.ixnevio.baobei.util.PictureTools;
import com.ixnevio.baobei.util.RoundImageView;
import com.ixnevio.baobei.util.StatusBarUtil;
import com.ixnevio.baobei.util.ToastUtil;
import com.ixnevio.baobei.util.TopBar;
import com.ixnevio.baobei.view.CommonView;

import java.io.IOException;

public class UpdateInformationActivity extends Activity {

    @BindView(R.id.navigation)
    TopBar navigation;
    @BindView(R.id.image_custom)
    RoundImageView imageCustom;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.lineHead)
    LinearLayout lineHead;
    @BindView(R.id.lineUpateName)
    LinearLayout lineUpateName;
    LechebaoPresenter presenter;
    /**
     * Preferences file shared with UpdateNameActivity; the keys read and written here are "img"
     * and "name".
     */
    SharedPreferences sharedPreferences;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_update_information);
        ButterKnife.bind(this);
        StatusBarUtil.StatusBar2transparent(getWindow());

        navigation.mTitle.setText("账户信息");
        navigation.mBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        presenter=new LechebaoPresenterImpl();

        sharedPreferences=getSharedPreferences("userInfo",MODE_PRIVATE);
    }

    /**
     * ButterKnife.bind in onCreate attaches this handler to both rows, and the clicked view's id
     * picks the branch.
     */
    @OnClick({R.id.lineHead, R.id.lineUpateName})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.lineHead:
                //调用系统截图
                Intent intent = new Intent(Intent.ACTION_GET_CONTENT, null);
                // The crop extras are only requests to whichever app handles ACTION_GET_CONTENT;
                // onActivityResult takes a Bitmap back in the "data" extra, or else the image's URI.
                intent.setType("image/*");
                intent.putExtra("crop", "true");
                intent.putExtra("aspectX", 1);// 裁剪框比例
                intent.putExtra("aspectY", 1);
                intent.putExtra("outputX", 200);// 输出图片大小
                intent.putExtra("outputY", 200);
                intent.putExtra("scale", true);
                intent.putExtra("return-data", true);// true:不返回uri，false：返回uri
                intent.putExtra("outputFormat", Bitmap.CompressFormat.JPEG.toString());
                intent.putExtra("noFaceDetection", true);
                // Request code 0 is what onActivityResult checks before handling the picked image.
                startActivityForResult(intent, 0);//设置返回数据
                break;
            case R.id.lineUpateName:
                // Only starts the editor; the new name appears here through onResume, not through
                // an activity result.
                Intent intent1=new Intent(this,UpdateNameActivity.class);
                startActivity(intent1);
                break;
        }
    }

    /**
     * An empty "img" falls back to the default_head image, while an empty "name" leaves tvName's
     * current text untouched, so a missing name never blanks the field.
     */
    private void setdata(){
        String img=sharedPreferences.getString("img","");
        String name=sharedPreferences.getString("name","");
        if(!img.equals("")){
            Glide.with(this)
                    .load(img)
                    .into(imageCustom);
        }else{
            imageCustom.setImageResource(R.mipmap.default_head);
        }
        if(!name.equals("")){
            tvName.setText(name);
        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Running on every resume, not only in onCreate, picks up a name saved by
        // UpdateNameActivity or an avatar stored after an upload.
        setdata();
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        Log.e("TAG", "requestCode:" + requestCode + "\n" + "resultCode:" + resultCode);
        // A cancelled picker returns RESULT_CANCELED and ends here without touching the avatar.
        if (resultCode != RESULT_OK) {//-1  Activity.RESULT_OK
            Log.e("TAG", "ActivityResult resultCode error");
            return;
        }

        if (requestCode == 0) {
            // With return-data set, the picked image arrives as a Bitmap parcelable. A picker that
            // ignores that extra hands back the image's content URI instead.
            Bitmap picked = data.getParcelableExtra("data");
            if (picked == null && data.getData() != null) {
                try {
                    picked = MediaStore.Images.Media.getBitmap(getContentResolver(), data.getData());
                } catch (IOException e) {
                    // A failed decode leaves picked null, so the check below returns without
                    // uploading.
                    e.printStackTrace();
                }
            }
            if (picked == null) {
                return;
            }
            // Copied into a final local so the anonymous callback captures the exact bitmap that
            // was uploaded.
            final Bitmap bm = picked;
            String pic= PictureTools.bitmapToBase64(bm);
            presenter.uploadPic(this, pic, new CommonView() {
                @Override
                public void onSuccess(Object object) {
                    // The on-screen avatar changes only after the server accepts the upload;
                    // onFailed and onError leave the old image in place.
                    imageCustom.setImageBitmap(bm);
                    SharedPreferences.Editor editor=sharedPreferences.edit();
                    PicBean picBean=(PicBean)object;
                    Log.i("------->", "onSuccess: "+picBean);
                    // The stored value is the server's img string from PicBean, not the local
                    // bitmap, so setdata later loads it through Glide.
                    editor.putString("img",picBean.getImg());
                    // commit writes synchronously, so the value is persisted before the broadcast
                    // goes out.
                    editor.commit();
                    Intent intent=new Intent();
                    intent.setAction("updateUserinfo");
                    sendBroadcast(intent);
                    ToastUtil.showToast(UpdateInformationActivity.this,"头像修改成功");
                }

                @Override
                public void onFailed(String message) {
                    ToastUtil.showToast(UpdateInformationActivity.this,message);
                }

                @Override
                public void onError() {
                    ToastUtil.showToast(UpdateInformationActivity.this,"网络请求错误...");
                }

                @Override
                public void onComplete() {

                }
            });
        }
    }}
