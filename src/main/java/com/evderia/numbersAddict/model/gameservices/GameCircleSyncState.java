/*
 * Gives SyncStateBase the name "NaGameCircleSync", distinct from the one GooglePlaySyncState uses.
 */
package com.evderia.numbersAddict.model.gameservices;

import android.content.Context;

public class GameCircleSyncState extends SyncStateBase 
{
	public GameCircleSyncState(Context context) 
	{
		super(context, "NaGameCircleSync");
	}
}
