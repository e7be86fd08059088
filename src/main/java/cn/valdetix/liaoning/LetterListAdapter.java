/*
 * Adapts LetterActivity's letters list to rows. It reads the activity's fields directly on every
 * call, so each bind reflects their current state. A row shows the title, summary, an unread
 * marker, a checkbox and a timestamp. Binding the last row while pageNum is at most pageSize calls
 * loadLetters to fetch more.
 */
package cn.valdetix.liaoning;

import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

class LetterListAdapter extends BaseAdapter {
	final LetterActivity activity;
	
	LetterListAdapter(LetterActivity activity) {
		this.activity = activity;
	}

	@Override
	public int getCount() {
		return activity.letters.size();
	}

	@Override
	public Object getItem(int position) {
		return activity.letters.get(position);
	}

	@Override
	public long getItemId(int position) {
		return position;
	}
	
	@Override
	public int getItemViewType(int position) {
		if(activity.letters.get(position).isRead()) { 
			return 1; //已读
		}
		else {
			return 0; //未读
		}
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		View view = convertView;		
		LetterViewHolder holder;
						
		// A new row is inflated only when there is nothing to recycle; the holder's constructor
		// stores itself as the view's tag, which the else branch reads back.
		if(view == null) {
			view = View.inflate(activity.getApplicationContext(), R.layout.list_item_letter, null);
			holder = new LetterViewHolder(this, view);	
		}
		else {
			holder = (LetterViewHolder)view.getTag();
		}
		
		holder.titleText.setText(activity.letters.get(position).getTitle());
		holder.summaryText.setText(activity.letters.get(position).getSummary());
		
		if(activity.letters.get(position).isRead() == true) {
			holder.statusText.setVisibility(View.GONE);
		}
		else {
			holder.statusText.setVisibility(View.VISIBLE);
		}
		
		// Checkboxes are shown only while the activity's loading flag is true.
		if(activity.loading == true) {
			holder.checkBox.setVisibility(View.VISIBLE);
		}
		else {
			holder.checkBox.setVisibility(View.GONE);
		}
		
		if(activity.letters.get(position).isSelected() == true) {
			holder.checkBox.setChecked(true);
		}
		else {
			holder.checkBox.setChecked(false);
		}
		
		// A fresh listener is set on every bind, so a recycled row's checkbox always acts on the
		// position that row now shows.
		holder.checkBox.setOnClickListener(new LetterCheckClickListener(this, holder, position));
		
		// Type 0 letters get the letter icon; every other type gets the helper icon.
		if(activity.letters.get(position).getType() == 0) {
			holder.thumbnail.setImageResource(R.drawable.icon_letter);
		}
		else {
			holder.thumbnail.setImageResource(R.drawable.helper_icon);
		}
		
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault());
		// getTime is in seconds. The cast to long before multiplying by 1000 keeps a value like
		// 1500000000 from overflowing int.
		Date curDate = new Date((long)activity.letters.get(position).getTime() * 1000);
		String date = formatter.format(curDate);
		holder.dateText.setText(date);
		
		/* 判断是否滚动到底部 */
        if(position == activity.letters.size() - 1 && activity.pageNum <= activity.pageSize) {
        	/* 加载更多数据 */
        	activity.loadLetters();
        }
		
		return view;
	}
}
