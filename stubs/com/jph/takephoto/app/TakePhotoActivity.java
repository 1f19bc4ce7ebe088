// Stand-in for TakePhoto's TakePhotoActivity (com.jph.takephoto.app), which no registry serves: an
// Activity whose getTakePhoto() starts the gallery (ACTION_PICK) or the camera
// (MediaStore.ACTION_IMAGE_CAPTURE) and, on the result, saves the picture to the output file,
// turns it upright, crops and compresses it, then calls takeSuccess with that file (takeCancel when
// the user backs out, takeFail when the picture can't be read).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.media.ExifInterface;
import android.net.Uri;
import android.provider.MediaStore;

import com.jph.takephoto.compress.CompressConfig;
import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;
import com.jph.takephoto.model.TakePhotoOptions;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

/**
 * An Activity that runs a gallery or camera pick and hands the processed file to takeSuccess; in
 * this stub cropping is an automatic centre crop scaled to the crop options' output size, with no
 * crop screen, unlike the library, which lets the user choose the region.
 */
public class TakePhotoActivity extends Activity {
    private static final int PICK_FROM_GALLERY = 7001;
    private static final int PICK_FROM_CAPTURE = 7002;
    private final TakePhoto takePhoto = new TakePhotoImpl();

    public TakePhoto getTakePhoto() {
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        takePhoto.onActivityResult(requestCode, resultCode, data);
    }

    public void takeSuccess(TResult result) {
    }

    public void takeFail(TResult result, String msg) {
    }

    public void takeCancel() {
    }

    private class TakePhotoImpl implements TakePhoto {
        private File outFile;
        private CropOptions cropOptions;
        private CompressConfig compressConfig;
        private TakePhotoOptions takePhotoOptions;

        @Override
        public void onPickFromGalleryWithCrop(Uri outPutUri, CropOptions options) {
            outFile = new File(outPutUri.getPath());
            cropOptions = options;
            Intent intent = new Intent(Intent.ACTION_PICK);
            intent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
            startActivityForResult(intent, PICK_FROM_GALLERY);
        }

        @Override
        public void onPickFromCaptureWithCrop(Uri outPutUri, CropOptions options) {
            outFile = new File(outPutUri.getPath());
            cropOptions = options;
            // No EXTRA_OUTPUT: a file:// Uri may not leave the app, so the camera returns its
            // picture as the "data" extra, which is saved to the output file.
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            // Without EXTRA_OUTPUT the camera app returns only a small thumbnail bitmap, so a
            // captured photo here is thumbnail-sized, unlike the library, which has the camera
            // write the full picture to the output Uri.
            startActivityForResult(intent, PICK_FROM_CAPTURE);
        }

        @Override
        public void onEnableCompress(CompressConfig config, boolean showCompressDialog) {
            // showCompressDialog is ignored in this stub, so no dialog appears while compressing,
            // unlike the library, which shows one when it is true.
            compressConfig = config;
        }

        @Override
        public void setTakePhotoOptions(TakePhotoOptions options) {
            takePhotoOptions = options;
        }

        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            if (requestCode != PICK_FROM_GALLERY && requestCode != PICK_FROM_CAPTURE) {
                return;
            }
            if (resultCode != RESULT_OK) {
                takeCancel();
                return;
            }
            TImage image = new TImage(outFile.getPath());
            TResult result = new TResult(image);
            try {
                // A gallery pick is copied into the output file, the camera's picture saved to it.
                Uri uri = data == null ? null : data.getData();
                Bitmap photo = data == null ? null : (Bitmap) data.getParcelableExtra("data");
                if (requestCode == PICK_FROM_GALLERY ? uri == null : photo == null) {
                    takeFail(result, "没有获取到图片");
                    return;
                }
                if (requestCode == PICK_FROM_GALLERY) {
                    write(getContentResolver().openInputStream(uri), outFile);
                } else {
                    save(photo, outFile);
                }
                InputStream in = new FileInputStream(outFile);
                Bitmap bitmap = BitmapFactory.decodeStream(in);
                in.close();
                if (bitmap == null) {
                    takeFail(result, "图片读取失败");
                    return;
                }
                if (takePhotoOptions != null && takePhotoOptions.isCorrectImage()) {
                    bitmap = upright(bitmap, outFile.getPath());
                }
                if (cropOptions != null && cropOptions.getOutputX() > 0 && cropOptions.getOutputY() > 0) {
                    bitmap = crop(bitmap, cropOptions.getOutputX(), cropOptions.getOutputY());
                }
                save(bitmap, outFile);
                image.setCompressPath(outFile.getPath());
                if (compressConfig != null) {
                    File compressFile = compressConfig.isEnableReserveRaw()
                            ? new File(outFile.getParentFile(), "compress_" + outFile.getName()) : outFile;
                    compress(bitmap, compressFile);
                    image.setCompressPath(compressFile.getPath());
                }
                takeSuccess(result);
            } catch (IOException e) {
                takeFail(result, e.toString());
            }
        }

