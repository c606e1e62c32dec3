/*
 * Draws the game's static graphics onto Android bitmaps and canvases: the level backdrop with
 * grid, side panels and pause icon, numbered balls, and strike markers as dots or diamonds. Most
 * drawing branches on NumbersAddictApplication.useThemedGraphics(), which chooses asset images and
 * theme colors over plain drawn shapes and fixed colors. Asset images go through loadScaledAsset,
 * which reads only the image bounds first, picks a subsample factor with calculateInSampleSize,
 * and then decodes and scales to the target size. All methods are static and the class keeps no
 * fields.
 */
package com.evderia.numbersAddict;

import android.content.Context;
import android.content.res.AssetManager;
import android.graphics.Bitmap;
import android.graphics.Bitmap.Config;
import android.graphics.BitmapFactory;
import android.graphics.BitmapFactory.Options;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.GradientDrawable;
import android.graphics.drawable.GradientDrawable.Orientation;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

import java.io.IOException;
import java.io.InputStream;

public class ImageRenderer {
	/**
	 * Paints a gray top-to-bottom gradient rounded rectangle over the full bounds, then a solid
	 * rounded rectangle inset by thickness on every side, so a border thickness pixels wide stays
	 * visible. Inner corner radii are reduced by thickness to keep the border even, e.g. rounding
	 * 20 and thickness 2 give inner radii of 18.
	 */
	public static void drawRoundedPanel(Canvas canvas, int left, int top, 
			int width, int height, float rounding, int thickness) {
		Rect rect = new Rect(left, top, 
				left + width, 
				top + height);
		
		Rect middleRect = new Rect(left + thickness, top + thickness, 
				left + width - thickness, 
				top + height - thickness);

		GradientDrawable panel = new GradientDrawable(Orientation.TOP_BOTTOM, 
				new int[] {Color.rgb(178, 178, 178), Color.rgb(127, 127, 127)});
		panel.setBounds(rect);
		panel.setShape(GradientDrawable.RECTANGLE);
		panel.setCornerRadii(new float[] {rounding, rounding, 
				rounding, rounding, 
				rounding, rounding, 
				rounding, rounding});
		panel.draw(canvas);
		
		ShapeDrawable rpBg = new ShapeDrawable(new RoundRectShape(
				new float[] { rounding - thickness, rounding - thickness, 
						rounding - thickness, rounding - thickness, 
						rounding - thickness, rounding - thickness, 
						rounding - thickness, rounding - thickness},
				null,
				null));
		rpBg.setBounds(middleRect);
		
		// The fill defaults to dark gray; the theme's panel color replaces it only when themed
		// graphics are on.
		int color = Color.rgb(51, 51, 51);
		if (NumbersAddictApplication.useThemedGraphics()) {
			color = NumbersAddictApplication.getPanelColor();
		}
		rpBg.getPaint().setColor(color);
		rpBg.draw(canvas);
	}
	
