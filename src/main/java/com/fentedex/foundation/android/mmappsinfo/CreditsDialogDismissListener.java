/*
 * Closes the credits dialog when its OK button is pressed, without checking which button index
 * arrives.
 */
package com.fentedex.foundation.android.mmappsinfo;

import android.content.DialogInterface;

class CreditsDialogDismissListener implements DialogInterface.OnClickListener
{
	final CreditsClickListener owner;

	CreditsDialogDismissListener(CreditsClickListener owner)
	{
		this.owner = owner;
	}
	
	@Override
	public void onClick(DialogInterface dialog, int which)
	{
		dialog.dismiss();
	}
}
