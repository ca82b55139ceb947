/*
 * Fragment that plays a song from the app's raw resources while showing its lyrics, favourite mark
 * and a seek bar with elapsed and remaining time. Song rows come from XlsxCon as maps:
 * initializeData, initializeplaynext and shuffle each copy the first row into song, playid and
 * CategoryName and refresh the lyrics and heart icon, and playSong later turns song into a
 * resource URI. Playback runs through the static MediaPlayer. playSong sets the source and
 * prepares asynchronously, onPrepared starts playback and a once-a-second UI loop, onCompletion
 * resets the player, and onDestroy releases it and nulls the field, which ends the loop. The
 * player must be reset to idle before each new source, so track changes call reset before
 * playSong. Interstitial ads are loaded when the view is created and shown as soon as one loads.
 */
package com.calrera.kidung.offline;

import android.app.Notification;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.AssetManager;
import android.media.AudioManager;
import android.media.MediaPlayer;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.PowerManager;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentTransaction;
import android.support.v7.widget.LinearLayoutManager;
import android.text.Html;
import android.util.Log;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.MediaController;
import android.widget.SeekBar;
import android.widget.TextView;

import com.calrera.kidung.offline.Adapter.PlaylistAdapter;
import com.calrera.kidung.offline.Excel.XlsxCon;
import com.calrera.kidung.offline.Song.MusicController;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class Menu3 extends Fragment implements MediaPlayer.OnPreparedListener, MediaPlayer.OnErrorListener,
        MediaPlayer.OnCompletionListener,MediaController.MediaPlayerControl{

    /**
     * Rows from the last XlsxCon lookup, of which only element 0 is read; a skipped previous-track
     * lookup leaves it holding the rows loaded before.
     */
    ArrayList<HashMap<String, String>> myList;
    /**
     * Static, so one player is shared by every instance of this fragment; onCreateView replaces it
     * with a new one, and onDestroy releases it and sets it to null, which the delayed reload
     * runnables and the progress loop check before using it.
     */
    static MediaPlayer player;
    PlaylistAdapter adapter;
    XlsxCon controller1;
    ImageView btnplay, btnnext, btnprev,repeat,shuffle;
    /**
     * Set in onPause and cleared nowhere in this class, so once the fragment has paused, closing
     * an ad schedules no further ad loads.
     */
    Boolean isPaused = false;
    Context context;
    AssetManager assetManager;
    /**
     * song holds the row's PriceC entry, trimmed to a resource name in playSong; playid holds the
     * row's Company entry, parsed as an integer to find neighbouring rows; playName is the key
     * passed in the fragment arguments.
     */
    String song, playid,lyrics,playName;
    public EditText search;
    LinearLayoutManager llm;
    TextView txtstart, txttotal;
    private TextView txtlyrics;
    SeekBar timeLine;
    private MusicController controller;
    private final MediaPlayer map = null;

    /**
     * False until the first play press of a track loads it; onCompletion clears it again so the
     * next press loads the track instead of resuming.
     */
    private boolean togglefirst = false;
    /**
     * Whether the play button currently shows pause; flipped on each press and cleared on
     * completion.
     */
    private boolean toggle = false;
    /**
     * Mirrors the current row's favourite flag so the heart button knows which value to save on
     * the next tap.
     */
    boolean toggle1 = false;
    /**
     * When true, onCompletion moves on through shuffle instead of stopping.
     */
    boolean shuff;
    private boolean paused = false,playbackPaused = false;
    ImageView likebtn;
    InterstitialAd mInterstitialAd;

    String catname;
    /**
     * Category of the current row; the back key returns to Menu2 only while this is non-empty.
     */
    String CategoryName = null;
    String MY_PREFS_NAME = "Mysong";
    private List<String> list = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(final LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        View v = inflater.inflate(R.layout.fragmentthree, container, false);

        player = new MediaPlayer();
        if (player.isPlaying()) {

            player.stop();
            player.release();

        }
        // Wires the prepared, completion and error callbacks to this fragment before any source is
        // set.
        initMusicPlayer();

        v.setKeepScreenOn(true);
        assetManager = getActivity().getAssets();

        controller1 = new XlsxCon(getActivity());

        fragmentManager = getActivity().getSupportFragmentManager();


        timeLine = v.findViewById(R.id.seekBar);

        btnplay = v.findViewById(R.id.btnplay);
        btnnext = v.findViewById(R.id.btnnext);
        btnprev = v.findViewById(R.id.btnprev);

        txtstart = v.findViewById(R.id.current_time);
        txttotal = v.findViewById(R.id.total_time);

        txtlyrics = v.findViewById(R.id.txtvertical);

        likebtn = v.findViewById(R.id.likebtn);
        repeat = v.findViewById(R.id.repeat);
        shuffle = v.findViewById(R.id.shuffle);




        // The root view must be focusable and focused to receive key events, including back,
        // through the listener below.
        v.setFocusableInTouchMode(true);

        v.requestFocus();
        v.setOnKeyListener( new View.OnKeyListener()
        {
            @Override
            public boolean onKey( View v, int keyCode, KeyEvent event )
            {
                Log.i("KeyPress", "keyCode: " + keyCode);
                if( keyCode == KeyEvent.KEYCODE_BACK )
                {
                    // With a known category, back stops playback and swaps in Menu2 for that
                    // category with mycheck set to 1, and returning true consumes the key; without
                    // one, returning false leaves back to the activity's default handling.
                    if(CategoryName != null && CategoryName != "" && !CategoryName.isEmpty()) {
                        player.stop();
                        Log.i("KeyPress", "onKey Back listener is working!!!");
                        FragmentTransaction transaction = fragmentManager.beginTransaction();
                        Menu2 frag = new Menu2();
                        Bundle args = new Bundle();
                        args.putString("CatName", CategoryName);
                        args.putInt("mycheck", 1);
                        frag.setArguments(args);
                        transaction.replace(R.id.content_frame, frag);
                        transaction.commit();
                        return true;
                    }
                    else{
                        return false;
                    }
                }
                return false;
            }
        } );

        
        
        mInterstitialAd = new InterstitialAd(getActivity());
        mInterstitialAd.setAdUnitId(getResources().getString(R.string.interstitial_ad_unit_id));
        // The first load is requested here; the listener below shows each ad once it arrives.
        requestNewInterstitial();

        mInterstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdLoaded() {
                showInterstitial();
            }
            @Override
            public void onAdClosed() {
                // While not paused, another load is scheduled 60000 ms after each close, and its
                // arrival shows it again through onAdLoaded.
                if (isPaused == false) {
                    handle.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            requestNewInterstitial();
                        }
                    }, 60000);
                }
            }
        });
        
        // Starts with the heartg icon; initializeData then sets the icon from the row's favourite
        // flag.
        likebtn.setBackground(getResources().getDrawable(R.drawable.heartg));
        likebtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Flips the favourite and stores "1" or "0" for the current playid through
                // savefav; playid is whatever the last loaded row set.
                if (!toggle1) {

                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartr));
                    toggle1 = true;
                    controller1.savefav("1", playid);

                } else {

                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartg));
                    toggle1 = false;
                    controller1.savefav("0", playid);

                }
            }
        });

        shuffle.setBackground(getResources().getDrawable(R.drawable.shuffle));
        shuffle.setOnClickListener(new View.OnClickListener() {

            // Per-listener flag starting false, so the first tap sets shuff false and shows
            // shuffle, the second sets it true and shows shuffler, alternating after that.
            private boolean toggle2 = false;

            @Override
            public void onClick(View v) {

                if (!toggle2) {

                    shuffle.setBackground(getResources().getDrawable(R.drawable.shuffle));
                    toggle2 = true;

                    shuff=false;

                } else {

                    shuffle.setBackground(getResources().getDrawable(R.drawable.shuffler));
                    toggle2 = false;
                    shuff=true;

                }
            }

            
        });

        repeat.setBackground(getResources().getDrawable(R.drawable.repeat));
        repeat.setOnClickListener(new View.OnClickListener() {
            
            // Starts false like the shuffle flag, so the first tap turns looping off and the
            // second turns it on; while looping, the track restarts by itself and onCompletion
            // with its shuffle step is not reached.
            boolean toggle3 = false;

            @Override
            public void onClick(View v) {
                
                if (!toggle3) {
                    
                    repeat.setBackground(getResources().getDrawable(R.drawable.repeat));
                    toggle3 = true;
                    
                    player.setLooping(false);
                    
                } else {
                    
                    repeat.setBackground(getResources().getDrawable(R.drawable.repeatr));
                    toggle3 = false;
                    
                    player.setLooping(true);
                    
                }
            }
        });


        btnplay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Log.i("click", "click");

                playSong();

                Log.i("fragment", String.valueOf(getFragmentManager().findFragmentByTag("Menu3")));


            }
        });

        timeLine.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {

            @Override
            public void onProgressChanged(SeekBar seekbar, int progress, boolean fromUser) {

                // Progress is in milliseconds because onPrepared sets the max to the duration;
                // only user drags seek, so the update loop's own setProgress calls do not feed
                // back into seekTo.
                if (player != null && fromUser) {
                    Log.i("progress", String.valueOf(progress));
                    player.seekTo(progress);
                }

            }

            @Override
            public void onStartTrackingTouch(SeekBar seekbar) {
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekbar) {

            }
        });


        btnplay.setBackground(getResources().getDrawable(R.drawable.play));
        btnplay.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {

                // Three cases: the first press of a track marks togglefirst and schedules playSong
                // after 1000 ms, a later press while paused resumes with start, and a press while
                // playing pauses and restores the play icon. Example: three presses give load,
                // pause, resume.
                if (!toggle) {

                    btnplay.setBackground(getResources().getDrawable(R.drawable.pause));
                    toggle = true;

                    if (togglefirst) {

                        player.start();

                    } else {

                        togglefirst = true;

                        // First press: load and start the song after a short delay
                        getView().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                playSong();
                            }
                        }, 1000);
                    }
                } else {

                    btnplay.setBackground(getResources().getDrawable(R.drawable.play));
                    toggle = false;
                    player.pause();

                }
            }
        });

        btnnext.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                Log.i("fragment", String.valueOf(getFragmentManager().findFragmentByTag("Menu3")));

                // Moves to the row after playid; see initializeplaynext.
                initializeplaynext(playid,true);

            }
        });

        btnprev.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // Moves to the row before playid, or reloads the current one when playid is 1.
                initializeplaynext(playid,false);

            }
        });


        llm = new LinearLayoutManager(getContext());

        Bundle bundle = getArguments();

        Log.i("playID- ", bundle.getString("playName"));
        // The caller must supply arguments with a playName key; it selects the row initializeData
        // loads.
        playName=bundle.getString("playName");


        // Load the selected song's details
        initializeData(playName);
        return v;
    }

    /**
     * Bound to the looper of the thread that constructs the fragment; used here to delay ad
     * reloads.
     */
    Handler handle = new Handler();

    @Override
    public void onPause() {
        super.onPause();
        isPaused = true;
    }

    private void requestNewInterstitial() {
        AdRequest adRequest = new AdRequest.Builder().build();

        mInterstitialAd.loadAd(adRequest);
    }
    
    private void showInterstitial() {
        
        // Show the ad if it's ready
        if (mInterstitialAd.isLoaded()) {
            mInterstitialAd.show();
        }
    }





    /**
     * Steps to a neighbouring row by numeric id: direction true asks getnext for playid + 1, false
     * asks getprev for playid - 1 unless that is 0. Example: playid "5" gives getnext("6") or
     * getprev("4"), while playid "1" going back skips the lookup and reuses myList, so the current
     * row is reloaded. A non-numeric playid throws NumberFormatException before the try block.
     */
    private void initializeplaynext(String play,boolean direction) {

        btnplay.setBackground(getResources().getDrawable(R.drawable.pause));

        if(direction) {
            play = Integer.parseInt(play) + 1 + "";
            myList = controller1.getnext(play);
        }else{
            if((Integer.parseInt(play) - 1) != 0) {
                play = Integer.parseInt(play) - 1 + "";
                myList = controller1.getprev(play);
            }
        }

        try {

            Log.i("initializeplaynext", String.valueOf(myList.size()));

            // An empty result leaves the current song, fields and lyrics as they were.
            if (myList.size() != 0) {
                Log.i("myList", String.valueOf(myList));
                Log.i("PriceC", String.valueOf(myList.get(0).get("PriceC")));
                Log.i("PriceA", String.valueOf(myList.get(0).get("PriceA")));
                Log.i("PriceB", String.valueOf(myList.get(0).get("PriceB")));
                Log.i("Company", String.valueOf(myList.get(0).get("Company")));
                Log.i("Product", String.valueOf(myList.get(0).get("Product")));

                // Copies the row into the shared fields that playSong, the heart button and the
                // back key read.
                song = myList.get(0).get("PriceC");
                playid = myList.get(0).get("Company");
                CategoryName = myList.get(0).get("Product");


                txtlyrics.setText("");

                String lyric=myList.get(0).get("PriceB");
                String fav=myList.get(0).get("PriceD");

                txtlyrics.setText(Html.fromHtml(lyric).toString());




                // toggle1 follows the stored flag so the next heart tap writes the opposite value;
                // a row without PriceD throws here and the catch only logs it.
                toggle1 = fav.equals("1");
                if(fav.equals("1")){
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartr));
                }
                else{
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartg));
                }

                Log.i("myfav",fav);

                // After 1000 ms, reset returns the player to the idle state that setDataSource
                // requires before the new song loads; the null check covers the fragment being
                // destroyed during the wait.
                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.reset();
                            playSong();
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            Log.i("datamineonetwo", e.toString());
        }

    }

    /**
     * Jumps 20 ids ahead through getnext and loads that row the same way initializeplaynext does;
     * onCompletion calls it while shuff is true. Example: playid "7" asks getnext("27"), and an
     * empty result ends there with the finished player left as onCompletion reset it.
     */
    private void shuffle(String play) {

        btnplay.setBackground(getResources().getDrawable(R.drawable.pause));

        play = Integer.parseInt(play) + 20 + "";
            myList = controller1.getnext(play);

        try {

            Log.i("initializeplaynext", String.valueOf(myList.size()));

            if (myList.size() != 0) {
                Log.i("myList", String.valueOf(myList));
                Log.i("PriceC", String.valueOf(myList.get(0).get("PriceC")));
                Log.i("PriceA", String.valueOf(myList.get(0).get("PriceA")));
                Log.i("PriceB", String.valueOf(myList.get(0).get("PriceB")));
                Log.i("Company", String.valueOf(myList.get(0).get("Company")));
                Log.i("Product", String.valueOf(myList.get(0).get("Product")));

                song = myList.get(0).get("PriceC");
                playid = myList.get(0).get("Company");
                CategoryName = myList.get(0).get("Product");


                txtlyrics.setText("");

                String lyric=myList.get(0).get("PriceB");
                String fav=myList.get(0).get("PriceD");
                txtlyrics.setText(Html.fromHtml(lyric).toString());

                toggle1 = fav.equals("1");
                if(fav.equals("1")){
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartr));
                }
                else{
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartg));
                }

                Log.i("myfav",fav);

                getView().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (player != null) {
                            player.reset();
                            playSong();
                        }
                    }
                }, 1000);
            }
        } catch (Exception e) {
            Log.i("datamineonetwo", e.toString());
        }

    }

    /**
     * Loads the row named by play through getPlay and shows its title, favourite state and lyrics
     * without starting playback, which waits for the first play press. The title here only drops
     * ".MID"; playSong later also strips ".mp3" and lowercases.
     */
    private void initializeData(String play) {

        myList = controller1.getPlay(play);

        try {

            Log.i("myListMenu3", String.valueOf(myList.size()));

            if (myList.size() != 0) {
                Log.i("myList", String.valueOf(myList));
                Log.i("PriceC", String.valueOf(myList.get(0).get("PriceC")));
                Log.i("PriceA", String.valueOf(myList.get(0).get("PriceA")));
                Log.i("PriceB", String.valueOf(myList.get(0).get("PriceB")));
                Log.i("Company", String.valueOf(myList.get(0).get("Company")));
                Log.i("Product", String.valueOf(myList.get(0).get("Product")));

                song = myList.get(0).get("PriceC");
                playid = myList.get(0).get("Company");
                CategoryName = myList.get(0).get("Product");

                Log.i("initializeData",playid);

                String lyric=myList.get(0).get("PriceB");
                String fav=myList.get(0).get("PriceD");
                getActivity().setTitle(song.replace(".MID",""));

                toggle1 = fav.equals("1");
                if(fav.equals("1")){
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartr));
                }
                else{
                    likebtn.setBackground(getResources().getDrawable(R.drawable.heartg));
                }
                txtlyrics.setText(Html.fromHtml(lyric).toString());



                Log.i("fav",fav);


            }
        } catch (Exception e) {
            Log.i("datamineonetwo", e.toString());
        }
    }

    /**
     * Must run after player is assigned and before a source is set; the partial wake lock keeps
     * the CPU running during playback with the screen off.
     */
    public void initMusicPlayer() {

        Log.i("initMusicPlayer", "initMusicPlayer");
        player.setWakeMode(getContext(), PowerManager.PARTIAL_WAKE_LOCK);
        player.setAudioStreamType(AudioManager.STREAM_MUSIC);
        player.setOnPreparedListener(this);
        player.setOnCompletionListener(this);
        player.setOnErrorListener(this);
    }
    /**
     * Maps song to a raw resource and starts asynchronous preparation, after which onPrepared
     * starts playback. The player must be idle, as it is when new or just reset; otherwise
     * setDataSource fails and is logged, and prepareAsync throws into the outer catch, which also
     * catches a null song.
     */
    public void playSong() {

        try {

            boolean isPlaying = isPlaying();
            Log.i("isPlaying", String.valueOf(isPlaying));

            SharedPreferences prefs = getActivity().getSharedPreferences(MY_PREFS_NAME, Context.MODE_PRIVATE);

            int restoredTextid = prefs.getInt("idName", 0);

            Log.i("mycheck", "mycheckdone " + restoredTextid);


            // Example: "Track1.MID" becomes "track1", giving a URI ending in raw/track1; the title
            // set below is this lowercased name, replacing the one initializeData showed.
            song = song.replace(".MID", "").toLowerCase();

            song = song.replace(".mp3", "").toLowerCase();

            Log.i("song", song);


            getActivity().setTitle(song);

            //create a URI for the audio file
            Uri trackUri = Uri.parse("android.resource://com.calrera.kidung.offline/raw/" + song);
            Log.i("trackUri", String.valueOf(trackUri));

            try{
                player.setDataSource(getActivity(), trackUri);
            }
            catch(Exception e){
                Log.e("MUSIC SERVICE", "Error setting data source", e);
            }
            player.prepareAsync();
        } catch (Exception e) {
            Log.i("ExceptionOn Play", e.toString());
        }

    }

    public void Excel(Context context) {
        this.context = context;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

    }

    /**
     * Stops and releases the shared player, then nulls it so the progress loop and the delayed
     * reloads stop at their null checks.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        player.stop();
        player.release();
        player = null;
        Log.i("hellofrom ondestory","1111111111111111111");
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    /**
     * Hides the elapsed time and resets the finished player when its reported position is above
     * zero, so a later playSong can set a new source. Then it either jumps ahead with shuffle or
     * returns the play button to its first-press state, clearing togglefirst so the next press
     * calls playSong rather than start.
     */
    @Override
    public void onCompletion(MediaPlayer mp) {

        txtstart.setVisibility(View.INVISIBLE);

        if(player.getCurrentPosition()>0)
        {
            mp.reset();

        }

        if(shuff){
            shuffle(playid);

        }
        else {
            btnplay.setBackground(getResources().getDrawable(R.drawable.play));
            toggle = false;
            togglefirst = false;
        }

    }

    /**
     * Starts the home screen as a new task, leaving this app in the background instead of removing
     * the fragment.
     */
    public void onBackPressed() {
        Log.d("CDA", "onBackPressed Called");
        Intent setIntent = new Intent(Intent.ACTION_MAIN);
        setIntent.addCategory(Intent.CATEGORY_HOME);
        setIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(setIntent);
    }

    /**
     * Static; assigned in onCreateView from the host activity and used by the back-key handler to
     * swap fragments.
     */
    private static FragmentManager fragmentManager;

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }


    /**
     * Resets the player to idle so a later playSong can set a source; returning false marks the
     * error as unhandled, so the player goes on to call onCompletion.
     */
    @Override
    public boolean onError(MediaPlayer player, int what, int extra) {

        Log.v("MUSIC PLAYER", "Playback Error");
        player.reset();
        return false;
    }

    /**
     * Runs once prepareAsync finishes: starts playback, shows the pause icon and elapsed time,
     * sizes the seek bar to the duration in milliseconds, and starts the progress loop.
     */
    @Override
    public void onPrepared(final MediaPlayer mp) {



        mp.start();

        try {

            mp.setAudioStreamType(AudioManager.STREAM_MUSIC);

           btnplay.setBackground(getResources().getDrawable(R.drawable.pause));

            mp.start();
            txtstart.setVisibility(View.VISIBLE);

            final int totTime = mp.getDuration();
            timeLine.setMax(totTime);


            // Updates the seek bar and time labels once per second
            getActivity().runOnUiThread(new Runnable() {

                private final SimpleDateFormat timeFormat = new SimpleDateFormat("HH.mm");


                @Override
                public void run() {
                    // runOnUiThread runs this at once when already on the UI thread; each pass
                    // reposts itself to btnplay after 1000 ms, and the loop ends once onDestroy
                    // sets player to null.
                    if (player != null) {

                        timeLine.setProgress(player.getCurrentPosition());

                        txtstart.setText(String.valueOf(getTimeString(player.getCurrentPosition())));
                        // The total label shows time remaining; for example 180000 - 45000 =
                        // 135000 ms is shown as 02:15.
                        txttotal.setText(String.valueOf(getTimeString(player.getDuration()-player.getCurrentPosition())));
                        btnplay.postDelayed(this, 1000);
                    }
                }
            });


           // Prepares a PendingIntent that reopens MainActivity with the activities above it
           // cleared, and an ongoing notification builder that uses it.
           Intent mNotificationIntent = new Intent(getActivity(), MainActivity.class);
            mNotificationIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            PendingIntent contentIntent = PendingIntent.getActivity(getActivity(), 0,
                    mNotificationIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT);
           Notification.Builder notifyDetails = new Notification.Builder(getActivity())
                    .setContentIntent(contentIntent).setSmallIcon(R.drawable.play)
                    .setTicker("songtitle")
                    .setOngoing(true)
                    .setContentTitle("Playing")
                    .setContentText("songtitle");

        }
        catch(Exception e){
            Log.i("getdata"    ,e.toString());}
    }

    /**
     * Formats milliseconds as mm:ss after dropping whole hours. Example: 3725000 % 3600000 =
     * 125000, which is 2 minutes and 5 seconds, so "02:05".
     */
    private String getTimeString(long millis) {

        StringBuffer buf = new StringBuffer();
        long x=millis%3600000;
        int minutes = (int) (x/ (60 * 1000));

        int seconds = (int) (x % (60 * 1000) / 1000);

        buf.append(String.format("%02d", minutes)).append(":").append(String.format("%02d",seconds));

        return buf.toString();
    }


    @Override
    public void start() {
        super.onStart();

        player.start();

        timeLine.setProgress(0);
    }

    @Override
    public void pause() {

        player.pause();
    }

    @Override
    public int getDuration() {

        return 0;
    }

    @Override
    public int getCurrentPosition() {
        return 0;
    }

    /**
     * Seeks the shared player and moves the seek bar to match; i is in milliseconds.
     */
    @Override
    public void seekTo(int i) {
        player.seekTo(i);

        timeLine.setProgress(i);
    }

    @Override
    public boolean isPlaying() {
        return false;
    }

    @Override
    public int getBufferPercentage() {
        return 0;
    }

    @Override
    public boolean canPause() {
        return false;
    }

    @Override
    public boolean canSeekBackward() {
        return false;
    }

    @Override
    public boolean canSeekForward() {
        return false;
    }

    @Override
    public int getAudioSessionId() {
        return 0;
    }

    private AudioManager.OnAudioFocusChangeListener focusChangeListener =
            new AudioManager.OnAudioFocusChangeListener() {
                public void onAudioFocusChange(int focusChange) {
                    switch (focusChange) {

                        case AudioManager.AUDIOFOCUS_GAIN:

                            break;

                        case AudioManager.AUDIOFOCUS_LOSS:


                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT:

                            break;

                        case AudioManager.AUDIOFOCUS_LOSS_TRANSIENT_CAN_DUCK:

                            break;
                    }

                }
            };



}