	/**
	 * Builds the whole backdrop in one bitmap: background, grid, the level, stats and pause
	 * panels, the pause bars and the side labels. RGB_565 has no alpha channel, so everything ends
	 * up opaque. The grid origin comes from gridRect, while cell lines and label rows assume
	 * gridWidth by gridHeight cells of unit pixels.
	 */
	public static Bitmap createLevelBitmap(int width, int height, int gridWidth, int gridHeight, int unit, 
			Rect gridRect, 
			Rect statsRect,
			Rect levelRect,
			Rect pauseRect,
			boolean showDrop,
			Typeface typeFace) {
		Bitmap levelBitmap = Bitmap.createBitmap(width, height, Config.RGB_565);
		Canvas canvas = new Canvas(levelBitmap);
		Paint paint = new Paint();
		paint.setAntiAlias(true);
		paint.setStyle(Paint.Style.FILL);
		
		if (NumbersAddictApplication.useThemedGraphics()) {
			try {
				Context context = NumbersAddictApplication.getAppContext();
				// If decoding the large background image runs out of memory, the catch falls back
				// to filling with the theme's flat background color.
				Bitmap bg = loadScaledAsset(context, "BG-ipad-optim.jpg", width, height);
				canvas.drawBitmap(bg, 0, 0, paint);
				bg.recycle();
			} catch (OutOfMemoryError e) {
				paint.setColor(NumbersAddictApplication.getBackgroundColor());
				canvas.drawPaint(paint);					
			}
		} else {
			paint.setColor(Color.rgb(25, 25, 25));
			canvas.drawPaint(paint);
		}
		
		int left = gridRect.left;
		int top = gridRect.top;
		// Integer division happens before widening to float: unit 64 gives rounding 21, not 21.33.
		float rounding = unit / 3;
		int thickness = 2; // 2 px of thickness for rounded panels
		// Small cells get 1 px borders: unit 48 gives thickness 1, unit 50 keeps 2.
		if (unit < 50) {
			thickness = 1;
		}
		boolean needToPaintPanel = true;
		
		// The grid.png overlay is used only for a 5 by 9 grid, in a box enlarged on each side by a
		// margin proportional to the grid's pixel width. Example: unit 60 and a margin ratio of
		// 0.05 give boxedMargin 15, so a 330 by 570 image is drawn 15 px above and left of
		// gridRect.
		if ((gridWidth == 5) && (gridHeight == 9) && NumbersAddictApplication.useGridImage()){
			int boxedMargin = (int)(gridWidth * unit  * NumbersAddictApplication.getGridMarginRatio());

			int boxTop = gridRect.top - boxedMargin;
			int boxLeft = gridRect.left - boxedMargin;
			
			int boxedWidth = gridWidth * unit + 2 * boxedMargin;
			int boxedHeight = gridHeight * unit + 2 * boxedMargin;
			
			// On OutOfMemoryError needToPaintPanel stays true, so the drawn grid below stands in
			// for the image.
			try {
				Context context = NumbersAddictApplication.getAppContext();
				Bitmap overlay = loadScaledAsset(context, "grid.png", boxedWidth, boxedHeight);
				canvas.drawBitmap(overlay, boxLeft, boxTop, paint);
				overlay.recycle();
				needToPaintPanel = false;
			} catch (OutOfMemoryError e) {
			}
		}
		
		if (needToPaintPanel) {
			boolean shouldDrawGridBorders = true;
			int gridTopColor = Color.rgb(229, 229, 229);
			int gridBottomColor = Color.rgb(25, 25, 25);
			if (NumbersAddictApplication.useThemedGraphics()) {
				gridTopColor = NumbersAddictApplication.getGridTopColor();
				gridBottomColor = NumbersAddictApplication.getGridBottomColor();
				// With themed colors the border panel is drawn only when both gradient colors are
				// fully opaque (alpha 255).
				shouldDrawGridBorders = (Color.alpha(gridTopColor) == 255) 
						&& (Color.alpha(gridBottomColor) == 255);
			} 

			if (shouldDrawGridBorders) {
				// The border panel is grown by thickness on every side, so its inset inner area
				// matches the grid cells exactly.
				drawRoundedPanel(canvas, gridRect.left - thickness, gridRect.top - thickness, 
						gridWidth * unit + 2 * thickness, 
						gridHeight * unit + 2 * thickness, rounding, thickness);
			}

			GradientDrawable grid = new GradientDrawable(Orientation.TOP_BOTTOM, 
					new int[] {gridTopColor, gridBottomColor});
			grid.setBounds(gridRect);
			grid.setShape(GradientDrawable.RECTANGLE);
			grid.setCornerRadii(new float[] {rounding, rounding, 
					rounding, rounding, 
					rounding, rounding, 
					rounding, rounding});
			grid.draw(canvas);

			// Only interior lines are drawn (indices 1 to gridWidth-1 and 1 to gridHeight-1),
			// leaving the outer edge to the panel. They use whatever color paint last received:
			// the plain background color, the themed fallback color, or the Paint default if the
			// background image drew.
			for (int x = 1; x < gridWidth; x++) {
				canvas.drawLine(left + x * unit, top, 
						left + x * unit, top + unit * gridHeight,
						paint);
			}
			for (int y = 1; y < gridHeight; y++) {
				canvas.drawLine(left, top + y * unit, 
						left + unit * gridWidth, top + y * unit,
						paint);
			}
		}
		
		drawRoundedPanel(canvas,levelRect.left, levelRect.top, levelRect.width(), levelRect.height(), rounding, thickness);
		drawRoundedPanel(canvas,statsRect.left, statsRect.top, statsRect.width(), statsRect.height(), rounding, thickness);
		drawRoundedPanel(canvas,pauseRect.left, pauseRect.top, pauseRect.width(), pauseRect.height(), rounding, thickness);
		
		// The pause icon is two white bars, each pausePaneOffset wide, placed pausePaneOffset to
		// either side of center and inset by 30% of the panel height top and bottom. Example:
		// thickness 2 and a 100 px panel give bars spanning 12 to 6 px left and 6 to 12 px right
		// of center, from 30 to 70 px down.
		int pausePaneOffset = 3 * thickness;
		int pausePaneWeight = (int)(pauseRect.height() * 0.3);
		paint.setColor(Color.WHITE);
		canvas.drawRect(pauseRect.centerX() - 2 * pausePaneOffset, pauseRect.top + pausePaneWeight, 
				pauseRect.centerX() - pausePaneOffset, pauseRect.bottom - pausePaneWeight, paint);
		canvas.drawRect(pauseRect.centerX() + pausePaneOffset, pauseRect.top + pausePaneWeight, 
				pauseRect.centerX() + 2 * pausePaneOffset, pauseRect.bottom - pausePaneWeight, paint);

		// Text is a third of a cell; unit / 3 is integer division before setTextSize widens it.
		paint.setTextSize(unit / 3);
		paint.setTextAlign(Paint.Align.CENTER);
		if (typeFace != null) {
			paint.setTypeface(typeFace);
		}
		Rect bounds = new Rect();
		String str = "Level";
		paint.getTextBounds(str, 0, str.length(), bounds);
		// Labels are centered in the level panel and stacked one cell apart from the bottom row
		// upward: Level in the last row, Max above it, Up above that, and Drop, when shown, in the
		// fourth row from the bottom. Adding bounds.height() drops each baseline by the text
		// height so the text sits inside its row.
		canvas.drawText(str, levelRect.left + levelRect.width() / 2, top + (gridHeight - 1) * unit + bounds.height(), paint);
		str = "Max";
		paint.getTextBounds(str, 0, str.length(), bounds);
		canvas.drawText(str, levelRect.left + levelRect.width() / 2, top + (gridHeight - 2) * unit  + bounds.height(), paint);
		str = "Up";
		paint.getTextBounds(str, 0, str.length(), bounds);
		canvas.drawText(str, levelRect.left + levelRect.width() / 2, top + (gridHeight - 3) * unit  + bounds.height(), paint);
		str = "Next";
		paint.getTextBounds(str, 0, str.length(), bounds);
		// Next is tied to the grid's top instead of a row, with its baseline 1.5 text heights
		// below it.
		canvas.drawText(str, levelRect.left + levelRect.width() / 2, (float) (top + 1.5 * bounds.height()), paint);
		
		if (showDrop) {
			str = "Drop";
			paint.getTextBounds(str, 0, str.length(), bounds);
			canvas.drawText(str, levelRect.left + levelRect.width() / 2, top + (gridHeight - 4) * unit  + bounds.height(), paint);
		}
		
		return levelBitmap;
	}
	
