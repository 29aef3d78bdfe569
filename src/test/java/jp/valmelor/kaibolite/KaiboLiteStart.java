/*
 * Renders one chosen screen of KaiboLiteMainActivity for inspection. It sets the category, then
 * the item, then presses the switch button, and only afterwards reads back the visible text and
 * clip. Each step idles the main looper so the activity's posted selection callbacks have run
 * before the next step.
 */
package jp.valmelor.kaibolite;

import static org.robolectric.Shadows.shadowOf;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import java.io.FileOutputStream;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its Android host, applies the picks given as -Dcategory=,
 * -Ditem= and -Dpresses= (presses of button1), prints the screen and saves it to target/screen.png.
 * Not part of the default test run; README.md gives the command.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class KaiboLiteStart {
	@Test
	public void start() throws Exception {
		KaiboLiteMainActivity activity = Robolectric.buildActivity(KaiboLiteMainActivity.class).setup().get();
		Spinner categories = activity.findViewById(R.id.spinner1);
		Spinner items = activity.findViewById(R.id.spinner2);
		// Integer.getInteger returns the default 0 when the property is absent or not a number, so
		// a bare run shows the first bone.
		categories.setSelection(Integer.getInteger("category", 0));
		shadowOf(Looper.getMainLooper()).idle();
		// Picked after the category callback has replaced spinner2's list, so the index refers to
		// the new category's items.
		items.setSelection(Integer.getInteger("item", 0));
		shadowOf(Looper.getMainLooper()).idle();
		// An odd number of presses leaves a muscle on its other clip, and an even number returns
		// it to the first.
		for (int i = Integer.getInteger("presses", 0); i > 0; i--) {
			activity.findViewById(R.id.button1).performClick();
		}
		shadowOf(Looper.getMainLooper()).idle();

		System.out.println("spinner1: " + categories.getSelectedItem());
		System.out.println("spinner2: " + items.getSelectedItem());
		System.out.println("textView1: " + text(activity, R.id.textView1));
		System.out.println("textView4: " + text(activity, R.id.textView4));
		// Each label is paired with its value view. A pair prints only while its label is visible,
		// so rows hidden for bone or brain categories are skipped.
		int[][] pairs = {{R.id.textView3, R.id.textView5}, {R.id.textView2, R.id.textView6},
			{R.id.TextView01, R.id.textView7}, {R.id.TextView02, R.id.textView8}, {R.id.TextView03, R.id.textView9},
			{R.id.TextView04, R.id.textView10}, {R.id.textView11, R.id.textView12}};
		for (int[] pair : pairs) {
			if (activity.findViewById(pair[0]).getVisibility() == View.VISIBLE) {
				System.out.println(text(activity, pair[0]) + ": " + text(activity, pair[1]));
			}
		}
		if (activity.findViewById(R.id.button1).getVisibility() == View.VISIBLE) {
			System.out.println("button1: " + text(activity, R.id.button1));
		}
		// The clip is printed by resource entry name, recovered from the raw resource id at the
		// end of the video URI.
		Uri clip = Uri.parse(shadowOf((android.widget.VideoView) activity.findViewById(R.id.videoView1)).getVideoURIString());
		System.out.println("clip: " + activity.getResources().getResourceEntryName(Integer.parseInt(clip.getLastPathSegment())));

		View screen = activity.getWindow().getDecorView();
		// Native graphics mode makes draw produce real pixels. The write needs a target directory
		// in the working directory.
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("screen: target/screen.png");
	}

	private static String text(KaiboLiteMainActivity activity, int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}
}
