/*
 * Animates a score label that rises a third of the view height and fades over 2000 ms, drawn twice
 * per frame: a black outline with its own paint, then a colored fill with the caller's paint. The
 * fill color comes from the custom bubble palette, or else from a fixed RGB triple for each bubble
 * value from 1 to 9.
 */
package com.evderia.numbersAddict;

import android.graphics.Canvas;
import android.graphics.Paint;

class FloatingScoreText extends ElapsedTimer {
	Paint paint = new Paint();
	private String text;
	float textSize;
	private int x, baseY, endY;
	int red, green, blue;
	
	public FloatingScoreText (GameThread thread, int score, int x, int y, int bubbleValue) {
		super (thread, 2000);
		text = ""+score;
		this.x = x;
		this.baseY = y;
		this.endY = baseY-owner.view.getHeight()/3;
		if ( NumbersAddictApplication.useCustomColors()) {
			int color = NumbersAddictApplication.getBubbleColor(bubbleValue);
			// Takes bits 16 to 23, 8 to 15 and 0 to 7 of the packed color as red, green and blue.
			red = (color >> 16) &0xFF;
			green = (color >> 8) & 0xFF;
			blue = (color >> 0) & 0xFF;
		}
		else {
			// Values outside 1 to 9 keep the fields' default 0, giving black.
			switch(bubbleValue) {
			case 1:
				red = 255;
				green = 255;
				blue = 0;
				break;
			case 2:
				red = 51;
				green = 51;
				blue = 255;
				break;
			case 3:
				red = 0;
				green = 255;
				blue = 255;
				break;
			case 4:
				red = 0;
				green = 255;
				blue = 0;
				break;
			case 5:
				red = 255;
				green = 0;
				blue = 255;
				break;
			case 6:
				red = 255;
				green = 0;
				blue = 0;
				break;
			case 7:
				red = 255;
				green = 127;
				blue = 0;
				break;
			case 8:
				red = 127;
				green = 0;
				blue = 255;
				break;
			case 9:
				red = 0;
				green = 0;
				blue = 0;
				break;
			}
		}
		textSize = owner.renderer.getCellSize()*0.7f;
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		paint.setStyle(Paint.Style.STROKE);
		paint.setStrokeWidth(Math.max(2, owner.renderer.getCellSize()/24));
		paint.setAntiAlias(true);
		start();
	}
	 
	void draw(Canvas canvas,Paint paint) {
		int y = (int)(baseY + elapsed() * 1.0 * (endY-baseY) / duration);
		// Alpha falls linearly from 255 to 150: at 1000 ms it is 202, so the outline gets 75, and
		// the label is halfway to endY.
		int alpha =  (int)(255 + elapsed() * 1.0 * -105.0 / duration);
		// the outline fades faster than the filled text
		int strokeAlpha = alpha - 127;
		if(strokeAlpha < 0) {
			strokeAlpha = 0;
		}
		this.paint.setARGB(strokeAlpha, 0, 0, 0);
		this.paint.setTypeface(paint.getTypeface());
		paint.setStyle(Paint.Style.FILL);
		paint.setTextAlign(Paint.Align.CENTER);
		paint.setTextSize(textSize);
		paint.setARGB(alpha, red, green, blue);
		canvas.drawText(text, x, y, this.paint);
		canvas.drawText(text, x, y, paint);
	}
}
