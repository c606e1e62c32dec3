/*
 * Moves the instruction flow from page 5 to page 6, forwarding the instruction_then_play flag and,
 * when it is set, the chosen game_type, so the last page can decide where to go next.
 */
package com.evderia.numbersAddict.instructions;

import android.content.Intent;
import android.view.View;

import com.evderia.numbersAddict.model.Difficulty;

class InstructionPage5ClickListener implements View.OnClickListener {

	final InstructionPage5 page;
	
	InstructionPage5ClickListener(InstructionPage5 page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View view) {
		Intent intent = new Intent(view.getContext(), InstructionPage6.class);

		// The flag defaults to false when absent, and game_type is only copied when the flag is
		// true.
		boolean instructionThenPlay = page.getIntent().getExtras().getBoolean("instruction_then_play",false);
		if (instructionThenPlay)
		{
	        Difficulty type = (Difficulty) page.getIntent().getExtras().getSerializable("game_type");
			intent.putExtra("instruction_then_play", true);
			intent.putExtra("game_type", type);
		}
		else
		{
			intent.putExtra("instruction_then_play", false);
		}
		page.startActivityForResult(intent, 0);
	}

}
