/*
 * A custom view that draws a rounded panel with a centred numbered ball. setBubbleNumber stores
 * the number and invalidates the view so the next draw shows it. The ball bitmap is rebuilt on
 * every draw at the view's current size.
 */
package com.evderia.numbersAddict.ui;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.util.AttributeSet;
import android.view.View;

import com.evderia.numbersAddict.ImageRenderer;

/**
 * A rounded panel showing one numbered ball, as the level buttons use.
 */
public class RoundPanelView extends View {
	private int bubbleNumber;

	public RoundPanelView(Context context) {
		super(context);
	}

	public RoundPanelView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	public void setBubbleNumber(int number) {
		bubbleNumber = number;
		invalidate();
	}

	/**
	 * The ball takes four fifths of the smaller side, centred on the panel.
	 */
	@Override
	protected void onDraw(Canvas canvas) {
		int width = getWidth();
		int height = getHeight();
		int size = Math.min(width, height);
		ImageRenderer.drawRoundedPanel(canvas, 0, 0, width, height, size / 6, 2);
		int ballSize = size * 4 / 5;
		// A view not yet laid out has size 0, which gives ballSize 0, so no bitmap is made. A 100
		// by 60 view gets a 48 pixel ball drawn at (26, 6).
		if (ballSize > 0) {
			Bitmap ball = ImageRenderer.createNumberedBallBitmap(bubbleNumber, ballSize, null, false);
			canvas.drawBitmap(ball, (width - ballSize) / 2, (height - ballSize) / 2, null);
		}
	}
}
