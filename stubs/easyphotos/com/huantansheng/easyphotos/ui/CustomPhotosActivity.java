// Stand-in for EasyPhotos' CustomPhotosActivity: lets the user pick one picture (through the system picker) and
// returns it as a Photo under RESULT_PHOTO; nothing picked gives RESULT_CANCELED.
package com.huantansheng.easyphotos.ui;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.huantansheng.easyphotos.models.album.entity.Photo;

public class CustomPhotosActivity extends Activity {
    public static final String RESULT_PHOTO = "result_photo";
    private static final int PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            Intent pick = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
            startActivityForResult(pick, PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == PICK && resultCode == RESULT_OK && data != null && data.getData() != null) {
            setResult(RESULT_OK, new Intent().putExtra(RESULT_PHOTO, new Photo(data.getData())));
        } else {
            setResult(RESULT_CANCELED);
        }
        finish();
    }
}