	/**
	 * Picks the largest whole cell size that fits both ways: the width leaves room for 1.6 extra
	 * cells beside the grid and the height for one extra row. Example: a 480 by 800 screen with a
	 * 5 by 9 grid gives 480/6.6 = 72 and 800/10 = 80, so 72.
	 */
	public static int calculateCellSize(int screenWidth, int screenHeight, int gridHeight, int gridWidth) {
		int bestWidth = (int)(screenWidth * 1.0 / (1.6 + gridWidth));
		int bestHeight = (int)(screenHeight * 1.0 / (gridHeight + 1));

		return Math.min(bestWidth, bestHeight);
	}
	
	/**
	 * Decodes an asset at full size, returning null when the file cannot be opened or decodeStream
	 * cannot decode it.
	 */
	public static Bitmap loadAsset(Context context, String filename) {
		AssetManager assets = context.getAssets();
		
		InputStream is = null;
		Bitmap bitmap = null;

		try {
			is = assets.open(filename);
			bitmap = BitmapFactory.decodeStream(is);
			is.close();
		} catch (IOException e) {
		}
		
		return bitmap;
	}

	/**
	 * Uses the bounds left in options by a bounds-only decode and returns 1 unless the image
	 * exceeds the target in some dimension. Otherwise it rounds each dimension's ratio and keeps
	 * the smaller one. Example: a 2048 by 1536 image for a 480 by 800 target gives round(4.27) = 4
	 * and round(1.92) = 2, so 2.
	 */
	public static int calculateInSampleSize(
			BitmapFactory.Options options, int targetWidth, int targetHeight) {
		// Raw height and width of image
		final int height = options.outHeight;
		final int width = options.outWidth;
		int inSampleSize = 1;

		if (height > targetHeight || width > targetWidth) {

			// Calculate ratios of height and width to requested height and width
			final int heightRatio = Math.round((float) height / (float) targetHeight);
			final int widthRatio = Math.round((float) width / (float) targetWidth);

			// Choose the smallest ratio as inSampleSize value, this will guarantee
			// a final image with both dimensions larger than or equal to the
			// requested height and width.
			inSampleSize = heightRatio < widthRatio ? heightRatio : widthRatio;
		}

		return inSampleSize;        
	}


