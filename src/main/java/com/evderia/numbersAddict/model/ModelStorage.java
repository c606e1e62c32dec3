/*
 * Tracks whether a saved NaModel exists through a boolean flag in the "model" preferences.
 * saveModel writes the model's state and then sets the flag, and loadSavedModel rebuilds a model
 * only while the flag is true, returning null otherwise. clearSavedModel only lowers the flag and
 * leaves the stored state in place.
 */
package com.evderia.numbersAddict.model;

import android.content.Context;
import android.content.SharedPreferences;

public class ModelStorage 
{
	static public void clearSavedModel(Context context)
	{
		SharedPreferences settings = context.getSharedPreferences("model", Context.MODE_PRIVATE);
    	SharedPreferences.Editor editor = settings.edit();
		editor.putBoolean("hasSavedModel", false);
	    editor.commit();
	}

    static public NaModel loadSavedModel(Context context) {
    	    	
		SharedPreferences settings = context.getSharedPreferences("model", Context.MODE_PRIVATE);
		boolean hasSavedModel = settings.getBoolean("hasSavedModel", false);
		
		if (hasSavedModel)
		{
			return new NaModel(settings);
		}
		else
		{
			return null;
		}
	}
	
	static public void saveModel(Context context, NaModel model)
	{
		SharedPreferences settings = context.getSharedPreferences("model", Context.MODE_PRIVATE);
		model.saveState(settings);
		
    	SharedPreferences.Editor editor = settings.edit();
    	editor.putBoolean("hasSavedModel", true);
    	editor.commit();
	}
}
