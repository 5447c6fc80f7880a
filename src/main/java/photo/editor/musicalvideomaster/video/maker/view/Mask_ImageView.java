/*
 * Custom ImageView that shows a picture clipped to the shape of a mask bitmap and lets the user
 * drag and pinch-zoom the picture behind that mask. bmImage holds the source picture and m the
 * user's transform. On each touch event the source is redrawn through m into a new bitmap the size
 * of bmFrame, which replaces bmFrame. applyMask then composites bmFrame with bmMask and displays
 * the result, keeping it in bmWork for getBitmap. Frame and mask come either from the XML
 * attributes or from setFrameAndMask. applyMask needs both bitmaps to be set.
 */
package photo.editor.musicalvideomaster.video.maker.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PointF;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import photo.editor.musicalvideomaster.video.maker.R;

public class Mask_ImageView extends ImageView implements View.OnTouchListener {
    /**
     * Indices 0, 1 and 2 into the TypedArray refer to frame, image and mask, in this order.
     */
    public static final int[] ATTRS = new int[]{R.attr.frame, R.attr.image, R.attr.mask};
    public TypedArray attributes;
    public Bitmap bmFrame = null;
    public Bitmap bmImage = null;
    public Bitmap bmMask = null;
    public Bitmap bmWork = null;
    /**
     * Filled by mapFrameCorners as x,y pairs for the top-left, top-right, bottom-left and
     * bottom-right corners.
     */
    public float[] cornerPoints = null;
    public boolean flipped = false;
    public int frameRes = 0;

    public int maskRes = 0;
    public Matrix m = new Matrix();
    /**
     * 0 means no gesture, 1 a one-finger drag and 2 a pinch zoom.
     */
    public int mode = 0;
    public PointF point = new PointF();
    public PointF point1 = new PointF();
    /**
     * Finger spacing when the pinch started. Later spacings are divided by it to get the zoom
     * factor.
     */
    public float startDistance = 1.0f;
    /**
     * Snapshot of m when a gesture starts. Each move rebuilds m from it, so offsets and factors
     * are measured from the gesture start instead of piling up.
     */
    public Matrix savedMatrix = new Matrix();
    public float[] touchPoints = null;
    public boolean transformEnable = false;