	/**
	 * Decodes in two passes. The first, with inJustDecodeBounds, only fills outWidth and
	 * outHeight; the second decodes subsampled pixels. A zero target width or height keeps the
	 * subsampled size. Otherwise the result is stretched to exactly targetWidth by targetHeight,
	 * ignoring aspect ratio. On IOException it logs and returns null.
	 */
	public static Bitmap loadScaledAsset(Context context, String filename, int targetWidth, int targetHeight) {
		AssetManager assets = context.getAssets();
		
		InputStream is = null;
		Bitmap dst = null;
		Options options = new Options();
		options.inJustDecodeBounds = true;

		try {
			is = assets.open(filename);
			BitmapFactory.decodeStream(is, null, options);
			options.inSampleSize = calculateInSampleSize(options, targetWidth, targetHeight);
            options.inJustDecodeBounds = false;
			// The second decode needs the stream back at its start, which the asset stream
			// provides through reset.
			is.reset();
			if ((targetWidth == 0) || (targetHeight == 0)) {
				dst = BitmapFactory.decodeStream(is, null, options);
			} else {
	            dst = BitmapFactory.decodeStream(is, null, options);
				dst = Bitmap.createScaledBitmap(dst, targetWidth, targetHeight, true);

			}
			is.close();
		} catch (IOException e) {
			  System.out.println("@@PI getBitmapFromAssetAndResize failed : " + e.toString());			
		}
		return dst;
	}
	
	/**
	 * Unlike loadScaledAsset, this decodes the full-resolution image before scaling, with no
	 * subsampling.
	 */
	public static Bitmap scaleAsset(Context context, String filename, final int width, final int height) {
		Bitmap bitmap = loadAsset(context, filename);
		return Bitmap.createScaledBitmap(bitmap, width, height, true);
	}
	

	/**
	 * Builds the asset name from the number, e.g. 3 gives ball_03_196.png; any number of 0 or less
	 * selects the expert ball. The image is scaled to unit by unit.
	 */
	public static Bitmap createBallBitmap(int number, int unit, boolean bright) {
		String name = "ball_0" + number + "_196.png";
		
		if (number <= 0) {
			name = "ball_expert_196.png";
		}

		Context context = NumbersAddictApplication.getAppContext();
		return ImageRenderer.loadScaledAsset(context, name, unit, unit);
	}

