/*
 * Shows anatomy videos from res/raw with matching text, picked through two spinners. spinner1
 * chooses a category: 0–9 are content, 10 opens a store page and 11 closes the activity. spinner2
 * chooses an item within that category. spinner1Listener resets the shared fields, refills
 * spinner2 and relabels the headings. spinner2Listener then stores the item, calls arraydata to
 * turn category, contraction flag and item into a raw resource id in res_data, and calls hyouji to
 * fill the value views and loop that clip. The button handler flips the contraction flag and
 * repeats the arraydata-then-hyouji pair, because hyouji plays whatever res_data already holds.
 */
package jp.valmelor.kaibolite;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.Button;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.VideoView;

/**
 * The category index, item index, contraction flag and chosen resource id live in fields shared by
 * the listeners, arraydata and hyouji. res_data matches the other three only after arraydata has
 * run with their current values.
 */
public class KaiboLiteMainActivity extends Activity {
	//spinnerを値をint型に格納して使う用意
	private int spinnernum1 = 0;
	/**
	 * spinnernum1 holds spinner1's category position and spinnernum2 holds spinner2's item
	 * position. arraydata and hyouji both index their arrays with spinnernum2, so it must stay
	 * below the length of every array for the current category.
	 */
	private int spinnernum2 = 0;
	//画面回転時に再生の状態を起こすための変数
	private int currentPosition  = 0;
	//メニュー作成の変数
	private static final int MENU_END = 0;

	//res/rawフォルダに格納したデータの配列
	private int res_data = 0;
	//筋肉の収縮時と弛緩時を判別するための変数
	private int kinsyusyuku = 0;
	//動画を表示するための宣言
	private VideoView video;

	/**
	 * Order matters here: the layout must be set before any findViewById. video must also be
	 * assigned before hyouji runs, because hyouji calls setVideoURI on it.
	 */
	@Override
	public void onCreate(Bundle savedInstanceState) {
		// The superclass call comes first so the Activity is initialised before the window and
		// views are touched.
		super.onCreate(savedInstanceState);
		// requestWindowFeature must run before setContentView, because Android refuses window
		// features requested after content has been added.
		this.requestWindowFeature(Window.FEATURE_NO_TITLE);
		setContentView(R.layout.activity_kaibo_lite_main);
		// spinner is the item list (spinner2) and daikoumokuspinner is the category list
		// (spinner1). The view ids, not the variable names, decide which listener goes where.
		Spinner spinner = findViewById(R.id.spinner2);
		Spinner daikoumokuspinner = findViewById(R.id.spinner1);
		//項目が選択された時の挙動を決めるリスナーを実行
		spinner.setOnItemSelectedListener(spinner2Listener);
		// Spinner reports its first selection after layout, so spinner1Listener runs with position
		// 0 at startup and fills spinner2.
		daikoumokuspinner.setOnItemSelectedListener(spinner1Listener);
		//動画を取り出す
		video = findViewById(R.id.videoView1);
		//動画を表示
		arraydata(spinnernum1, kinsyusyuku, spinnernum2);
		// With every field still 0, arraydata has picked R.raw.a01, so category 0 item 0 plays
		// before any spinner callback arrives.
		this.hyouji();
		//動画をタッチしたときの制御
		video.setOnTouchListener(new View.OnTouchListener() {
			// Every touch event that reaches the view flips between pause and start, using
			// isPlaying as the current state.
			public boolean onTouch(View v, MotionEvent event) {
				// 動画が再生中かどうかで挙動を変える
				//・再生中なら
				if (video.isPlaying()) {
					//停止する
					video.pause();
				    //・再生中でないなら
				} else {
				    //再生する
					video.start();
				}
				//falseにする。trueにしたら動画の動作をスポイルしてしまう
				return false;
			}
		});
	}

