/*
 * Scores list screen. Buttons choose the difficulty and the local or global scope, and each change
 * calls showScores, which gives the list adapter either the stored local top ten or one of three
 * in-memory global lists. The global lists start empty and are filled by GlobalScoreLoader, which
 * is started each time the global scope is chosen.
 */
package com.evderia.numbersAddict;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.Window;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import com.evderia.numbersAddict.model.Difficulty;
import com.evderia.numbersAddict.model.Score;
import com.evderia.numbersAddict.model.ScoreTable;

/**
 * Top scores of one difficulty, the local top ten or the global list.
 */
public class ScoresActivity extends Activity 
{
	// Filled by GlobalScoreLoader.
	List<Score> easyScores = new ArrayList<Score>();
	/**
	 * Global medium scores, empty until loaded.
	 */
	List<Score> mediumScores = new ArrayList<Score>();
	/**
	 * Global expert scores; showScores also uses this list for any difficulty other than easy or
	 * medium.
	 */
	List<Score> expertScores = new ArrayList<Score>();
	
	/**
	 * Package-visible, starting on the local scores.
	 */
	ScoreScope scope = ScoreScope.kLocal;
	
	/**
	 * Easy is shown first.
	 */
	private Difficulty difficulty = Difficulty.kEasy;
	private ScoreListAdapter adapter;

	@Override
	public void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		
		requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(LayoutResources.scores);

		View navBar = findViewById(IdResources.scoreNavBar);
		((TextView) navBar.findViewById(IdResources.navBarTitle)).setText(AppResourceIds.Scores);
		navBar.findViewById(IdResources.buttonBack).setOnClickListener(new ScoresCloseListener(this));

		findViewById(IdResources.buttonEasy).setOnClickListener(new ScoresDifficultyListener(this, Difficulty.kEasy));
		findViewById(IdResources.buttonMedium).setOnClickListener(new ScoresDifficultyListener(this, Difficulty.kMedium));
		findViewById(IdResources.buttonExpert).setOnClickListener(new ScoresDifficultyListener(this, Difficulty.kExpert));
		findViewById(IdResources.buttonLocal).setOnClickListener(new ScoreScopeListener(this, ScoreScope.kLocal));
		findViewById(IdResources.buttonGlobal).setOnClickListener(new ScoreScopeListener(this, ScoreScope.kGlobal));

		// Starts with an empty list; showScores right after puts in the first real one.
		adapter = new ScoreListAdapter(this, this, LayoutResources.scorelistitem, new ArrayList<Score>());
		((ListView) findViewById(IdResources.listViewScores)).setAdapter(adapter);
		showScores();
	}

	void setDifficulty(Difficulty difficulty) {
		this.difficulty = difficulty;
		showScores();
	}

	/**
	 * The global lists are downloaded again each time they are chosen.
	 */
	void setScope(ScoreScope scope) {
		this.scope = scope;
		if (scope == ScoreScope.kGlobal) {
			// Started before showScores, but showScores runs at once, so the global list shows
			// whatever it holds at that moment, empty on first use.
			new GlobalScoreLoader(this).execute();
		}
		showScores();
	}

	void showScores() {
		List<Score> scores;
		if (scope == ScoreScope.kLocal) {
			// The local table is read from storage on every call.
			scores = new ScoreTable(this).getScores(difficulty).getScores();
		} else if (difficulty == Difficulty.kEasy) {
			scores = easyScores;
		} else if (difficulty == Difficulty.kMedium) {
			scores = mediumScores;
		} else {
			scores = expertScores;
		}
		// The adapter gets the list object itself.
		adapter.setScores(scores);
	}
}
