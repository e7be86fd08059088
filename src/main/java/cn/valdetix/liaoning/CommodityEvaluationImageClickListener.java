/*
 * Opens the image popup of CommodityEvaluationActivity when a comment thumbnail is tapped. It
 * reads the picture list of the comment at the stored position and starts at the stored picture
 * index.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.View.OnClickListener;

import cn.valdetix.liaoning.model.CommodityComment;

class CommodityEvaluationImageClickListener implements OnClickListener {
	final CommodityEvaluationAdapter adapter;
	private final int position;
	private final int imageIndex;

	CommodityEvaluationImageClickListener(CommodityEvaluationAdapter commodityEvaluationAdapter, int i, int i2) {
		this.adapter = commodityEvaluationAdapter;
		this.position = i;
		this.imageIndex = i2;
	}

	public void onClick(View view) {
		// The popup returned by showImagePopup is shown in the window of the tapped view.
		this.adapter.activity.showImagePopup(((CommodityComment) this.adapter.activity.items.get(this.position)).getPictures(), this.imageIndex).showAtLocation(view, 17, 0, 0);
	}
}
