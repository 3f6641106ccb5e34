/*
 * Builds the intents for the system camera, gallery picker and cropper, and starts them from an
 * activity or a fragment. Shot and cropped files go into getPhotoDir. Cropping passes uris from
 * FileProvider7 so the other app can read the source and write the result. After a gallery pick,
 * getPathFromUri turns the returned uri into a file path that can then be passed to cropImage.
 */
package com.lordemex.xyty.baselib.utils;

import android.app.Activity;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.database.Cursor;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;

import java.io.File;

/**
 * Taking, picking and cropping pictures through the system's camera, gallery and cropper; results come back
 * to onActivityResult with the given request code.
 */
public class PhotoUtils {

    public static final PhotoUtils INSTANCE = new PhotoUtils();

    /**
     * True only when external storage is mounted for reading and writing.
     */
    public boolean hasSdcard() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Where shot and cropped pictures are kept. */
    public String getPhotoDir() {
        Context context = com.lordemex.xyty.common.baseapp.AppContext.getContext();
        File dir = context.getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        // getExternalFilesDir answers null when that storage is not available, so the app's
        // internal files dir is used instead.
        return (dir != null ? dir : context.getFilesDir()).getAbsolutePath();
    }

    public String getImageDir() {
        return getPhotoDir();
    }

    /**
     * The camera writes the full picture to output, which should be a uri other apps may write to,
     * such as one from FileProvider7.
     */
    public void openCamera(Activity activity, Uri output, int requestCode) {
        activity.startActivityForResult(cameraIntent(output), requestCode);
    }

    public void takePicture(Activity activity, Uri output, int requestCode) {
        openCamera(activity, output, requestCode);
    }

    /**
     * The result comes back to the fragment's onActivityResult rather than the activity's.
     */
    public void takePictureFromFragment(Fragment fragment, Activity activity, Uri output, int requestCode) {
        fragment.startActivityForResult(cameraIntent(output), requestCode);
    }

    public void openAlbum(Activity activity, int requestCode) {
        activity.startActivityForResult(galleryIntent(), requestCode);
    }

    public void openGallery(Fragment fragment, int requestCode) {
        fragment.startActivityForResult(galleryIntent(), requestCode);
    }

    /** Crops the picture at path to a square; answers the path the cropped picture is written to. */
    public String cropImage(Activity activity, String path, int requestCode) {
        // The path is known before the cropper runs, so the caller keeps it and reads the file
        // once the result arrives.
        File output = newOutputFile();
        activity.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    public String cropImage(Fragment fragment, Activity activity, String path, int requestCode) {
        File output = newOutputFile();
        fragment.startActivityForResult(cropIntent(activity, path, output), requestCode);
        return output.getAbsolutePath();
    }

    /** The file path behind a gallery uri (null when there is none). */
    public String getPathFromUri(Context context, Uri uri) {
        if (uri == null) {
            return null;
        }
        // A file uri already carries the path; any other uri is looked up in the media store's
        // DATA column.
        if (ContentResolver.SCHEME_FILE.equals(uri.getScheme())) {
            return uri.getPath();
        }
        // Try-with-resources closes the cursor; a null cursor is skipped on close and the method
        // falls through to null.
        try (Cursor cursor = context.getContentResolver().query(uri, new String[]{MediaStore.Images.Media.DATA},
                null, null, null)) {
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getString(0);
            }
        }
        return null;
    }

    public String getPath(Context context, Uri uri) {
        return getPathFromUri(context, uri);
    }

    private static Intent cameraIntent(Uri output) {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
        intent.putExtra(MediaStore.EXTRA_OUTPUT, output);
        intent.addFlags(Intent.FLAG_GRANT_WRITE_URI_PERMISSION | Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private static Intent galleryIntent() {
        return new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI).setType("image/*");
    }

    private File newOutputFile() {
        // Named by the current time in ms, e.g. crop_1000.png at time 1000.
        return new File(getPhotoDir(), "crop_" + System.currentTimeMillis() + ".png");
    }

    private static Intent cropIntent(Activity activity, String path, File output) {
        Intent intent = new Intent("com.android.camera.action.CROP");
        intent.setDataAndType(FileProvider7.INSTANCE.getUriForFile(activity, new File(path)), "image/*");
        intent.putExtra("crop", "true");
        intent.putExtra("aspectX", 1);
        intent.putExtra("aspectY", 1);
        // Asks for a 1:1 crop scaled to 300 by 300 pixels.
        intent.putExtra("outputX", 300);
        intent.putExtra("outputY", 300);
        // Both uris come from FileProvider7, and the grant flags below let the cropper read the
        // source and write the output.
        intent.putExtra(MediaStore.EXTRA_OUTPUT, FileProvider7.INSTANCE.getUriForFile(activity, output));
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION | Intent.FLAG_GRANT_WRITE_URI_PERMISSION);
        return intent;
    }
}
