/*
 * Background work reports back through this interface with either a result string or an error
 * string.
 */
package com.evderia.numbersAddict.callback;

/**
 * Answer of a load or submission that runs off the UI thread.
 */
public interface LoadCallback
{
	void onSuccess(String result);
	void onFailure(String error);
}