        private Bitmap upright(Bitmap bitmap, String path) throws IOException {
            int orientation = new ExifInterface(path).getAttributeInt(ExifInterface.TAG_ORIENTATION, ExifInterface.ORIENTATION_NORMAL);
            int degrees = orientation == ExifInterface.ORIENTATION_ROTATE_90 ? 90
                    : orientation == ExifInterface.ORIENTATION_ROTATE_180 ? 180
                    : orientation == ExifInterface.ORIENTATION_ROTATE_270 ? 270 : 0;
            if (degrees == 0) {
                return bitmap;
            }
            Matrix matrix = new Matrix();
            matrix.postRotate(degrees);
            return Bitmap.createBitmap(bitmap, 0, 0, bitmap.getWidth(), bitmap.getHeight(), matrix, true);
        }

        /**
         * Cuts the centre part with the aspect of width x height and scales it to that size.
         */
        private Bitmap crop(Bitmap bitmap, int width, int height) {
            int w = bitmap.getWidth();
            int h = bitmap.getHeight();
            if (w * height > h * width) {
                w = h * width / height;
            } else {
                h = w * height / width;
            }
            Bitmap part = Bitmap.createBitmap(bitmap, (bitmap.getWidth() - w) / 2, (bitmap.getHeight() - h) / 2, Math.max(w, 1), Math.max(h, 1));
            return Bitmap.createScaledBitmap(part, width, height, true);
        }

        /**
         * Scales the longer side down to maxPixel, then lowers the JPEG quality until the file fits
         * maxSize bytes (or the quality reaches 10).
         */
        private void compress(Bitmap bitmap, File file) throws IOException {
            int maxPixel = compressConfig.getMaxPixel();
            int longer = Math.max(bitmap.getWidth(), bitmap.getHeight());
            if (maxPixel > 0 && longer > maxPixel) {
                bitmap = Bitmap.createScaledBitmap(bitmap, Math.max(1, bitmap.getWidth() * maxPixel / longer),
                        Math.max(1, bitmap.getHeight() * maxPixel / longer), true);
            }
            int quality = 100;
            ByteArrayOutputStream bytes = new ByteArrayOutputStream();
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            while (compressConfig.getMaxSize() > 0 && bytes.size() > compressConfig.getMaxSize() && quality > 10) {
                quality -= 10;
                bytes.reset();
                bitmap.compress(Bitmap.CompressFormat.JPEG, quality, bytes);
            }
            OutputStream out = new FileOutputStream(file);
            try {
                bytes.writeTo(out);
            } finally {
                out.close();
            }
        }

        private void save(Bitmap bitmap, File file) throws IOException {
            OutputStream out = new FileOutputStream(file);
            try {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out);
            } finally {
                out.close();
            }
        }

        private void write(InputStream in, File file) throws IOException {
            OutputStream out = new FileOutputStream(file);
            try {
                byte[] buffer = new byte[8192];
                int count;
                while ((count = in.read(buffer)) != -1) {
                    out.write(buffer, 0, count);
                }
            } finally {
                in.close();
                out.close();
            }
        }
    }
}
