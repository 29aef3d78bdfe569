/*
 * Robolectric tests drive KaiboLiteMainActivity through its two spinners, its switch button, its
 * video view, its menu and its lifecycle. They check the text, label visibility and clip that each
 * choice leaves on screen. The ARRAYS, VALUES and CLIPS tables describe what each category should
 * show, so most assertions compare the screen against string-array resources instead of fixed
 * strings. Every selection goes through pick, which runs the activity's posted selection callbacks
 * before anything is asserted. Each test starts from the activity built by the controller field;
 * tests that recreate or rebuild the activity point the activity field at the new instance.
 */
package jp.valmelor.kaibolite;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

@RunWith(RobolectricTestRunner.class)
public class KaiboLiteMainActivityTest {
	/** Per category: its spinner2 list, then the arrays shown in VALUES, in the order hyouji fills them. */
	private static final int[][] ARRAYS = {
		{R.array.KotuTaikani, R.array.KotuTaikaniEigo, R.array.KotuTaikaniYomi, R.array.KotuTaikaniKazu, R.array.KotuTaikaniBikou},
		{R.array.KotuJyousi, R.array.KotuJyousiEigo, R.array.KotuJyousiYomi, R.array.KotuJyousiKazu, R.array.KotuJyousiBikou},
		{R.array.KotuKasi, R.array.KotuKasiEigo, R.array.KotuKasiYomi, R.array.KotuKasiKazu, R.array.KotuKasiBikou},
		{R.array.KinTaikan, R.array.KinTaikanEigo, R.array.KinTaikanYomi, R.array.KinTaikanKisi, R.array.KinTaikanTeisi,
			R.array.KinTaikanHataraki, R.array.KinTaikanSinkei, R.array.KinTaikanZuisetui, R.array.KinTaikanBikou},
		{R.array.KinJyousi, R.array.KinJyousiEigo, R.array.KinJyousiYomi, R.array.KinJyousiKisi, R.array.KinJyousiTeisi,
			R.array.KinJyousiHataraki, R.array.KinJyousiSinkei, R.array.KinJyousiZuisetui, R.array.KinJyousiBikou},
		{R.array.KinKasi, R.array.KinKasiEigo, R.array.KinKasiYomi, R.array.KinKasiKisi, R.array.KinKasiTeisi,
			R.array.KinKasiHataraki, R.array.KinKasiSinkei, R.array.KinKasiZuisetui, R.array.KinKasiBikou},
		{R.array.Nou, R.array.NouEigo, R.array.NouYomi, R.array.NouBikou},
		{R.array.Naizou, R.array.NaizouEigo, R.array.NaizouYomi, R.array.NaizouKosu, R.array.NaizouBikou},
		{R.array.Noudoumyaku, R.array.NoudoumyakuEigo, R.array.NoudoumyakuYomi, R.array.NoudoumyakuBikou},
		{R.array.Wansinkeiso, R.array.Wansinkeieigo, R.array.WansinkeieigoYomi, R.array.WansinkeiKin, R.array.WansinkeieigoBiko}};
	/**
	 * The value views in screen order. VALUES[i - 1] holds row entries of ARRAYS[c][i], so
	 * textView4 always takes a category's second array, and categories with fewer arrays fill only
	 * the leading views.
	 */
	private static final int[] VALUES = {R.id.textView4, R.id.textView5, R.id.textView6, R.id.textView7,
		R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView12};
	/** The clip letter of each category (its first table for muscles; the next letter is the other). */
	private static final String CLIPS = "abcdfhjklm";

	/**
	 * setup() takes the activity through create, start, resume and visible, so its views exist and
	 * are laid out when a test begins.
	 */
	private final ActivityController<KaiboLiteMainActivity> controller =
			Robolectric.buildActivity(KaiboLiteMainActivity.class).setup();
	/**
	 * Not final: tests that recreate or rebuild the activity reassign it, so that the helpers read
	 * the new instance's views.
	 */
	private KaiboLiteMainActivity activity = controller.get();

