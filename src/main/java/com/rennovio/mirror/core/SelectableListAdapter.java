/*
 * Shows an array of strings in simple_list_line rows, rendering the selected item in bold and all
 * others in normal weight.
 */
package com.rennovio.mirror.core;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import com.rennovio.mirror.R;

public class SelectableListAdapter extends ArrayAdapter<String>
{
	/**
	 * Compared with equals against each row's text; a null selection leaves every row normal.
	 */
	private String selectedItem;
	
	public SelectableListAdapter(Context context, String[] items)
	{
		super(context, R.layout.simple_list_line, items);
	}
	
	public void setSelectedItem(String item)
	{
		selectedItem = item;
	}
	
	@Override
	public View getView(int position, View view, ViewGroup parent)
	{
		ViewHolder holder;
		// Inflates a row only when no recycled view is offered, and caches its TextView in the tag
		// so reuse skips findViewById.
		if (view == null)
		{
			LayoutInflater inflater = LayoutInflater.from(getContext());
			view = inflater.inflate(R.layout.simple_list_line, parent, false);
			holder = new ViewHolder();
			holder.textView = (TextView) view.findViewById(R.id.text1);
			view.setTag(holder);
		}
		else
			holder = (ViewHolder) view.getTag();
		
		holder.textView.setText(getItem(position));
		// Both branches set the typeface, because a recycled row may still be bold from an earlier
		// item.
		if (getItem(position).equals(selectedItem))
			holder.textView.setTypeface(null, Typeface.BOLD);
		else
			holder.textView.setTypeface(null, Typeface.NORMAL);
		return view;
	}
	
	class ViewHolder
	{
		TextView textView;
	}
}
