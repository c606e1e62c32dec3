/*
 * Gives SyncStateBase the name "NaGooglePlayGameSync", distinct from the one GameCircleSyncState
 * uses.
 */
package com.evderia.numbersAddict.model.gameservices;

import android.content.Context;

public class GooglePlaySyncState extends SyncStateBase 
{
	public GooglePlaySyncState(Context context) 
	{
		super(context, "NaGooglePlayGameSync");
	}
}
