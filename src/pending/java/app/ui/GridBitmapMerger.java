/*
 * Composes an array of bitmaps into one square image laid out as a grid, with the layout chosen by
 * the array length. merge creates an i by i canvas filled with background i4, then scales each
 * non-null bitmap to an i2 square, rounds its corners through roundCorners, and draws it at a
 * position computed from its index, the length and the gap i3. Lengths 2 to 9 have their own
 * layouts, while any other length draws every image at the top-left corner. Null entries leave
 * their cell showing the background but still count toward the length.
 */
package app.ui;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.Rect;
import android.graphics.RectF;

import merge.BitmapMerger;
import util.IntEvaluator;

public class GridBitmapMerger extends BitmapMerger {
    @Override
    public Bitmap merge(int i, int i2, int i3, int i4, Bitmap[] bitmapArr) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(i, i, Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        // A background of 0 is replaced with -1, so a zero colour argument never leaves the canvas
        // transparent.
        if (i4 == 0) {
            i4 = -1;
        }
        canvas.drawColor(i4);
        int length = bitmapArr.length;
        for (int i5 = 0; i5 < length; i5++) {
            Bitmap bitmap = bitmapArr[i5];
            if (bitmap != null) {
                // Each image is forced to an i2 by i2 square regardless of aspect ratio, with
                // filtering on.
                Bitmap bitmapScaled = Bitmap.createScaledBitmap(bitmap, i2, i2, true);
                // roundCorners recycles its input, so never pass it the caller's own bitmap.
                if (bitmapScaled == bitmap) {
                    bitmapScaled = bitmap.copy(Bitmap.Config.ARGB_8888, false);
                }
                Bitmap bitmapRoundCorners = roundCorners(bitmapScaled, 16.0f);
                // top is the vertical position, top2 the horizontal one
                float top = 0.0f;
                float top2 = 0.0f;
                // Two images form one row centred vertically; for example, i = 300 and i2 = 100
                // give a top of 100.
                if (length == 2) {
                    top = (i - i2) / 2.0f;
                    top2 = IntEvaluator.offset(i2, i3, i5, i3);
                } else if (length == 3) {
                    // Three images: the first is centred horizontally at y = i3, and the other two
                    // go in a row at y = 2 * i3 + i2.
                    if (i5 == 0) {
                        top = i3;
                        top2 = (i - i2) / 2.0f;
                    } else {
                        top = (i3 * 2) + i2;
                        top2 = IntEvaluator.offset(i2, i3, i5 - 1, i3);
                    }
                } else if (length == 4) {
                    // Four images form a 2 by 2 grid, with the column taken from i5 % 2 and rows
                    // at i3 and 2 * i3 + i2.
                    top2 = IntEvaluator.offset(i2, i3, i5 % 2, i3);
                    top = i5 >= 2 ? (i3 * 2) + i2 : i3;
                } else if (length != 5) {
                    if (length == 6) {
                        // Six images form two rows of three, centred vertically as a pair; with i
                        // = 300, i2 = 90 and i3 = 10, the rows sit at (300 - 180 - 10) / 2 = 55
                        // and (300 + 10) / 2 = 155.
                        top = i5 < 3 ? ((i - (i2 * 2)) - i3) / 2.0f : (i + i3) / 2.0f;
                        top2 = IntEvaluator.offset(i2, i3, i5 % 3, i3);
                    } else if (length == 7) {
                        // Seven images: one is centred on top, three fill the middle row, and
                        // three fill the bottom row, whose x is i3 + k * (i2 + i3) computed
                        // directly.
                        if (i5 == 0) {
                            top = i3;
                            top2 = (i - i2) / 2.0f;
                        } else if (i5 < 4) {
                            top = (i3 * 2) + i2;
                            top2 = IntEvaluator.offset(i2, i3, i5 - 1, i3);
                        } else {
                            top = ((i2 + i3) * 2) + i3;
                            top2 = i3 + ((i5 - 4) * (i2 + i3));
                        }
                    } else if (length == 8) {
                        // Eight images: the top two are centred as a pair, followed by two rows of
                        // three at the same y values as the seven-image layout.
                        if (i5 == 0) {
                            top = i3;
                            top2 = ((i - (i2 * 2)) - i3) / 2.0f;
                        } else if (i5 == 1) {
                            top = i3;
                            top2 = (i + i3) / 2.0f;
                        } else if (i5 < 5) {
                            top = (i3 * 2) + i2;
                            top2 = IntEvaluator.offset(i2, i3, i5 - 2, i3);
                        } else {
                            top = ((i2 + i3) * 2) + i3;
                            top2 = i3 + ((i5 - 5) * (i2 + i3));
                        }
                    } else if (length == 9) {
                        // Nine images form a full 3 by 3 grid; with i2 = 90 and i3 = 10, both
                        // columns and rows fall at 10, 110 and 210.
                        top2 = i3 + (i5 % 3) * (i2 + i3);
                        if (i5 >= 3) {
                            if (i5 < 6) {
                                top = (i3 * 2) + i2;
                            } else {
                                top = ((i2 + i3) * 2) + i3;
                            }
                        } else {
                            top = i3;
                        }
                    }
                } else if (i5 == 0) {
                    // Five images, reached because length is 5 here: two on top are centred both
                    // ways as a pair, and three go below at y = (i + i3) / 2.
                    top = ((i - (i2 * 2)) - i3) / 2.0f;
                    top2 = top;
                } else if (i5 == 1) {
                    top = ((i - (i2 * 2)) - i3) / 2.0f;
                    top2 = (i + i3) / 2.0f;
                } else if (i5 > 1) {
                    top = (i + i3) / 2.0f;
                    top2 = IntEvaluator.offset(i2, i3, i5 - 2, i3);
                }
                // drawBitmap takes left and then top, hence top2 is passed before top.
                canvas.drawBitmap(bitmapRoundCorners, top2, top, (Paint) null);
            }
        }
        return bitmapCreateBitmap;
    }

    /**
     * Returns a new ARGB_8888 bitmap of the same size with corners of radius f cut away, and
     * recycles the input unless it is already recycled.
     */
    public Bitmap roundCorners(Bitmap bitmap, float f) {
        Bitmap bitmapCreateBitmap = Bitmap.createBitmap(bitmap.getWidth(), bitmap.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmapCreateBitmap);
        Paint paint = new Paint();
        Rect rect = new Rect(0, 0, bitmap.getWidth(), bitmap.getHeight());
        RectF rectF = new RectF(rect);
        paint.setAntiAlias(true);
        // The canvas starts fully transparent so the area outside the rounded rect stays clear.
        canvas.drawARGB(0, 0, 0, 0);
        paint.setColor(-12434878);
        canvas.drawRoundRect(rectF, f, f, paint);
        // SRC_IN keeps the bitmap's pixels only where the rounded shape was just painted.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.SRC_IN));
        canvas.drawBitmap(bitmap, rect, rect, paint);
        if (!bitmap.isRecycled()) {
            bitmap.recycle();
        }
        return bitmapCreateBitmap;
    }
}
