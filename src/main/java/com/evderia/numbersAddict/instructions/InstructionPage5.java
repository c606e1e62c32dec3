/*
 * Shows the fifth instructions page full screen with no title bar. Its Next button is handed to
 * InstructionPage5ClickListener, which is given this activity.
 */
package com.evderia.numbersAddict.instructions;

import android.app.Activity;
import android.os.Bundle;
import android.view.Window;

import com.evderia.numbersAddict.IdResources;
import com.evderia.numbersAddict.LayoutResources;

public class InstructionPage5 extends Activity 
{
	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		// Android requires requestWindowFeature before setContentView and throws if the order is
		// reversed.
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.instructions5);

		findViewById(IdResources.buttonNext).setOnClickListener(new InstructionPage5ClickListener(this));
	}
}
