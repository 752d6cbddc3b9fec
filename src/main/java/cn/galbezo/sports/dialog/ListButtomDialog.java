/*
 * Shows a list of strings in a full-width dialog docked at the bottom, with a cancel button, and
 * passes item taps to an AdapterView.OnItemClickListener supplied by the caller. initView runs
 * inside onCreate, so the click listener set beforehand is attached only on the first show; after
 * that, getListView gives direct access. The adapter reads the list field on every call instead of
 * keeping its own copy.
 */
package cn.galbezo.sports.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.ListView;
import android.widget.TextView;

import cn.galbezo.sports.R;

import java.util.ArrayList;
import java.util.List;

public class ListButtomDialog extends Dialog {

	/**
	 * Starts empty so that the adapter works when no list is given; the constructor and setList
	 * store the caller's list object, not a copy.
	 */
	private List<String> list =new ArrayList<String>();
	private ListView listView;
	private TextView  textView;
	private AdapterView.OnItemClickListener  onItemClickListener ;
	
	public ListButtomDialog(Context context) {
		super(context, R.style.dialog);
	}
	
	public ListButtomDialog(Context context,List<String>  listtemp) {
		super(context, R.style.dialog);
		this.list = listtemp;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.dialog_list_buttom);
		initView();
		setShowLocation();
	}
	
 
	public void setList(List<String>  listtemp) {
		this.list = listtemp;
	}

	public  ListView getListView() {
		// Returns null until onCreate has run.
		return listView;
	}
	
	public void  setOnItemClickListener(AdapterView.OnItemClickListener  onItemClickListener) {
		this.onItemClickListener = onItemClickListener;
	}
	
	public void initView() {
		listView =(ListView) this.findViewById(R.id.listView);
		textView = (TextView)this.findViewById(R.id.textview_cancel);
		textView.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				dismiss();
			}
		});
		listView.setAdapter(new BaseAdapter() {
			
			@Override
			public int getCount() {
				return list.size();
			}
			
			@Override
			public Object getItem(int position) {
				return list.get(position);
			}
			
			@Override
			public long getItemId(int position) {
				// Every row reports id 0, so only the position identifies a row in click
				// callbacks.
				return 0;
			}
			
			@Override
			public View getView(int position, View convertView, ViewGroup parent) {
				ViewHolder holder ;
				// Recycled rows are reused through the ViewHolder tag; only new rows are inflated
				// and get centred text.
				if (convertView==null) {
					holder=new ViewHolder();
					convertView =LayoutInflater.from(getContext()).inflate(R.layout.item_dialog_list, null);
					holder.textView = (TextView)convertView.findViewById(R.id.textView);
					holder.textView.setGravity(Gravity.CENTER);
					convertView.setTag(holder);
				}else {
					holder =(ViewHolder) convertView.getTag();
				}
				holder.textView.setText(list.get(position));
				return convertView;
			}
		});
		// The listener is attached only here, so one set after onCreate is never installed by this
		// dialog.
		if (onItemClickListener != null) {
			listView.setOnItemClickListener(onItemClickListener);
		}
	}
	
	public void setShowLocation() {
		// Makes the window full width at the bottom with no decor padding and the popup animation,
		// and lets a touch outside cancel it.
		Window window = getWindow();
		window.getDecorView().setPadding(0, 0,0 , 0);
		WindowManager.LayoutParams lp = window.getAttributes();
		lp.width = WindowManager.LayoutParams.MATCH_PARENT;
		lp.height = WindowManager.LayoutParams.WRAP_CONTENT;
		window.setAttributes(lp);
		window.setGravity(Gravity.BOTTOM);
		window.setWindowAnimations(R.style.style_share_popupwindow);
		this.setCanceledOnTouchOutside(true);
	}
	
	class ViewHolder {
		TextView textView ;
	}

}
