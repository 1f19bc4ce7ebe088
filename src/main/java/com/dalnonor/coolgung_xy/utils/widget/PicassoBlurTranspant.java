/*
 * Shrinks the bitmap to a quarter of each side, blurs its pixel array with two passes of a
 * separable box blur and builds a new ARGB_8888 bitmap from the result. Two passes give a smoother
 * falloff than one. The source is recycled, as a Picasso Transformation must do when it returns a
 * new bitmap, and key() names the scale and radius so cached results stay apart.
 */
package com.dalnonor.coolgung_xy.utils.widget;

import android.content.Context;
import android.graphics.Bitmap;

import com.squareup.picasso.Transformation;

/**
 * Picasso 图片变换：把图片缩小后做模糊（个人中心头部背景用头像的模糊图）。
 */
public class PicassoBlurTranspant implements Transformation {

    //缩小倍数与模糊半径（按缩小后的像素计）
    private static final int SCALE = 4;
    private static final int RADIUS = 6;

    private Context context;

    public PicassoBlurTranspant(Context context) {
        this.context = context;
    }

    @Override
    public Bitmap transform(Bitmap source) {
        // Each side is kept at least 1 so tiny images still work. A 1000 by 600 image becomes 250
        // by 150, and the radius of 6 then spans 13 small pixels, about 52 of the original.
        int w = Math.max(1, source.getWidth() / SCALE);
        int h = Math.max(1, source.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(source, w, h, true);
        int[] pixels = new int[w * h];
        small.getPixels(pixels, 0, w, 0, 0, w, h);
        // createScaledBitmap can return the source itself when the size is unchanged, so only a
        // separate copy is recycled here; the source is recycled after the blur.
        if (small != source) {
            small.recycle();
        }
        boxBlur(pixels, w, h, RADIUS);
        boxBlur(pixels, w, h, RADIUS);
        Bitmap result = Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
        source.recycle();
        return result;
    }

    @Override
    public String key() {
        return "blur" + SCALE + "x" + RADIUS;
    }

    /**
     * 先横向再纵向的均值模糊，边缘按最近的像素补齐。
     */
    private static void boxBlur(int[] pixels, int w, int h, int r) {
        int[] tmp = new int[pixels.length];
        blurLine(pixels, tmp, w, h, r, true);
        blurLine(tmp, pixels, w, h, r, false);
    }

    private static void blurLine(int[] in, int[] out, int w, int h, int r, boolean horizontal) {
        int lines = horizontal ? h : w;
        int len = horizontal ? w : h;
        int div = 2 * r + 1;
        for (int line = 0; line < lines; line++) {
            // Running per-channel sums over a window of div pixels. After each output, the pixel
            // leaving at i-r is subtracted and the one at i+r+1 is added, so each pixel costs
            // constant work instead of div reads.
            long a = 0, red = 0, g = 0, b = 0;
            for (int k = -r; k <= r; k++) {
                int p = in[index(line, clamp(k, len), w, horizontal)];
                a += p >>> 24; red += (p >> 16) & 0xff; g += (p >> 8) & 0xff; b += p & 0xff;
            }
            for (int i = 0; i < len; i++) {
                out[index(line, i, w, horizontal)] = (int) ((a / div) << 24 | (red / div) << 16 | (g / div) << 8 | (b / div));
                int pOut = in[index(line, clamp(i - r, len), w, horizontal)];
                int pIn = in[index(line, clamp(i + r + 1, len), w, horizontal)];
                a += (pIn >>> 24) - (pOut >>> 24);
                red += ((pIn >> 16) & 0xff) - ((pOut >> 16) & 0xff);
                g += ((pIn >> 8) & 0xff) - ((pOut >> 8) & 0xff);
                b += (pIn & 0xff) - (pOut & 0xff);
            }
        }
    }

    private static int clamp(int i, int len) {
        return i < 0 ? 0 : (i >= len ? len - 1 : i);
    }

    private static int index(int line, int i, int w, boolean horizontal) {
        return horizontal ? line * w + i : i * w + line;
    }
}
