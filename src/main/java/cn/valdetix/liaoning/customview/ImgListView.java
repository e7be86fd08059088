/*
 * A ListView with an image header that stretches while the user drags down from the top of the
 * list. The image comes from a styled attribute at construction, or later from setImageId or
 * setImageBitmap. Each of these paths goes through setupHeader, which inflates a fresh header,
 * fits the image to the screen width by matrix and adds it. onTouchEvent then tracks a pull: DOWN
 * saves the matrix and touch point, MOVE enlarges the header and image together, and UP posts
 * message 0 to the handler. Every event still reaches the ListView's own handling, so scrolling
 * keeps working.
 */
package cn.valdetix.liaoning.customview;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Matrix;
import android.graphics.PointF;
import android.os.Handler;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.AbsListView;
import android.widget.ImageView;
import android.widget.ListAdapter;
import android.widget.ListView;

import cn.valdetix.liaoning.R;

public class ImgListView extends ListView {

	private View headerView;
	private Bitmap image;
	ImageView imageView;

	// 图片的宽度和高度
	float imageWidth, headerHeight;
	// 记录下拉的距离
	float pullDistance = 0f;
	private boolean headerAttached = false;
	boolean pullLocked = false;

	Matrix currentMatrix = new Matrix();
	Matrix savedMatrix = new Matrix();
	Matrix initialMatrix = new Matrix();

	/**
	 * 0 means idle and 1 means a pull is under way; only ACTION_DOWN sets 1, and UP or POINTER_UP
	 * clears it.
	 */
	private int pullState = 0;
	private final int defaultMode = 1;

	private PointF touchDownPoint = new PointF();
	Handler handler = new PullResetHandler(this);
	private int screenWidth;
	private Context context;
	private AttributeSet attrs;
	private int imageResId;

	public ImgListView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
		this.context = context;
		this.attrs = attrs;
		initialize();
	}

	public ImgListView(Context context, AttributeSet attrs) {
		super(context, attrs);
		this.context = context;
		this.attrs = attrs;
		initialize();
	}

	public ImgListView(Context context) {
		super(context);
		this.context = context;
		initialize();
	}

	@Override
	public void setAdapter(ListAdapter adapter) {
		super.setAdapter(adapter);
	}

	@Override
	public void addHeaderView(View v) {
		super.addHeaderView(v);
	}

	public void setImageId(int resId) {
		this.imageResId = resId;
		this.image = BitmapFactory.decodeResource(getResources(),
				this.imageResId);
		// Removing the old header first leaves a single header, because setupHeader always
		// inflates and adds a new one.
		if (this.headerAttached) {
			this.removeHeaderView(headerView);
		}
		setupHeader();
	}

	public void setImageBitmap(Bitmap bitmap) {
		this.image = bitmap;
		if (this.headerAttached) {
			this.removeHeaderView(headerView);
		}
		setupHeader();
	}

	private void initialize() {
		DisplayMetrics dm = new DisplayMetrics();
		((WindowManager) context.getSystemService(Context.WINDOW_SERVICE))
				.getDefaultDisplay().getMetrics(dm);
		screenWidth = dm.widthPixels;

		TypedArray typedArray = context.obtainStyledAttributes(attrs,
				R.styleable.ImgListView);
		// Reads index 0 of the ImgListView styleable; it is 0 when the attribute is absent, and
		// then no header is built here.
		imageResId = typedArray.getResourceId(0, 0);
		typedArray.recycle();
		if (this.image == null && this.imageResId != 0) {
			this.image = BitmapFactory.decodeResource(getResources(),
					this.imageResId);
			setupHeader();
		}
	}

	private void setupHeader() {
		headerView = LayoutInflater.from(context).inflate(
				R.layout.listview_header, null);
		imageView = (ImageView) headerView.findViewById(R.id.img);

		// scale the image to the screen width
		float matrixscale = ((float) screenWidth) / this.image.getWidth();
		// setScale replaces whatever currentMatrix already holds, so each call starts from the
		// unscaled image.
		currentMatrix.setScale(matrixscale, matrixscale, 0, 0);

		imageView.setImageMatrix(currentMatrix);
		initialMatrix.set(currentMatrix);

		imageWidth = this.image.getWidth() * matrixscale;
		// Header height is two fifths of the fitted width. For example, screen width 1080 and
		// image width 540 give scale 2, imageWidth 1080 and headerHeight 432.
		headerHeight = ((this.image.getWidth() * matrixscale) * 2) / 5;

		AbsListView.LayoutParams ivparams = new AbsListView.LayoutParams(
				(int) imageWidth, (int) headerHeight);
		imageView.setLayoutParams(ivparams);
		this.addHeaderView(headerView);
		headerAttached = true;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (!headerAttached)
			return super.onTouchEvent(event);

		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_DOWN:
			if (pullLocked)
				return super.onTouchEvent(event);

			int[] y = new int[2];
			imageView.getLocationInWindow(y);

			// only start pulling while the header image is fully visible
			if (y[1] >= 0) {
				pullState = 1;
				// Taking the matrix at touch-down gives MOVE a fixed starting point for every step
				// of this pull.
				savedMatrix.set(imageView.getImageMatrix());
				touchDownPoint.set(event.getX(), event.getY());
			}
			break;

		case MotionEvent.ACTION_MOVE:
			if (pullState == 1) {
				float dx = event.getX() - touchDownPoint.x;
				float dy = event.getY() - touchDownPoint.y;
				// Height grows by half the finger travel, and the check below caps it at 1.5
				// times, which allows dy up to headerHeight. With headerHeight 432 and dy 216,
				// scale is (432+108)/432 = 1.25.
				float scale = (headerHeight + dy / 2) / headerHeight;
				if (headerHeight + dy / 2 <= headerHeight * 1.5) {
					// Restoring the saved matrix on each MOVE keeps scales from compounding across
					// events.
					currentMatrix.set(savedMatrix);

					if (dy > 0) {
						pullDistance = dy;
						android.widget.AbsListView.LayoutParams params = new android.widget.AbsListView.LayoutParams(
								(int) (imageWidth * scale),
								(int) (headerHeight * scale));
						imageView.setLayoutParams(params);
						// Scaling pivots at the top centre, so the image grows downward and evenly
						// to both sides, matching the enlarged layout params.
						currentMatrix.postScale(scale, scale, imageWidth / 2, 0);
						imageView.setImageMatrix(currentMatrix);
					}
				}
			}
			break;

		case MotionEvent.ACTION_UP:
			// There is no break here: UP falls through so pullState is also cleared.
			handler.sendEmptyMessage(0);

		case MotionEvent.ACTION_POINTER_UP:
			pullState = 0;
			break;
		}

		return super.onTouchEvent(event);
	}
}