	private void pick(int spinnerId, int position) {
		((Spinner) activity.findViewById(spinnerId)).setSelection(position);
		// Spinner selection callbacks are posted to the main looper, and idling runs them, so the
		// screen reflects the pick before the next assertion.
		shadowOf(Looper.getMainLooper()).idle();
	}

	private String text(int id) {
		return ((TextView) activity.findViewById(id)).getText().toString();
	}

	private boolean shown(int id) {
		return activity.findViewById(id).getVisibility() == View.VISIBLE;
	}

	private String[] array(int id) {
		return activity.getResources().getStringArray(id);
	}

	private VideoView video() {
		return activity.findViewById(R.id.videoView1);
	}

	/**
	 * The video URI has the package as its host and a raw resource id as its last segment. Turning
	 * that id back into its entry name yields names such as a01, whatever numbers the generated
	 * ids have.
	 */
	private String clip() {
		Uri uri = Uri.parse(shadowOf(video()).getVideoURIString());
		assertEquals(activity.getPackageName(), uri.getHost());
		return activity.getResources().getResourceEntryName(Integer.parseInt(uri.getLastPathSegment()));
	}

	private String started() {
		// Each call consumes the next recorded start, so a second call sees only a later intent.
		Intent intent = shadowOf(activity).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		return intent.getDataString();
	}

	@Test
	public void startShowsFirstBoneAndPlaysItsClip() {
		assertNull(activity.getActionBar());
		assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
		Spinner items = activity.findViewById(R.id.spinner2);
		assertEquals(9, items.getCount());
		assertEquals(0, items.getSelectedItemPosition());
		assertEquals("頸椎", text(R.id.textView1));
		// Starts at one because ARRAYS[0][0] is the list itself, not a shown value; row 0 of every
		// other array must appear in its VALUES slot.
		for (int i = 1; i < ARRAYS[0].length; i++) {
			assertEquals(array(ARRAYS[0][i])[0], text(VALUES[i - 1]));
		}
		assertEquals("a01", clip());
		assertTrue(video().isPlaying());

		// onCreate alone, before the spinners report their first selection
		activity = Robolectric.buildActivity(KaiboLiteMainActivity.class).create().get();
		assertEquals("a01", clip());
	}

	@Test
	public void categorySetsListLabelsAndSwitchButton() {
		// labels[i] pairs with muscle[i] and with the value view VALUES[i + 1]. VALUES[0] holds
		// the English name, which has no label among these.
		int[] labels = {R.id.textView3, R.id.textView2, R.id.TextView01, R.id.TextView02, R.id.TextView03,
			R.id.TextView04, R.id.textView11};
		int[] muscle = {R.string.Yomi, R.string.Kisi, R.string.Teisi, R.string.Hataraki1, R.string.Sinkei,
			R.string.Zuisetu, R.string.Bikou};
		pick(R.id.spinner1, 3);
		assertEquals(10, ((Spinner) activity.findViewById(R.id.spinner2)).getCount());
		assertEquals("胸鎖乳突筋", text(R.id.textView1));
		assertEquals("d01", clip());
		assertTrue(shown(R.id.button1));
		assertEquals(activity.getString(R.string.Syusyuku), text(R.id.button1));
		for (int i = 0; i < labels.length; i++) {
			assertTrue(shown(labels[i]));
			assertEquals(activity.getString(muscle[i]), text(labels[i]));
			assertTrue(shown(VALUES[i + 1]));
		}

		// A bone category keeps only the Kazu and Bikou labels. It hides the switch button and
		// every value view after textView7.
		pick(R.id.spinner1, 1);
		assertEquals("鎖骨", text(R.id.textView1));
		assertEquals("b01", clip());
		assertFalse(shown(R.id.button1));
		assertEquals(activity.getString(R.string.Kazu), text(R.id.textView2));
		assertEquals(activity.getString(R.string.Bikou), text(R.id.TextView01));
		assertTrue(shown(R.id.TextView01) && shown(R.id.textView7));
		for (int id : new int[] {R.id.TextView02, R.id.TextView03, R.id.TextView04, R.id.textView11,
				R.id.textView8, R.id.textView9, R.id.textView10, R.id.textView12}) {
			assertFalse(shown(id));
		}

		// Category 6 has only its list, English, reading and note arrays, so the note label moves
		// up to textView2 and the third label row is hidden.
		pick(R.id.spinner1, 6);
		assertEquals(activity.getString(R.string.Bikou), text(R.id.textView2));
		assertFalse(shown(R.id.TextView01) || shown(R.id.textView7));
	}