	//スピナーにセットする値を整える
	private void setSpinner(Spinner spinnername, String[] arr) {
		//spinner2に設定する値を用意
		ArrayAdapter<String> adapter = new ArrayAdapter<String>(
				this, android.R.layout.simple_spinner_item, arr);
		// The constructor's simple_spinner_item layout is for the closed spinner; this sets the
		// layout used for rows of the opened list.
		adapter.setDropDownViewResource(android.R.layout.simple_spinner_dropdown_item);
		// Setting a new adapter replaces spinner2's whole list, so the old category's items
		// disappear in one step.
		spinnername.setAdapter(adapter);
		adapter.notifyDataSetChanged();
	}

	/**
	 * Handles spinner2. Positions 0–9 load an item; positions 10 and up only show the dialog built
	 * in seni.
	 */
	private AdapterView.OnItemSelectedListener spinner2Listener = new AdapterView.OnItemSelectedListener() {
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			// For example, position 12 calls seni and returns without touching spinnernum2. The
			// value views, textView1 and the playing video stay on the item shown before.
			if (position >= 10) {
				//１１番目以降の項目が選択された時に実行する関数。
				seni();
			} else {
				//スピナーの値を判断のために変数に格納
				spinnernum2 = position;
				// textView1 takes its label from the spinner's own selected entry, not from the
				// resource arrays that hyouji reads.
				TextView textView = findViewById(R.id.textView1);
				textView.setText(parent.getSelectedItem().toString());
				// arraydata has to run before hyouji, since hyouji only reads res_data. The
				// current kinsyusyuku is passed through, so a muscle item keeps the contraction or
				// relaxation view the button last chose.
				arraydata(spinnernum1, kinsyusyuku, spinnernum2);
				//関数呼び出し
				hyouji();
			}
		}
		// Nothing is reset when the selection clears, so the last item's text and video stay on
		// screen.
		public void onNothingSelected(AdapterView<?> parent) {
			// なにもしない
		}
	};
	//res/raw/内の動画データを指定する関数
	//3次元配列を使ったらもうちょっとスマートになったかなぁ・・・
	public void arraydata(int num1,int num2,int num3){
		// num1 picks the category table, and num3 indexes into it. num2 matters only for
		// categories 3–5, where 0 picks the contraction table and 1 the relaxation table. Example:
		// num1 = 4, num2 = 1, num3 = 2 reaches the g table and stores R.raw.g03. A num1 outside
		// 0–9, or a num2 other than 0 or 1 in categories 3–5, matches no branch and leaves
		// res_data unchanged. A num3 past a table's end throws ArrayIndexOutOfBoundsException.
		if(num1 == 0){	//「骨の体幹」を選んでいるか
			// This table has nine entries, one fewer than the other bone tables, so num3 for
			// category 0 must stay within 0–8.
			int[] res_data_kotuTaikan = {R.raw.a01,R.raw.a02,R.raw.a03,R.raw.a04,R.raw.a05,
										 R.raw.a06,R.raw.a07,R.raw.a08,R.raw.a09};//配列の呼び出しは最後で
			res_data = res_data_kotuTaikan[num3];	//最後の数値が選択された項目の値
																//「骨の体幹」なので項目の数だけ
		}else if (num1 == 1){	//「骨の上肢」を選んでいるか
			int[] res_data_kotuJyousi = {R.raw.b01,R.raw.b02,R.raw.b03,R.raw.b04,R.raw.b05,
										 R.raw.b06,R.raw.b07,R.raw.b08,R.raw.b09,R.raw.b10};
			res_data = res_data_kotuJyousi[num3];
		}else if (num1 == 2){	//「骨の下肢」を選んでいるか
			int[] res_data_kotuKasi = {R.raw.c01,R.raw.c02,R.raw.c03,R.raw.c04,R.raw.c05,
										 R.raw.c06,R.raw.c07,R.raw.c08,R.raw.c09,R.raw.c10};
			res_data = res_data_kotuKasi[num3];
		}else if (num1 == 3){	//「筋肉の体幹」を選んでいるか
			// Categories 3, 4 and 5 branch a second time on num2. Here 0 selects the d table and 1
			// the e table, both indexed by the same num3.
			if(num2 == 0){	//「筋肉の体幹」の収縮か
				int[] res_data_kinTaiKan = {R.raw.d01,R.raw.d02,R.raw.d03,R.raw.d04,R.raw.d05,
										 R.raw.d06,R.raw.d07,R.raw.d08,R.raw.d09,R.raw.d10};
				res_data = res_data_kinTaiKan[num3];
			}else if (num2 == 1){	//「筋肉の体幹」の弛緩か
				int[] res_data_kinSisyuku = {R.raw.e01,R.raw.e02,R.raw.e03,R.raw.e04,R.raw.e05,
										 R.raw.e06,R.raw.e07,R.raw.e08,R.raw.e09,R.raw.e10};
				res_data = res_data_kinSisyuku[num3];
			}
		}else if (num1 == 4){	//「筋肉の上肢」を選んでいるか
			if(num2 == 0){	//「筋肉の上肢の収縮時か
				int[] res_data_kinTeisi = {R.raw.f01,R.raw.f02,R.raw.f03,R.raw.f04,R.raw.f05,
										 R.raw.f06,R.raw.f07,R.raw.f08,R.raw.f09,R.raw.f10};
				res_data = res_data_kinTeisi[num3];
			}else if (num2 == 1){	//筋肉の上肢の弛緩時か
				int[] res_data_kinSisyukuJyousi = {R.raw.g01,R.raw.g02,R.raw.g03,R.raw.g04,R.raw.g05,
										 R.raw.g06,R.raw.g07,R.raw.g08,R.raw.g09,R.raw.g10};
				res_data = res_data_kinSisyukuJyousi[num3];
			}
		}else if (num1 == 5){	//「筋肉の下肢」を選んでいるか
			if(num2 == 0){	//「筋肉の下肢の収縮時か
				int[] res_data_kinTeisiKasi = {R.raw.h01,R.raw.h02,R.raw.h03,R.raw.h04,R.raw.h05,
										 R.raw.h06,R.raw.h07,R.raw.h08,R.raw.h09,R.raw.h10};
				res_data = res_data_kinTeisiKasi[num3];
			}else if (num2 == 1){	//筋肉の下肢の弛緩時か
				int[] res_data_kinSisyukuKasi = {R.raw.i01,R.raw.i02,R.raw.i03,R.raw.i04,R.raw.i05,
										 R.raw.i06,R.raw.i07,R.raw.i08,R.raw.i09,R.raw.i10};
				res_data = res_data_kinSisyukuKasi[num3];
			}
		}else if (num1 == 6){	//「脳」を選んでいるか
			int[] res_data_nou = {R.raw.j01,R.raw.j02,R.raw.j03,R.raw.j04,R.raw.j05,
					 R.raw.j06,R.raw.j07,R.raw.j08,R.raw.j09,R.raw.j10};
			res_data = res_data_nou[num3];
		}else if(num1 == 7){	//「内蔵」を選んでいるか
			int[] res_data_naizou = {R.raw.k01,R.raw.k02,R.raw.k03,R.raw.k04,R.raw.k05,
					 R.raw.k06,R.raw.k07,R.raw.k08,R.raw.k09,R.raw.k10};
			res_data = res_data_naizou[num3];
		}else if(num1 == 8){	//「脳動脈」を選んでいるか
			// Fourteen entries. l11–l14 need num3 from 10 to 13, which spinner2Listener never
			// passes.
			int[] res_data_noudoumyaku = {R.raw.l01,R.raw.l02,R.raw.l03,R.raw.l04,R.raw.l05,
					 R.raw.l06,R.raw.l07,R.raw.l08,R.raw.l09,R.raw.l10,R.raw.l11,R.raw.l12,R.raw.l13,R.raw.l14};
			res_data = res_data_noudoumyaku[num3];
		}else if(num1 == 9){	//「腕神経叢」を選んでいるか
			int[] res_data_wansinkei = {R.raw.m01,R.raw.m02,R.raw.m03,R.raw.m04,R.raw.m05,
					 R.raw.m06,R.raw.m07,R.raw.m08,R.raw.m09,R.raw.m10};
			res_data = res_data_wansinkei[num3];
		}
	}
	//res/rawの動画を表示してもらう
	public void hyouji(){
		//表示させる文字の指定
		TextView text9 = findViewById(R.id.textView4);
		// text9 to text16 are the value views textView4–textView10 and textView12. textView11 is a
		// heading that spinner1Listener labels and shows or hides instead.
		TextView text10= findViewById(R.id.textView5);
		TextView text11 = findViewById(R.id.textView6);
		TextView text12 = findViewById(R.id.textView7);
		TextView text13= findViewById(R.id.textView8);
		TextView text14 = findViewById(R.id.textView9);
		TextView text15 = findViewById(R.id.textView10);
		TextView text16 = findViewById(R.id.textView12);
		// How many text views each category fills: four for 0–2, 7 and 9; all eight for 3–5; three
		// for 6 and 8. Views a category does not fill keep their old text. spinner1Listener hides
		// text12–text16 where they are not used.
		// Each array below is indexed by spinnernum2, so every array in a category needs at
		// least as many entries as that category's spinner list.
		//骨の体幹を選んでいるとき
		if(spinnernum1 == 0){
			//文字配列を取得
			String[] textdata1 = getResources().getStringArray(R.array.KotuTaikaniEigo);
			// Each call reloads the string arrays from resources. textdata1 goes to text9,
			// textdata2 to text10 and so on, so array order decides which row a field lands in.
			String[] textdata2 = getResources().getStringArray(R.array.KotuTaikaniYomi);
			String[] textdata3 = getResources().getStringArray(R.array.KotuTaikaniKazu);
			String[] textdata4 = getResources().getStringArray(R.array.KotuTaikaniBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
		}else if(spinnernum1 ==1){
			String[] textdata1 = getResources().getStringArray(R.array.KotuJyousiEigo);
			String[] textdata2 = getResources().getStringArray(R.array.KotuJyousiYomi);
			String[] textdata3 = getResources().getStringArray(R.array.KotuJyousiKazu);
			String[] textdata4 = getResources().getStringArray(R.array.KotuJyousiBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
		}else if(spinnernum1 ==2){
			String[] textdata1 = getResources().getStringArray(R.array.KotuKasiEigo);
			String[] textdata2 = getResources().getStringArray(R.array.KotuKasiYomi);
			String[] textdata3 = getResources().getStringArray(R.array.KotuKasiKazu);
			String[] textdata4 = getResources().getStringArray(R.array.KotuKasiBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
		}else if(spinnernum1 ==3){
			String[] textdata1 = getResources().getStringArray(R.array.KinTaikanEigo);
			String[] textdata2 = getResources().getStringArray(R.array.KinTaikanYomi);
			// Muscle categories read eight arrays and fill every value view, text9 through text16,
			// from the same spinnernum2.
			String[] textdata3 = getResources().getStringArray(R.array.KinTaikanKisi);
			String[] textdata4 = getResources().getStringArray(R.array.KinTaikanTeisi);
			String[] textdata5 = getResources().getStringArray(R.array.KinTaikanHataraki);
			String[] textdata6 = getResources().getStringArray(R.array.KinTaikanSinkei);
			String[] textdata7 = getResources().getStringArray(R.array.KinTaikanZuisetui);
			String[] textdata8 = getResources().getStringArray(R.array.KinTaikanBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
			text13.setText(textdata5[spinnernum2]);
			text14.setText(textdata6[spinnernum2]);
			text15.setText(textdata7[spinnernum2]);
			text16.setText(textdata8[spinnernum2]);
		}else if(spinnernum1 ==4){
			String[] textdata1 = getResources().getStringArray(R.array.KinJyousiEigo);
			String[] textdata2 = getResources().getStringArray(R.array.KinJyousiYomi);
			String[] textdata3 = getResources().getStringArray(R.array.KinJyousiKisi);
			String[] textdata4 = getResources().getStringArray(R.array.KinJyousiTeisi);
			String[] textdata5 = getResources().getStringArray(R.array.KinJyousiHataraki);
			String[] textdata6 = getResources().getStringArray(R.array.KinJyousiSinkei);
			String[] textdata7 = getResources().getStringArray(R.array.KinJyousiZuisetui);
			String[] textdata8 = getResources().getStringArray(R.array.KinJyousiBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
			text13.setText(textdata5[spinnernum2]);
			text14.setText(textdata6[spinnernum2]);
			text15.setText(textdata7[spinnernum2]);
			text16.setText(textdata8[spinnernum2]);
		}else if(spinnernum1 ==5){
			String[] textdata1 = getResources().getStringArray(R.array.KinKasiEigo);
			String[] textdata2 = getResources().getStringArray(R.array.KinKasiYomi);
			String[] textdata3 = getResources().getStringArray(R.array.KinKasiKisi);
			String[] textdata4 = getResources().getStringArray(R.array.KinKasiTeisi);
			String[] textdata5 = getResources().getStringArray(R.array.KinKasiHataraki);
			String[] textdata6 = getResources().getStringArray(R.array.KinKasiSinkei);
			String[] textdata7 = getResources().getStringArray(R.array.KinKasiZuisetui);
			String[] textdata8 = getResources().getStringArray(R.array.KinKasiBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
			text13.setText(textdata5[spinnernum2]);
			text14.setText(textdata6[spinnernum2]);
			text15.setText(textdata7[spinnernum2]);
			text16.setText(textdata8[spinnernum2]);
		}else if(spinnernum1 ==6){
			String[] textdata1 = getResources().getStringArray(R.array.NouEigo);
			String[] textdata2 = getResources().getStringArray(R.array.NouYomi);
			String[] textdata3 = getResources().getStringArray(R.array.NouBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
		}else if(spinnernum1 ==7){
			String[] textdata1 = getResources().getStringArray(R.array.NaizouEigo);
			String[] textdata2 = getResources().getStringArray(R.array.NaizouYomi);
			String[] textdata3 = getResources().getStringArray(R.array.NaizouKosu);
			String[] textdata4 = getResources().getStringArray(R.array.NaizouBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
		}else if(spinnernum1 ==8){
			String[] textdata1 = getResources().getStringArray(R.array.NoudoumyakuEigo);
			String[] textdata2 = getResources().getStringArray(R.array.NoudoumyakuYomi);
			String[] textdata3 = getResources().getStringArray(R.array.NoudoumyakuBikou);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
		}else if(spinnernum1 ==9){
			String[] textdata1 = getResources().getStringArray(R.array.Wansinkeieigo);
			String[] textdata2 = getResources().getStringArray(R.array.WansinkeieigoYomi);
			String[] textdata3 = getResources().getStringArray(R.array.WansinkeiKin);
			String[] textdata4 = getResources().getStringArray(R.array.WansinkeieigoBiko);
			//対応のテキストを表示
			text9.setText(textdata1[spinnernum2]);
			text10.setText(textdata2[spinnernum2]);
			text11.setText(textdata3[spinnernum2]);
			text12.setText(textdata4[spinnernum2]);
		}
			Uri uri = Uri.parse("android.resource://" + getPackageName() + "/" + res_data);
			// A new URI replaces whatever was playing, so changing item or contraction flag starts
			// the new clip from its beginning.
			video.setVideoURI(uri);
			video.start();
			// Each call installs a fresh completion listener that replaces the previous one. It
			// seeks to 0 and starts again, so the clip repeats until another item or flag is
			// chosen.
			video.setOnCompletionListener(new MediaPlayer.OnCompletionListener() {
			    @Override
			    public void onCompletion(MediaPlayer mp) {
			        // ループ再生
			        video.seekTo(0);
			        video.start();
			    }
			});
	}

	//ここで項目を選択したときの動作を決めてるのよ
	private AdapterView.OnItemSelectedListener spinner1Listener= new AdapterView.OnItemSelectedListener() {

		// Listener for spinner1, the category list. It rebuilds spinner2's list and the labels and
		// visibility of the text views. It does not load a video itself. arraydata and hyouji run
		// from spinner2Listener once spinner2 reports the selection made below.
		public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
			if(position == 10){
				//次のアプリ
				Uri uri = Uri.parse("market://details?id=jp.valmelor.quizkaibo");
				// Position 10 opens a store details page and leaves the current category, video
				// and spinner2 list unchanged, so it returns before the resets below.
				Intent intent = new Intent(Intent.ACTION_VIEW, uri);
				startActivity(intent);
				return;
			}
			//収縮・弛緩の切り替えボタン
			Button button = findViewById(R.id.button1);
			//所属項目表示
			TextView text2 = findViewById(R.id.textView3);
			// text2–text8 are the headings beside the value views. Each category branch below sets
			// their text and visibility to match how many values hyouji writes for it.
			TextView text3 = findViewById(R.id.textView2);
			TextView text4 = findViewById(R.id.TextView01);
			TextView text5 = findViewById(R.id.TextView02);
			TextView text6 = findViewById(R.id.TextView03);
			TextView text7 = findViewById(R.id.TextView04);
			//対応の情報表示部分
			TextView text8 = findViewById(R.id.textView11);
			TextView text12 = findViewById(R.id.textView7);
			TextView text13= findViewById(R.id.textView8);
			TextView text14 = findViewById(R.id.textView9);
			TextView text15 = findViewById(R.id.textView10);
			TextView text16 = findViewById(R.id.textView12);
			// Resetting kinsyusyuku to 0 makes a new category start on the contraction tables,
			// matching the Syusyuku label. The button is hidden here, and only categories 3–5 show
			// it again.
			kinsyusyuku = 0;
			button.setText(R.string.Syusyuku);
			button.setVisibility(android.view.View.INVISIBLE);
			// Until spinner2 reports its new selection, any arraydata or hyouji call uses item 0
			// of the new category. Without this reset it would use a position from the old,
			// possibly longer, list.
			spinnernum2=0;
			// Position 11 is also stored here before reaching the finish branch. Position 10 never
			// gets here because of the early return above.
			spinnernum1=position;
			Spinner spinner = findViewById(R.id.spinner2);
			//骨の体幹を表示
			if(spinnernum1 == 0){
				String[] str = getResources().getStringArray(R.array.KotuTaikani);
				// setSpinner swaps spinner2's adapter first; the heading changes and setSelection
				// below complete the switch.
				setSpinner(spinner, str);
				//項目に対応したものを配置
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kazu);
				text4.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//骨は使わないデータを表示させない
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				// Pointing spinner2 at position 0 of the new list matches the spinnernum2 reset,
				// so the callback that follows loads index 0.
				spinner.setSelection(spinnernum2);
				//骨の上肢の時の動き
			}else if(spinnernum1 == 1){
				String[] str = getResources().getStringArray(R.array.KotuJyousi);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kazu);
				text4.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//骨は使わないデータを表示させない
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==2){
				String[] str = getResources().getStringArray(R.array.KotuKasi);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kazu);
				text4.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//骨は使わないデータを表示させない
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==3){
				// Only the three muscle categories show the contraction/relaxation button, since
				// only they have two video tables in arraydata.
				button.setVisibility(android.view.View.VISIBLE);
				String[] str = getResources().getStringArray(R.array.KinTaikan);
				setSpinner(spinner, str);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.VISIBLE);
				text6.setVisibility(android.view.View.VISIBLE);
				text7.setVisibility(android.view.View.VISIBLE);
				//筋肉はすべてのデータを表示する
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.VISIBLE);
				text14.setVisibility(android.view.View.VISIBLE);
				text15.setVisibility(android.view.View.VISIBLE);
				text8.setVisibility(android.view.View.VISIBLE);
				text16.setVisibility(android.view.View.VISIBLE);
				text2.setText(R.string.Yomi);
				// Muscle categories relabel text3 and text4 and also label text5–text8, giving
				// headings for the extra values hyouji writes into text13–text16.
				text3.setText(R.string.Kisi);
				text4.setText(R.string.Teisi);
				text5.setText(R.string.Hataraki1);
				text6.setText(R.string.Sinkei);
				text7.setText(R.string.Zuisetu);
				text8.setText(R.string.Bikou);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==4){
				button.setVisibility(android.view.View.VISIBLE);
				String[] str = getResources().getStringArray(R.array.KinJyousi);
				setSpinner(spinner, str);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.VISIBLE);
				text6.setVisibility(android.view.View.VISIBLE);
				text7.setVisibility(android.view.View.VISIBLE);
				//筋肉はすべてのデータを表示する
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.VISIBLE);
				text14.setVisibility(android.view.View.VISIBLE);
				text15.setVisibility(android.view.View.VISIBLE);
				text8.setVisibility(android.view.View.VISIBLE);
				text16.setVisibility(android.view.View.VISIBLE);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kisi);
				text4.setText(R.string.Teisi);
				text5.setText(R.string.Hataraki1);
				text6.setText(R.string.Sinkei);
				text7.setText(R.string.Zuisetu);
				text8.setText(R.string.Bikou);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==5){
				button.setVisibility(android.view.View.VISIBLE);
				String[] str = getResources().getStringArray(R.array.KinKasi);
				setSpinner(spinner, str);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.VISIBLE);
				text6.setVisibility(android.view.View.VISIBLE);
				text7.setVisibility(android.view.View.VISIBLE);
				//筋肉はすべてのデータを表示する
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.VISIBLE);
				text14.setVisibility(android.view.View.VISIBLE);
				text15.setVisibility(android.view.View.VISIBLE);
				text8.setVisibility(android.view.View.VISIBLE);
				text16.setVisibility(android.view.View.VISIBLE);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kisi);
				text4.setText(R.string.Teisi);
				text5.setText(R.string.Hataraki1);
				text6.setText(R.string.Sinkei);
				text7.setText(R.string.Zuisetu);
				text8.setText(R.string.Bikou);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==6){
				String[] str = getResources().getStringArray(R.array.Nou);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				// Categories 6 and 8 label only text2 and text3 and hide text4–text8 and
				// text12–text16, matching the three value views hyouji fills for them.
				text3.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.INVISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//使わないデータを表示させない
				text12.setVisibility(android.view.View.INVISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==7){
				String[] str = getResources().getStringArray(R.array.Naizou);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Kazu);
				text4.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//使わないデータを表示させない
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==8){
				String[] str = getResources().getStringArray(R.array.Noudoumyaku);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				text3.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.INVISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//使わないデータを表示させない
				text12.setVisibility(android.view.View.INVISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==9){
				String[] str = getResources().getStringArray(R.array.Wansinkeiso);
				setSpinner(spinner, str);
				text2.setText(R.string.Yomi);
				// Category 9 uses the Kinmei heading in the second slot where the bone categories
				// use Kazu.
				text3.setText(R.string.Kinmei);
				text4.setText(R.string.Bikou);
				text4.setVisibility(android.view.View.VISIBLE);
				text5.setVisibility(android.view.View.INVISIBLE);
				text6.setVisibility(android.view.View.INVISIBLE);
				text7.setVisibility(android.view.View.INVISIBLE);
				//使わないデータを表示させない
				text12.setVisibility(android.view.View.VISIBLE);
				text13.setVisibility(android.view.View.INVISIBLE);
				text14.setVisibility(android.view.View.INVISIBLE);
				text15.setVisibility(android.view.View.INVISIBLE);
				text8.setVisibility(android.view.View.INVISIBLE);
				text16.setVisibility(android.view.View.INVISIBLE);
				spinner.setSelection(spinnernum2);
			}else if(spinnernum1 ==11){
				// Position 11 closes the activity. spinnernum1 already holds 11, which no branch
				// in arraydata or hyouji handles.
				finish();
			}
			if(currentPosition != 0){//画面回転時の選択位置を戻す
				spinnernum2 = currentPosition;
			}
		}
		// An empty selection leaves the category, spinner2's list and the headings as they were.
		public void onNothingSelected(AdapterView<?> parent) {
			// なにもしない
		}
	};
	//筋肉の画像のところで押したときの動作
	public void onClickKirikaeButton(View view){
		// Flips kinsyusyuku between 0 and 1 and reloads the clip. Example: category 4, item 2,
		// flag 0 becomes flag 1, arraydata stores R.raw.g03, the button reads Kaiten and hyouji
		// restarts the video. The flag must change before arraydata runs, and arraydata before
		// hyouji. Outside categories 3–5 the button is hidden, and arraydata ignores num2 there
		// anyway.
		Button button = findViewById(R.id.button1);
		if(kinsyusyuku == 0){
			kinsyusyuku = 1;
			arraydata(spinnernum1,kinsyusyuku,spinnernum2);
			button.setText(R.string.Kaiten);
			this.hyouji();
		}else if(kinsyusyuku == 1){
			kinsyusyuku = 0;
			arraydata(spinnernum1,kinsyusyuku,spinnernum2);
			button.setText(R.string.Syusyuku);
			this.hyouji();
		}
	}
	//動画を終了するときだよ
	public boolean onDestroy(MediaPlayer mp, int what, int extra){
		// Its parameters differ from Activity.onDestroy(), so it overloads that name rather than
		// overriding the lifecycle callback. It releases the player it is given, ignores what and
		// extra, and returns false.
		if(mp != null){
			mp.release();
		}
		return false;
	}
	//画面回転をしてもスピナーの位置を保存する機能
	protected void onSaveInstanceState(Bundle outState){
		// spinnernum1Key stores spinner2's position and spinnernum2Key stores spinner1's.
		// spinnernum3Key and spinnernum4Key store the fields spinnernum1 and spinnernum2.
		super.onSaveInstanceState(outState);
		Spinner spinner = findViewById(R.id.spinner2);
		Spinner daikoumokuspinner = findViewById(R.id.spinner1);
		outState.putInt("spinnernum1Key", spinner.getSelectedItemPosition());
		outState.putInt("spinnernum2Key", daikoumokuspinner.getSelectedItemPosition());
		outState.putInt("spinnernum3Key", spinnernum1);
		outState.putInt("spinnernum4Key", spinnernum2);
	}
	protected void onRestoreInstanceState(Bundle savedInstanceState) {
		// Only the two field keys are read back, and a missing key yields -1. The platform calls
		// this after onStart, so onCreate has already run arraydata and hyouji with zeros before
		// these fields change.
		super.onRestoreInstanceState(savedInstanceState);
		// 画面回転時に退避していた変数を再設定します.
		spinnernum1 = savedInstanceState.getInt("spinnernum3Key", -1);
		spinnernum2 = savedInstanceState.getInt("spinnernum4Key", -1);
	}

	/**
	 * Returns currentPosition boxed as an Integer, for the platform to keep across a configuration
	 * change.
	 */
	public Object onRetainNonConfigurationInstance() {
        return currentPosition;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		menu.clear();//onCreateOptionsMenuを再実行したらメニュー項目を空にしてから
		// Adds one item with id MENU_END, which is 0, and a fixed label.
		menu.add(Menu.NONE, MENU_END, Menu.NONE, "END");
		return true;
	}
	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		// Only MENU_END acts; any other id falls through to default with no effect.
		switch (item.getItemId()){
		case MENU_END:
			finish();
			break;
		default:
			break;
		}
		// Returns true for every item, so the event counts as handled even for ids this switch
		// ignores.
		return true;
	}
	//製品版の案内ダイアログを表示する
	public void seni(){
		// Builds and shows a two-button dialog. The positive button opens a store details page
		// through ACTION_VIEW with a market URI. The negative one only closes the dialog, since
		// dialog buttons dismiss it after their listener runs.
		new AlertDialog.Builder(this)
	    .setTitle(R.string.info)
	    .setMessage(R.string.Anatomy)
	    .setIcon(R.drawable.error)
	    .setPositiveButton(
	        R.string.hai,
	        new DialogInterface.OnClickListener() {
	            public void onClick(DialogInterface dialog, int which) {
	            	//マーケットの製品ページを開く
	            	Uri uri = Uri.parse("market://details?id=jp.valmelor.kaibo");
	    			Intent intent = new Intent(Intent.ACTION_VIEW, uri);
	    			startActivity(intent);
	            }
	        })
	    .setNegativeButton(
	        R.string.iie,
	        new DialogInterface.OnClickListener() {
	            // The empty listener still lets the button close the dialog, leaving the current
	            // item and video as they were.
	            public void onClick(DialogInterface dialog, int which) {
	            	//何もしない
	            }
	        })
	    .show();
		}
}
