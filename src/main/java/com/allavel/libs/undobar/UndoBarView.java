package com.allavel.libs.undobar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * The bar itself: root of the undo_bar layouts, holding the message, a divider and the undo button.
 */
public class UndoBarView extends LinearLayout {

	private TextView message;

	private TextView button;

	public UndoBarView(Context context) {
		super(context);
	}

	public UndoBarView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public UndoBarView(Context context, AttributeSet attrs, int defStyle) {
		super(context, attrs, defStyle);
	}

	@Override
	protected void onFinishInflate() {
		super.onFinishInflate();
		message = (TextView) findViewById(UndoBarIds.ViewIds.message);
		button = (TextView) findViewById(UndoBarIds.ViewIds.button);
	}

	public void setOnUndoClickListener(View.OnClickListener listener) {
		button.setOnClickListener(listener);
	}

	public void setMessage(CharSequence text) {
		message.setText(text);
	}

	public void setUndoLabel(int labelRes) {
		button.setText(labelRes);
	}

	/**
	 * Sets the bottom margin; a negative offset keeps the layout's own.
	 */
	public void setBarOffset(int offset) {
		if (offset >= 0) {
			ViewGroup.MarginLayoutParams lp = (ViewGroup.MarginLayoutParams) getLayoutParams();
			lp.bottomMargin = offset;
			setLayoutParams(lp);
		}
	}
}
