/*
 * List adapter that renders Score entries as ranked name and value rows for the scores activity.
 * It keeps its own list reference, which getCount, getItem and getView all read. Callers change
 * the shown list by calling setScores, which swaps the list and notifies the view.
 */
package com.evderia.numbersAddict;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.TextView;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.List;

import com.evderia.numbersAddict.model.Score;

class ScoreListAdapter extends ArrayAdapter {

	final ScoresActivity scoresActivity;

	private List<Score> scores = new ArrayList<Score>();

	public ScoreListAdapter(ScoresActivity scoresActivity, Context context, int resource, List objects) {
		super(context, resource, objects);
		this.scoresActivity = scoresActivity;
		this.scores = objects;
	}

	void setScores(List<Score> scores) {
		this.scores = scores;
		notifyDataSetChanged();
	}

	public int getCount() {
		return this.scores.size();
	}

	public Score getScore(int index) {
		return this.scores.get(index);
	}

	@Override	
	public View getView(int position, View convertView, ViewGroup parent) {
		// Recycled rows are reused; a new row is inflated only when convertView is null.
		if (convertView == null) {
			LayoutInflater layoutInflater = (LayoutInflater) getContext().getSystemService(Context.LAYOUT_INFLATER_SERVICE);
			convertView = layoutInflater.inflate(LayoutResources.scorelistitem, parent, false);
		}

		Score item = getScore(position);
		System.out.println(item.getPseudo());
		TextView name = (TextView) convertView.findViewById(IdResources.score_name);
		TextView value = (TextView) convertView.findViewById(IdResources.score_value);
		
		// A zero value renders a blank row. Otherwise position 0 becomes "1. name", and the value
		// is grouped for the default locale, so 12345 may show as 12,345.
		if (item.getValue() != 0) {
			name.setText((position + 1) + ". " + item.getPseudo());
			value.setText(NumberFormat.getIntegerInstance().format(item.getValue()));
		} else {
			name.setText(" ");
			value.setText("");
		}
		return convertView;
	}

	public Object getItem(int i) {
		return getScore(i);
	}
}
