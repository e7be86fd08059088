/*
 * Draws each order in the fragment's orders list as a row and drives paging. getView fills the
 * order number, an item-count line with a colored amount, a type label and one image per product,
 * then attaches the action, cancel and detail listeners. Binding the last row loads the next page
 * while pageNumber has not passed pageSize.
 */
package cn.valdetix.liaoning.fragment;

import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.valdetix.liaoning.NWApplication;
import cn.valdetix.liaoning.R;

import com.android.volley.toolbox.ImageLoader;

public class OrderListAdapter extends BaseAdapter {

	final FinishedOrderFragment fragment;

	public OrderListAdapter(FinishedOrderFragment finishedOrderFragment) {
		fragment = finishedOrderFragment;
	}

	@Override
	public int getCount() {
		return fragment.orders.size();
	}

	@Override
	public Object getItem(int position) {
		return fragment.orders.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		GoodsItemHolder holder;
		if (convertView == null) {
			convertView = View.inflate(fragment.getActivity(),
					R.layout.order_list_cell, null);
			holder = new GoodsItemHolder(this, convertView);
		}
		holder = (GoodsItemHolder) convertView.getTag();

		// 将数据设置到视图上
		holder.orderNoText.setText("订单编号：" + fragment.orders.get(position).getImageUrl());
		String startStr = "共"
				+ fragment.orders.get(position).getSold()
				+ "件商品，实付金额：";
		String content = startStr + "￥"
				+ fragment.orders.get(position).getPrice(); // 原文本
		SpannableStringBuilder builder = new SpannableStringBuilder(content); // 富文本对象
		ForegroundColorSpan builderSpan = new ForegroundColorSpan(0xffff9900); // 原样式对象
		// The span starts where startStr ends, so only the ￥ and the amount are colored. For
		// example, 3 items at 25.5 give 共3件商品，实付金额：￥25.5, and the span covers its last five
		// characters.
		builder.setSpan(builderSpan, startStr.length(), content.length(),
				Spanned.SPAN_EXCLUSIVE_EXCLUSIVE); // 修改指定区域字体颜色
		holder.totalText.setText(builder);

		// 手动清空商品图标
		holder.goodsLayout.removeAllViews();

		// Stock holds order_type. Only 2 and 3 get a label; any other value clears it, so a
		// recycled row keeps no stale text.
		if (fragment.orders.get(position).getStock() == 2) {
			holder.typeText.setText("团购订单");
		} else if (fragment.orders.get(position).getStock() == 3) {
			holder.typeText.setText("预售订单");
		} else {
			holder.typeText.setText("");
		}

		for (int i = 0; i < fragment.orders.get(position).getOptions()
				.size(); i++) {
			// 添加控件到布局
			ImageView imageView = new ImageView(fragment.getActivity());
			imageView.setBackgroundResource(R.drawable.space_image_bg_old);
			imageView.setPadding(1, 1, 1, 1);
			imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
			holder.goodsLayout.addView(imageView);

			LinearLayout.LayoutParams params = NWApplication.getInstance()
					.createLinearLayoutParams(160, 160);
			params.gravity = Gravity.CENTER_VERTICAL;
			params.rightMargin = NWApplication.getInstance().scaleHeight(16);
			imageView.setLayoutParams(params);

			// 商品图片
			ImageLoader.ImageListener listener = ImageLoader.getImageListener(imageView,
					R.drawable.bg_gray_cycle_default,
					R.drawable.bg_gray_cycle_default);
			NWApplication.getInstance()
					.getImageLoader()
					.get("http://img.example"
							+ fragment.orders.get(position).getOptions()
									.get(i).getPic(), listener);
		}

		holder.actionText.setOnClickListener(new OrderAdapterActionListener(this,
				position));

        // Level 2 is the cancelled state set by the cancel response. Both branches install a
        // listener, so a recycled row never keeps the previous order's cancel action.
        if (fragment.orders.get(position).getLevel() == 2) {
            holder.cancelText.setText("已取消");
            holder.cancelText.setClickable(false);
            holder.cancelText.setOnClickListener(new NoOpClickListener(this));
        }
        else {
            holder.cancelText.setText("取消订单");
            holder.cancelText.setClickable(true);
            holder.cancelText.setOnClickListener(new OrderAdapterCancelClickListener(
                    this, position));
        }

		// 订单详情
		holder.detailLayout.setOnClickListener(new OrderAdapterDetailClickListener(this,
				position));
		holder.goodsLayout.setOnClickListener(new OrderAdapterRowClickListener(this,
				position));

		// pageNumber is incremented only after a page parses. With pageSize 3, once pages 1 to 3
		// have parsed, pageNumber is 4 and no further load runs.
		if ((position == (fragment.orders.size() - 1))) {
			// 判断当前页是否不大于总页数，如果是，拉取数据
			if ((fragment.pageNumber <= fragment.pageSize)) {
				fragment.loadOrders();
			}
		}

		return convertView;
	}
}