    @SuppressLint("ResourceType")
    public Mask_ImageView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.attributes = getContext().obtainStyledAttributes(attributeSet, ATTRS, 0, 0);
        // Index 1 is the image attribute in ATTRS, and index 2 is the mask.
        this.frameRes = this.attributes.getResourceId(1, 0);
        this.maskRes = this.attributes.getResourceId(2, 0);
        // Bitmaps are decoded only when both ids are non-zero. Otherwise they stay null until
        // setFrameAndMask is called.
        if (!(this.frameRes == 0 || this.maskRes == 0)) {
            this.bmFrame = BitmapFactory.decodeResource(getResources(), this.frameRes);
            this.bmImage = this.bmFrame;
            this.bmMask = BitmapFactory.decodeResource(getResources(), this.maskRes);
            applyMask();
        }
        setOnTouchListener(this);
        this.attributes.recycle();
    }

    // Cuts the current frame bitmap to the shape of the mask and shows the result
    public final void applyMask() {
        // The output takes the mask's size, and the frame is drawn at the origin, so anything
        // beyond the mask's width or height is cropped.
        Bitmap createBitmap = Bitmap.createBitmap(this.bmMask.getWidth(), this.bmMask.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(createBitmap);
        Paint paint = new Paint(1);
        // DST_IN keeps the frame pixels weighted by the mask's alpha. Opaque mask areas show the
        // picture and transparent areas become empty.
        paint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.DST_IN));
        canvas.drawBitmap(this.bmFrame, 0.0f, 0.0f, null);
        canvas.drawBitmap(this.bmMask, 0.0f, 0.0f, paint);
        paint.setXfermode(null);
        boolean wasFlipped = this.flipped;
        if (!(!this.transformEnable || this.cornerPoints == null || new Paint() == null)) {
        }
        setImageBitmap(createBitmap);
        this.bmWork = createBitmap;
    }

    // Scales the bitmap so that it covers the mask with a 10 pixel margin
    public Bitmap scaleToFit(Bitmap bitmap, Bitmap bitmap2) {
        // With no mask the bitmap is returned unscaled.
        if (bitmap2 == null) {
            return bitmap;
        }
        int width = bitmap2.getWidth();
        int height = bitmap2.getHeight();
        int scaledHeight;
        // In portrait, width becomes mask width + 10 and height follows the aspect ratio, growing
        // further if the mask is still taller. For example, a 100x200 picture with a 300x300 mask
        // gives 310x620. Square and landscape pictures scale by height instead: 400x200 with the
        // same mask gives 620x310. Integer division truncates.
        if (bitmap.getWidth() < bitmap.getHeight()) {
            width += 10;
            scaledHeight = (bitmap.getHeight() * width) / bitmap.getWidth();
            if (scaledHeight < height) {
                height += 10;
                width = (width * height) / scaledHeight;
                scaledHeight = height;
            }
        } else {
            scaledHeight = height + 10;
            int scaledWidth = (bitmap.getWidth() * scaledHeight) / bitmap.getHeight();
            if (scaledWidth < width) {
                width += 10;
                scaledHeight = (scaledHeight * width) / scaledWidth;
            } else {
                width = scaledWidth;
            }
        }
        return Bitmap.createScaledBitmap(bitmap, width, scaledHeight, true);
    }

    public Bitmap getBitmap() {
        return this.bmWork;
    }

    @Override
    public boolean onTouch(View view, MotionEvent motionEvent) {
        // Masked action codes: 0 down, 1 up, 2 move, 5 second pointer down, 6 pointer up.
        switch (motionEvent.getAction() & 255) {
            case 0:
                this.savedMatrix.set(this.m);
                this.point.set(motionEvent.getX(), motionEvent.getY());
                this.mode = 1;
                break;
            case 1:
            case 6:
                // Lifting any finger ends the gesture. The remaining finger does not drag until a
                // new first-finger down.
                this.mode = 0;
                break;
            case 2:
                if (this.mode == 1) {
                    // Dragging translates the snapshot by the total offset from the down point.
                    this.m.set(this.savedMatrix);
                    this.m.postTranslate(motionEvent.getX() - this.point.x, motionEvent.getY() - this.point.y);
                }
                if (this.mode == 2) {
                    float[] values = new float[9];
                    float distance = spacing(motionEvent);
                    // Spacings of 5 px or less are ignored, keeping the previous m.
                    if (distance > 5.0f) {
                        this.m.set(this.savedMatrix);
                        // For example, fingers that started 100 px apart and are now 150 px apart
                        // zoom the snapshot by 1.5 around the pinch midpoint.
                        float f = distance / this.startDistance;
                        this.m.postScale(f, f, this.point1.x, this.point1.y);
                    }
                    this.m.getValues(values);
                    float f2 = values[0];
                    float f3 = values[4];
                    // Keep the zoom between 0.2x and 2.5x
                    if (f2 > 0.2f) {
                        if (f2 >= 2.5f) {
                            this.m.postScale(2.5f / f2, 2.5f / f3, this.point1.x, this.point1.y);
                        }
                    } else {
                        this.m.postScale(0.2f / f2, 0.2f / f3, this.point1.x, this.point1.y);
                    }
                }
                break;
            case 5:
                this.startDistance = spacing(motionEvent);
                // A pinch starts only if the fingers are more than 10 px apart. Otherwise the drag
                // mode from the first down stays active.
                if (this.startDistance > 10.0f) {
                    this.savedMatrix.set(this.m);
                    this.point1.set((motionEvent.getX(0) + motionEvent.getX(1)) / 2.0f, (motionEvent.getY(0) + motionEvent.getY(1)) / 2.0f);
                    this.mode = 2;
                }
                this.touchPoints = new float[4];
                this.touchPoints[0] = motionEvent.getX(0);
                this.touchPoints[1] = motionEvent.getX(1);
                this.touchPoints[2] = motionEvent.getY(0);
                this.touchPoints[3] = motionEvent.getY(1);
                double degrees = Math.toDegrees(Math.atan2((double) (motionEvent.getY(0) - motionEvent.getY(1)), (double) (motionEvent.getX(0) - motionEvent.getX(1))));
                break;
        }
        this.touchPoints = null;
        try {
            // The untransformed bmImage is always drawn through m, so each redraw starts from the
            // original picture rather than the last result. A failure here is only printed, and
            // applyMask still runs.
            Bitmap createBitmap = Bitmap.createBitmap(this.bmFrame.getWidth(), this.bmFrame.getHeight(), Bitmap.Config.ARGB_8888);
            new Canvas(createBitmap).drawBitmap(this.bmImage, this.m, null);
            this.bmFrame = createBitmap;
            mapFrameCorners(createBitmap);
        } catch (Exception exception) {
            exception.printStackTrace();
        }
        applyMask();
        System.gc();
        return true;
    }

    public void setTransformation(boolean enable) {
        if (enable) {
            setOnTouchListener(this);
        } else {
            setOnTouchListener(null);
        }
        applyMask();
        this.transformEnable = enable;
    }

    // Distance between the first two pointers
    public final float spacing(MotionEvent motionEvent) {
        // Needs at least two pointers. It is called only on a second pointer down and while
        // zooming.
        float x = motionEvent.getX(0) - motionEvent.getX(1);
        float y = motionEvent.getY(0) - motionEvent.getY(1);
        return (float) Math.sqrt((double) ((x * x) + (y * y)));
    }

    // Stores the bitmap's four corners mapped through the current matrix
    public void mapFrameCorners(Bitmap bitmap) {
        // Each corner is mapped as x' = a*x + b*y + tx and y' = c*x + d*y + ty from values 0-2 and
        // 3-5. For example, a matrix that only translates by (20,30) maps the top-right corner of
        // a 100 px wide bitmap to (120,30).
        this.cornerPoints = new float[9];
        float[] values = new float[9];
        this.m.getValues(values);
        this.cornerPoints[0] = (values[0] * 0.0f) + (values[1] * 0.0f) + values[2];
        this.cornerPoints[1] = (values[3] * 0.0f) + (values[4] * 0.0f) + values[5];
        this.cornerPoints[2] = (values[0] * ((float) bitmap.getWidth())) + (values[1] * 0.0f) + values[2];
        this.cornerPoints[3] = (values[3] * ((float) bitmap.getWidth())) + (values[4] * 0.0f) + values[5];
        this.cornerPoints[4] = (values[0] * 0.0f) + (values[1] * ((float) bitmap.getHeight())) + values[2];
        this.cornerPoints[5] = (values[3] * 0.0f) + (values[4] * ((float) bitmap.getHeight())) + values[5];
        this.cornerPoints[6] = (values[0] * ((float) bitmap.getWidth())) + (values[1] * ((float) bitmap.getHeight())) + values[2];
        this.cornerPoints[7] = (values[3] * ((float) bitmap.getWidth())) + (values[4] * ((float) bitmap.getHeight())) + values[5];
    }

    public void setFrameAndMask(Bitmap bitmap, Bitmap bitmap2) {
        // The picture is scaled to cover the mask and then serves as both frame and source. m is
        // not reset, so an earlier pan or zoom applies on the next touch. The view keeps its
        // previous bitmap until applyMask runs on the next touch or setTransformation call.
        this.bmFrame = scaleToFit(bitmap, bitmap2);
        this.bmImage = this.bmFrame;
        this.bmMask = bitmap2;
        setOnTouchListener(this);
    }
}