	@Test
	public void everyOpenRowShowsItsOwnFactsAndClip() {
		for (int category = 0; category < ARRAYS.length; category++) {
			pick(R.id.spinner1, category);
			String[] rows = array(ARRAYS[category][0]);
			// Goes from the highest row down so that each pick changes the selection, since a
			// spinner reports nothing for its current position. Rows from ten on are left out
			// because they can open the store dialog instead, as category 8 shows.
			for (int row = Math.min(rows.length, 10) - 1; row >= 0; row--) {
				pick(R.id.spinner2, row);
				assertEquals(rows[row], text(R.id.textView1));
				for (int i = 1; i < ARRAYS[category].length; i++) {
					assertEquals(array(ARRAYS[category][i])[row], text(VALUES[i - 1]));
				}
				// The clip name is the category letter plus the one-based row in two digits:
				// category 3, row 2 gives d03.
				assertEquals(String.format("%c%02d", CLIPS.charAt(category), row + 1), clip());
				if (category >= 3 && category <= 5) {
					// a muscle's other clip, from the next letter's table, then back
					activity.findViewById(R.id.button1).performClick();
					// CLIPS.charAt(category) + 1 is an int, which %c prints as the next letter, so
					// row 2 of category 3 expects e03. The second click restores the first clip
					// before the next row.
					assertEquals(String.format("%c%02d", CLIPS.charAt(category) + 1, row + 1), clip());
					activity.findViewById(R.id.button1).performClick();
				}
			}
		}
	}

