/*
 * Robolectric's setup() takes the activity through create, start and resume, so its decor view is
 * already laid out before the tree is walked for Buttons and drawn into a full-window ARGB bitmap.
 */
package com.evderia.numbersAddict;

import static org.junit.Assert.assertTrue;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

/**
 * The program's start: opens the launcher activity, prints its buttons and saves what it shows to
 * target/launch.png.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp")
public class LaunchTest {
	@Test
	public void launch() throws Exception {
		NumbersAddictActivity activity = Robolectric.buildActivity(NumbersAddictActivity.class).setup().get();
		View root = activity.getWindow().getDecorView();
		int buttons = printButtons(root);
		assertTrue(buttons >= 6);

		// The size comes from the layout pass under the w360dp-h640dp qualifier; a zero width or
		// height would make createBitmap throw.
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/launch.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}

	/**
	 * Depth-first count: a Button prints its text and counts 1, a ViewGroup sums its children, and
	 * any other view counts 0.
	 */
	private int printButtons(View view) {
		if (view instanceof Button) {
			System.out.println("[" + ((Button) view).getText() + "]");
			return 1;
		}
		int count = 0;
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); ++i) {
				count += printButtons(((ViewGroup) view).getChildAt(i));
			}
		}
		return count;
	}
}
