/*
 * Shows a dialog with the configured credits text, titled from a string resource; its OK button
 * closes it through CreditsDialogDismissListener.
 */
package com.fentedex.foundation.android.mmappsinfo;

import android.app.AlertDialog;
import android.view.View;

import com.fentedex.foundation.android.resources.StringIds;

class CreditsClickListener implements View.OnClickListener
{
	final InfoView infoView;
	final InfoConfig info;
	
	CreditsClickListener(InfoView infoView, InfoConfig info)
	{
		this.infoView = infoView;
		this.info = info;
	}

	@Override
	public void onClick(View v)
	{
		// A new dialog is built on every click.
		new AlertDialog.Builder(infoView.getContext())
		.setTitle(StringIds.info_screen_about_credits)
		.setMessage(info.creditsText)
		.setPositiveButton(android.R.string.ok, new CreditsDialogDismissListener(this))
		.show();
	}
}