	/**
	 * Themed mode loads the ball image. Otherwise it draws a size by size ARGB ball: a radial
	 * gradient from white to the number's color, a translucent black outline, and the number
	 * centered on top. Numbers outside 1 to 9 use the default colors, and those of 0 or less get
	 * no text.
	 */
	public static Bitmap createNumberedBallBitmap(final int number,
			final int size,
			final Typeface typeFace,
			final boolean bright) {
		Bitmap bitmap = null;
		
		if (NumbersAddictApplication.useThemedGraphics()) {
			bitmap = createBallBitmap(number, size, bright);
		} else {
			bitmap = Bitmap.createBitmap(size, size, Config.ARGB_8888);
			Canvas canvas = new Canvas(bitmap);

			// ----- prepare the circle -----
			int red = 0;
			int green = 0;
			int blue = 0;
			int stroke_red = 0;
			int stroke_green = 0;
			int stroke_blue = 0;
			// The margin is about 2/46 of the size but never under 2 px: size 92 gives 4, and size
			// 30 gives 2 (raised from 1).
			int margin = Math.max((int) (size * 2 * 1.0 / 46), 2);

			// The stroke_* values become the digit color: black for 1 to 9 and white only in the
			// default case.
			switch (number) {

			case 1: // yellow
				red = 255;
				green = 255;
				blue = 0;
				stroke_red = 0;
				stroke_green = 0;
				stroke_blue = 0;
				break;

			case 2: // blue
				red = 51;
				green = 51;
				blue = 255;
				break;

			case 3: // cyan
				red = 0;
				green = 255;
				blue = 255;
				break;

			case 4: // green
				red = 0;
				green = 255;
				blue = 0;
				break;

			case 5: // pink
				red = 255;
				green = 0;
				blue = 255;
				break;

			case 6: // red
				red = 255;
				green = 0;
				blue = 0;
				break;

			case 7: // orange
				red = 255;
				green = 127;
				blue = 0;
				break;
			
			case 8: // purple
				red = 127;
				green = 0;
				blue = 255;
				break;

			case 9: // black
				red = 0;
				green = 0;
				blue = 0;
				break;

			default: // black with white text
				red = 0;
				green = 0;
				blue = 0;
				stroke_red = 255;
				stroke_green = 255;
				stroke_blue = 255;
				break;
			}

			// Bright mode lightens every channel by 178 and makes the digit gray; the channels are
			// clamped below, e.g. the blue ball (51, 51, 255) becomes (229, 229, 255).
			if (bright) {
				red = red + 178;
				green = green + 178;
				blue = blue + 178;
				stroke_red = 102;
				stroke_green = 102;
				stroke_blue = 102;
			}

			red = Math.min(red, 255);
			green = Math.min(green, 255);
			blue = Math.min(blue, 255);

			// ----- create the drawable -----
			GradientDrawable drawable = new GradientDrawable(
					Orientation.TOP_BOTTOM, new int[] { Color.WHITE,
							Color.rgb(red, green, blue) });
			drawable.setBounds(new Rect(margin, margin, size - margin, size
					- margin));
			drawable.setShape(GradientDrawable.OVAL);

			drawable.setGradientType(GradientDrawable.RADIAL_GRADIENT);
			// The gradient center is shifted toward the top left so the white highlight sits off
			// center; its radius equals the drawn oval's radius.
			drawable.setGradientCenter(0.35f, 0.35f);
			drawable.setGradientRadius(size/2 - margin);

			drawable.draw(canvas);

			// ----- draw the border -----
			Paint strokePaint = new Paint();
			strokePaint.setAntiAlias(true);
			strokePaint.setColor(Color.argb(127, 0, 0, 0));
			strokePaint.setStyle(Paint.Style.STROKE);
			// The outline radius is one pixel past the oval so it rims the filled edge.
			canvas.drawCircle(size/2, size/2, size/2 - margin + 1,
					strokePaint);

			// ----- add the text -----
			if (number > 0) {
				String text = "" + number;
				// The outline paint is reused for the text, so its color, size, alignment and
				// style are all reset here.
				Paint paint = strokePaint;
				paint.setColor(Color.rgb(stroke_red, stroke_green, stroke_blue));
				paint.setTextSize(size * 26 / 46f);
				paint.setTextAlign(Paint.Align.CENTER);
				paint.setStyle(Paint.Style.FILL);
				if (typeFace != null) {
					try {
						paint.setTypeface(typeFace);
					} catch (NullPointerException e) {
					}
				}
								
				Rect textBounds = new Rect();
				paint.getTextBounds(text, 0, text.length(), textBounds);
				int x = size/2;
				// The baseline is size minus half the leftover height, which centers the digit's
				// bounds vertically: size 46 with text 19 px tall gives y = 46 - 13 = 33.
				int y = size - (size - textBounds.height())/2;
				canvas.drawText(text, x, y, paint);
			}
		}

		return bitmap;
	}