	@Test
	public void fullVersionRowOpensStoreDialogAndKeepsScreen() {
		pick(R.id.spinner1, 8);
		// Category 8 lists 14 rows, more than the ten that show facts.
		assertEquals(14, ((Spinner) activity.findViewById(R.id.spinner2)).getCount());
		// Row 10 shows the store dialog and leaves row 0's text and clip on screen.
		pick(R.id.spinner2, 10);
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		assertEquals(activity.getString(R.string.info), shadowOf(dialog).getTitle().toString());
		assertEquals(activity.getString(R.string.Anatomy), shadowOf(dialog).getMessage().toString());
		assertEquals("内頸動脈", text(R.id.textView1));
		assertEquals("l01", clip());
		// The positive button opens the full app's store page through an ACTION_VIEW intent.
		dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals("market://details?id=jp.valmelor.kaibo", started());

		pick(R.id.spinner2, 13);
		dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		// The negative button only closes the dialog: nothing starts and the clip stays l01.
		dialog.getButton(AlertDialog.BUTTON_NEGATIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
		assertNull(shadowOf(activity).getNextStartedActivity());
		assertEquals("l01", clip());
	}

	@Test
	public void switchButtonTogglesClipAndLabelUntilCategoryChanges() {
		pick(R.id.spinner1, 3);
		pick(R.id.spinner2, 2);
		View button = activity.findViewById(R.id.button1);
		button.performClick();
		assertEquals("e03", clip());
		assertEquals(activity.getString(R.string.Kaiten), text(R.id.button1));
		button.performClick();
		assertEquals("d03", clip());
		assertEquals(activity.getString(R.string.Syusyuku), text(R.id.button1));

		// Leaves the other clip on, to show that a category change resets both the clip and the
		// button label to the first table.
		button.performClick();
		pick(R.id.spinner1, 4);
		assertEquals("f01", clip());
		assertEquals(activity.getString(R.string.Syusyuku), text(R.id.button1));
	}

	@Test
	public void touchPausesAndRestartsVideo() {
		// The same ACTION_DOWN event is sent twice: the first pauses the video and the second
		// resumes it.
		MotionEvent touch = MotionEvent.obtain(0, SystemClock.uptimeMillis(), MotionEvent.ACTION_DOWN, 10, 10, 0);
		video().dispatchTouchEvent(touch);
		assertFalse(video().isPlaying());
		video().dispatchTouchEvent(touch);
		assertTrue(video().isPlaying());
	}

	@Test
	public void finishedClipStartsAgainFromTheBeginning() {
		video().seekTo(700);
		video().pause();
		// The listener is invoked directly, with null in place of a player, so the rewind to 0 and
		// the restart are checked on the video view.
		shadowOf(video()).getOnCompletionListener().onCompletion(null);
		assertEquals(0, video().getCurrentPosition());
		assertTrue(video().isPlaying());
	}

	@Test
	public void nextAppRowOpensQuizStorePageAndKeepsScreen() {
		pick(R.id.spinner1, 3);
		pick(R.id.spinner2, 2);
		// Category 10 only opens the quiz app's store page. The activity stays open and keeps the
		// list, text and clip of the muscle category picked before it.
		pick(R.id.spinner1, 10);
		assertEquals("market://details?id=jp.valmelor.quizkaibo", started());
		assertFalse(activity.isFinishing());
		assertEquals(10, ((Spinner) activity.findViewById(R.id.spinner2)).getCount());
		assertEquals("広背筋", text(R.id.textView1));
		assertEquals("d03", clip());
		assertTrue(shown(R.id.button1));

		// Later item picks still read category 3's arrays, because the list was never replaced.
		pick(R.id.spinner2, 4);
		assertEquals(array(R.array.KinTaikanEigo)[4], text(R.id.textView4));
		assertEquals("d05", clip());
	}

	@Test
	public void endRowClosesActivity() {
		// Category 11 ends the activity instead of changing the list.
		pick(R.id.spinner1, 11);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void menuEndClosesActivity() {
		RoboMenu menu = new RoboMenu(activity);
		assertTrue(activity.onCreateOptionsMenu(menu));
		MenuItem end = menu.getItem(0);
		assertEquals("END", end.getTitle().toString());
		activity.onOptionsItemSelected(end);
		assertTrue(activity.isFinishing());
	}

	@Test
	public void recreateKeepsCategoryAndOpensItsFirstItem() {
		pick(R.id.spinner1, 4);
		pick(R.id.spinner2, 3);
		// The category selection survives recreation but the item does not, so the new instance
		// shows row 0 of category 4.
		controller.recreate();
		activity = controller.get();
		// Idling lets the restored spinners report their selections on the new instance before the
		// checks.
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(4, ((Spinner) activity.findViewById(R.id.spinner1)).getSelectedItemPosition());
		assertEquals(0, ((Spinner) activity.findViewById(R.id.spinner2)).getSelectedItemPosition());
		assertEquals("三角筋", text(R.id.textView1));
		assertEquals("Deltoid", text(R.id.textView4));
		assertEquals("f01", clip());
		assertTrue(shown(R.id.button1));
	}

	@Test
	public void onDestroyReleasesTheGivenPlayer() {
		MediaPlayer player = new MediaPlayer();
		// This onDestroy overload takes a player and two ints. It returns false and releases the
		// player, which leaves the shadow in END, and a null player also returns false without
		// throwing.
		assertFalse(activity.onDestroy(player, 0, 0));
		assertEquals(ShadowMediaPlayer.State.END, shadowOf(player).getState());
		assertFalse(activity.onDestroy(null, 0, 0));
	}
}
