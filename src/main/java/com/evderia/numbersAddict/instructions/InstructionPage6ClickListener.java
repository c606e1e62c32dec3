/*
 * Handles the tap on the last instruction page. When instruction_then_play is set, it opens
 * StartLevelChoiceActivity with the forwarded game_type; otherwise it opens NumbersAddictActivity.
 */
package com.evderia.numbersAddict.instructions;

import android.content.Intent;
import android.view.View;

import com.evderia.numbersAddict.NumbersAddictActivity;
import com.evderia.numbersAddict.StartLevelChoiceActivity;
import com.evderia.numbersAddict.model.Difficulty;

class InstructionPage6ClickListener implements View.OnClickListener {

	final InstructionPage6 page;
	
	InstructionPage6ClickListener(InstructionPage6 page) {
		this.page = page;
	}
	
	@Override
	public void onClick(View view) {

		boolean instructionThenPlay = page.getIntent().getExtras().getBoolean("instruction_then_play",false);
		if (instructionThenPlay)
		{
	        Difficulty type = (Difficulty) page.getIntent().getExtras().getSerializable("game_type");
			Intent intent = new Intent(view.getContext(), StartLevelChoiceActivity.class);
			intent.putExtra("game_type", type);
	        // FLAG_ACTIVITY_CLEAR_TOP finishes every activity stacked above the target when the
	        // target already runs in the task, so the instruction pages are closed instead of
	        // piling up.
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			page.startActivityForResult(intent, 0);
		}
		else
		{
			Intent intent = new Intent(view.getContext(), NumbersAddictActivity.class);
	        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
			page.startActivityForResult(intent, 0);
		}
	}

}