	/**
	 * Draws five circles in a row, filled for indices up to strikes and outlined after, so 2
	 * strikes fill three dots. The color is white below 3 strikes, orange at 3 (red-orange when
	 * themed) and red-orange from 4 up. Centers are width/7 apart starting 1.5 spacings in, with a
	 * radius of 40% of a spacing: width 140 gives spacing 20, radius 8, and centers 30 to 110 px
	 * right of xoffset, 24 below yoffset.
	 */
	public static void drawDots(Canvas canvas, Paint paint, int xoffset, int yoffset,
			int width, int strikes) {
		int color;
		if (strikes == 3) {
			if (NumbersAddictApplication.useThemedGraphics()) {
				color = Color.rgb(255, 51, 0);
			} else {
				color = Color.rgb(255, 127, 0);
			}
		} else if (strikes >= 4) {
			color = Color.rgb(255, 51, 0);
		} else {
			color = Color.WHITE;
		}

		paint.setColor(color);

		final double xdist = width * 1.0 / 7;
		final int radius = (int) (0.4 * xdist);

		for (int i = 0; i < 5; i++) {
			if (i > strikes) {
				paint.setStyle(Paint.Style.STROKE);
			} else {
				paint.setStyle(Paint.Style.FILL);
			}
			canvas.drawCircle((float) (xoffset + (i + 1.5) * xdist), radius * 3
					+ yoffset, radius, paint);
		}

		// Themed mode adds a white outline over all five dots, filled or not.
		if (NumbersAddictApplication.useThemedGraphics()) {
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);

			for (int i = 0; i < 5; i++) {
				canvas.drawCircle((float) (xoffset + (i + 1.5) * xdist),
						radius * 3 + yoffset, radius, paint);
			}
		}

	}

	/**
	 * Uses the same layout, colors and fill rule as drawDots, but each marker is a diamond whose
	 * four corners lie radius away from its center.
	 */
	public static void drawDiamonds(Canvas canvas, Paint paint, int xoffset,
			int yoffset, int width, int strikes) {
		int color;
		if (strikes == 3) {
			if (NumbersAddictApplication.useThemedGraphics()) {
				color = Color.rgb(255, 51, 0);
			} else {
				color = Color.rgb(255, 127, 0);
			}
		} else if (strikes >= 4) {
			color = Color.rgb(255, 51, 0);
		} else {
			color = Color.WHITE;
		}

		paint.setColor(color);

		final double xdist = width * 1.0 / 7;
		final int radius = (int) (0.4 * xdist);

		for (int i = 0; i < 5; i++) {
			final float x = (float) (xoffset + (i + 1.5) * xdist);
			final float y = radius * 3 + yoffset;
			Path path = new Path();

			path.moveTo(x, y-radius);
			path.lineTo(x+radius, y);
			path.lineTo(x, y+radius);
			path.lineTo(x-radius, y);
			path.lineTo(x, y-radius);
			
			if (i > strikes) {
				paint.setStyle(Paint.Style.STROKE);
			} else {
				paint.setStyle(Paint.Style.FILL);
			}
			canvas.drawPath(path, paint);
		}

		// Themed mode outlines all five diamonds in white, as drawDots does for circles.
		if (NumbersAddictApplication.useThemedGraphics()) {
			paint.setColor(Color.WHITE);
			paint.setStyle(Paint.Style.STROKE);

			for (int i = 0; i < 5; i++) {
				final float x = (float) (xoffset + (i + 1.5) * xdist);
				final float y = radius * 3 + yoffset;
				Path path = new Path();

				path.moveTo(x, y-radius);
				path.lineTo(x+radius, y);
				path.lineTo(x, y+radius);
				path.lineTo(x-radius, y);
				path.lineTo(x, y-radius);
				canvas.drawPath(path, paint);
			}
		}

	}

}
