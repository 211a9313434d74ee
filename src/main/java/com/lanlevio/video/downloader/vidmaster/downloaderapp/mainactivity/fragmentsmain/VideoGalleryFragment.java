/*
 * Lists the video files found under the app's download folder on external storage, newest first,
 * in a one-column RecyclerView. The list it hands the adapter mixes files with null entries that
 * stand for ad slots. onCreateView sets up an optional banner and builds the list. onResume, which
 * setUserVisibleHint can also trigger, rebuilds the list through refresh, and the rename and
 * delete dialogs call refresh again after changing a file. Each tap raises the shared
 * MainActivity.count toward an interstitial before opening the file, and a long press opens a
 * full-screen dialog to play, rename, delete or share it.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Environment;
import android.util.Log;
import android.view.ContextThemeWrapper;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.MainActivity;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.PathAddress;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.RecyclerItemClickListener;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.gallery.SavedRecyclerViewAdapter;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.FileUtils;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.builderspackl.MimeTypes;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import tcking.github.com.giraffeplayer2.GiraffePlayer;
import tcking.github.com.giraffeplayer2.VideoInfo;


public class VideoGalleryFragment extends Fragment {
    /**
     * Banner created in onCreateView only when the TinyDB No_ads flag is false; it stays null
     * otherwise, which is why onDestroyView checks it before destroying.
     */
    private AdView adview;
    private LinearLayout adLayout;

    private AdView mAdView;
    View rootView;

    private RecyclerView recyclerView;
    /**
     * Video files from the last scan, sorted newest first; fileList is built from this and is what
     * the adapter actually shows.
     */
    private List<File> files;
    /**
     * Root of external storage plus the folder name from the dow_name string resource; the scan
     * walks this folder and all its subfolders.
     */
    File downloadDir;

    private SavedRecyclerViewAdapter adapter;

    TinyDB tinyDB;
    /**
     * Built with a span count of 1, so the grid behaves as a single-column list.
     */
    GridLayoutManager gridLayoutManager;

    /**
     * The adapter's backing list. Null entries mark ad slots, so any code reading by position must
     * null-check, as the click handlers do.
     */
    List<File> fileList = new ArrayList<>();
    /**
     * Counts files added since the last ad slot; reaching 3 makes the layout loop insert a null
     * before the next file.
     */
    int gridPosition = 0;

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Rebuilds only when the page becomes visible and MainActivity has set check_main_gal. The
        // flag is cleared afterwards, so each raised flag causes a single rebuild.
        if (isVisibleToUser) {
            if (MainActivity.check_main_gal) {
                onResume();
                MainActivity.check_main_gal = false;
            }
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.activity_down_saved_files, container, false);


        tinyDB = new TinyDB(getActivity());
        // All banner setup is skipped when the user has the No_ads flag stored in TinyDB.
        if (!tinyDB.getBoolean(Constant.No_ads)) {
            adview = new AdView(getActivity());
            adview.setAdSize(AdSize.LARGE_BANNER);
            adview.setAdUnitId(getString(R.string.adMobId));
            adLayout = (LinearLayout) rootView.findViewById(R.id.adLayout);
            adLayout.addView(adview);
            adview.loadAd(new AdRequest.Builder().build());
            // On failure or close the banner layout is hidden and a new ad is requested at once;
            // it becomes visible again only when onAdLoaded or onAdOpened fires.
            adview.setAdListener(new AdListener() {
                @Override
                public void onAdClosed() {
                    super.onAdClosed();
                    adview.loadAd(new AdRequest.Builder().build());
                    adLayout.setVisibility(View.GONE);

                }

                @Override
                public void onAdFailedToLoad(int i) {
                    super.onAdFailedToLoad(i);
                    adview.loadAd(new AdRequest.Builder().build());
                    adLayout.setVisibility(View.GONE);
                    Log.i("ad", "" + i + " banner");

                }

                @Override
                public void onAdLeftApplication() {
                    super.onAdLeftApplication();
                }

                @Override
                public void onAdOpened() {
                    super.onAdOpened();

                    adLayout.setVisibility(View.VISIBLE);
                }

                @Override
                public void onAdLoaded() {
                    super.onAdLoaded();
                    adLayout.setVisibility(View.VISIBLE);
                }
            });

            // Without an active or connecting network the ad area is hidden up front rather than
            // left empty, although a load was already requested above.
            if (isOnline()) {
                adview.loadAd(new AdRequest.Builder().build());
                adLayout.setVisibility(View.VISIBLE);
            } else {
                adLayout.setVisibility(View.GONE);

            }
        }
        // Download path string from PathAddress, stored in saveFile; the scan below uses
        // downloadDir, not this value.
        saveFile = PathAddress.pathofdownload(getActivity()).getPath();
        recyclerView = (RecyclerView) rootView.findViewById(R.id.recyclerViewMedia);

        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(gridLayoutManager);

        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getActivity().getResources().getString(R.string.dow_name));
        gridPosition = 0;
        files = getListFilesmp4(downloadDir);
        // Sorts oldest first by modification time, and the reverse below turns this into newest
        // first. The comparator maps the long difference to 1, 0 or -1 instead of casting it to
        // int, which could overflow for large time gaps. If either entry is not a plain file, or a
        // check throws, it returns -1.
        Collections.sort(files, new Comparator<File>() {
            @Override
            public int compare(File file, File file2) {
                long k;
                try {
                    if (file.isFile() && file2.isFile()) {
                        k = file.lastModified() - file2.lastModified();
                        if (k > 0) {
                            return 1;
                        } else if (k == 0) {
                            return 0;
                        } else {
                            return -1;
                        }
                    }
                } catch (Exception e) {
                }
                return -1;


            }
        });
        // This null goes to the end of the sorted list, so after the reverse it sits at index 0
        // and becomes a second leading ad slot.
        files.add(null);

        Collections.reverse(files);

        // null entries are ad slots: one at the top and one after every few files
        fileList.clear();
        // Traced with files [null, f1..f7]: the first pass adds the top null and then files[0]. f1
        // and f2 follow, then a null before f3. After that reset the next null comes before f7,
        // giving [null, null, f1, f2, null, f3, f4, f5, f6, null, f7]. These are groups of four,
        // because gridPosition restarts at 0 on the file added with the slot.
        for (int i = 0; i < files.size(); i++) {
            if (!is_first_native) {
                fileList.add(null);
                is_first_native = true;
            }
            if (gridPosition >= 3) {

                fileList.add(null);
                gridPosition = 0;
                fileList.add(files.get(i));

            } else {
                gridPosition++;
                fileList.add(files.get(i));
            }
        }

        // This list is replaced when onResume calls refresh, which runs after onCreateView in the
        // fragment lifecycle.
        adapter = new SavedRecyclerViewAdapter(getActivity(), fileList);
        recyclerView.setAdapter(adapter);


        recyclerView.addOnItemTouchListener(
                new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
                    @Override
                    public void onItemClick(View view, int i) {
                        check_inter_ad();
                        // The counter is updated before the file opens, so every tap counts
                        // towards the interstitial threshold. A null entry is an ad slot: no file.
                        if (fileList.get(i) != null) {
                            openFile(fileList.get(i));
                        }

                    }

                    @Override
                    public void onLongItemClick(View view, int i) {
                        if (fileList.get(i) != null) {
                            galMyDialog(fileList.get(i).getAbsolutePath());
                        }

                    }
                })
        );

        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Clearing the flag lets refresh insert the top ad slot again; without it a rebuilt list
        // would start with a file.
        is_first_native = false;
        refresh();
    }

    @Override
    public void onDestroyView() {
        // The banner goes with its view; onCreateView builds a new one.
        if (adview != null) {
            adview.destroy();
        }
        super.onDestroyView();
    }

    /**
     * Offers open, rename, delete and share in a simple list dialog; the index of the tapped
     * choice selects the case below, so the array order must match the switch.
     */
    public void getOperations(final String filepath) {
        String[] choices = {"open", "rename", "delete", "share"};
        ArrayAdapter adapter = new ArrayAdapter(getActivity(), android.R.layout.select_dialog_item, android.R.id.text1, choices);
        final File file = new File(filepath);

        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
        builder.setTitle(file.getName());

        builder.setAdapter(adapter, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                switch (which) {
                    case 0:
                        openFile(file);
                        break;
                    case 1:
                        // Rename: an empty name shows an inline error and leaves the dialog open.
                        // Otherwise FileUtils.renameTarget gets the old path and the new name,
                        // then the list is rebuilt.
                        final Dialog dialog1 = new Dialog(getActivity());
                        dialog1.requestWindowFeature(Window.FEATURE_LEFT_ICON);
                        dialog1.setTitle("Rename");
                        dialog1.setContentView(R.layout.rename_down_dialog);
                        dialog1.setCancelable(true);
                        TextView rename_file_text = (TextView) dialog1.findViewById(R.id.rename_file_text);
                        rename_file_text.setText(file.getName());
                        TextView rename_dialog_txt = (TextView) dialog1.findViewById(R.id.rename_button);
                        rename_dialog_txt.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                TextView rename_file_text = dialog1.findViewById(R.id.rename_file_text);
                                if (rename_file_text.getText().length() == 0) {
                                    rename_file_text.setError("enter valid name");
                                    return;
                                } else {
                                    FileUtils.renameTarget(filepath, rename_file_text.getText().toString());
                                    refresh();
                                    dialog1.dismiss();
                                }

                            }
                        });
                        TextView cancel_dailog = (TextView) dialog1.findViewById(R.id.cancel_dialog);
                        cancel_dailog.setOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                dialog1.dismiss();
                            }
                        });
                        dialog1.show();
                        break;
                    case 2:
                        AlertDialog.Builder builder = new AlertDialog.Builder(getActivity());
                        builder.setTitle("Delete File");
                        builder.setMessage("Are you sure you want to delete " + file.getName() + " ? ");
                        // Delete runs only on "yes"; refresh then rescans the folder, so the
                        // removed file drops out of the list.
                        builder.setPositiveButton("yes", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                FileUtils.deleteTarget(filepath);
                                refresh();

                            }
                        });

                        builder.setNegativeButton("no", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                dialog.dismiss();
                            }
                        });
                        builder.show();
                        break;
                    case 3:
                        Intent shareintent = new Intent();
                        shareintent.setAction(Intent.ACTION_SEND);
                        shareintent.setType("video/*");
                        shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                        shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                        shareintent.putExtra(Intent.EXTRA_STREAM, Uri.fromFile(file));
                        startActivity(Intent.createChooser(shareintent, "Share via :"));
                        break;
                }

            }
        });
        builder.create().show();
    }

    /**
     * Rescans the folder and rebuilds fileList, then installs a new adapter. It is called from
     * onResume and after every rename or delete, so it must run while the fragment is attached,
     * because it uses getActivity().
     */
    private void refresh() {
        gridPosition = 0;
        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getActivity().getResources().getString(R.string.dow_name));
        if (getListFilesmp4(downloadDir)!=null) {

            files = getListFilesmp4(downloadDir);
            Collections.sort(files, new Comparator<File>() {
                @Override
                public int compare(File file, File file2) {
                    long k;
                    try {
                        if (file.isFile() && file2.isFile()) {
                            k = file.lastModified() - file2.lastModified();
                            if (k > 0) {
                                return 1;
                            } else if (k == 0) {
                                return 0;
                            } else {
                                return -1;
                            }
                        }
                    } catch (Exception e) {
                    }
                    return -1;
                }
            });

            // Newest first; unlike onCreateView, no extra null is added before reversing, so the
            // list starts with one ad slot only.
            Collections.reverse(files);

            fileList.clear();
            // Here gridPosition is also incremented after the file that follows a slot, so slots
            // fall after every three files. With f1..f7: [null, f1, f2, f3, null, f4, f5, f6,
            // null, f7].
            for (int i = 0; i < files.size(); i++) {
                if (!is_first_native) {
                    fileList.add(null);
                    is_first_native = true;
                }
                if (gridPosition >= 3) {
                    fileList.add(null);
                    gridPosition = 0;
                    fileList.add(files.get(i));

                    gridPosition++;
                } else {
                    gridPosition++;
                    fileList.add(files.get(i));
                }
            }

            // A new adapter is built on every refresh instead of updating the old one, so the list
            // redraws from scratch with the rebuilt fileList.
            adapter = new SavedRecyclerViewAdapter(getActivity(), fileList);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Picks the viewer by extension: audio names go to an audio ACTION_VIEW, images to an image
     * chooser, and everything else to the bundled GiraffePlayer. If the player throws, it falls
     * back to a chooser typed by MimeTypes, and a toast reports when no app can open the file.
     */
    public void openFile(File file) {

        Intent i = new Intent(Intent.ACTION_VIEW);
        String extension = getExtension(file.getAbsoluteFile().toString());
        String location = file.getAbsolutePath();
        // Parsed from the bare absolute path, so the Uri has no scheme; the same Uri is handed to
        // every branch below.
        Uri uri = Uri.parse(location);
        String mimetype = MimeTypes.getMimeType(file.getName());

        i.setDataAndType(uri, mimetype);

        // Substring tests on the extension, so ".mp3" and ".wav" match, and so would any extension
        // that merely contains those letters.
        if (extension.contains("mp3") || extension.contains("wav")) {

            try {
                Intent intent = new Intent();
                intent.setAction(Intent.ACTION_VIEW);
                intent.setDataAndType(uri, "audio/*");
                // If no activity can handle the intent, the catch repeats the same request with a
                // freshly parsed Uri before giving up with a toast.
                startActivity(intent);
            } catch (Exception e) {
                try {
                    Uri audiouri = Uri.parse(location);
                    Intent intent = new Intent();
                    intent.setAction(Intent.ACTION_VIEW);
                    intent.setDataAndType(audiouri, "audio/*");
                    startActivity(intent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(getActivity(), "No application to open file", Toast.LENGTH_SHORT).show();

                }
            }
        } else if (extension.contains("png") || extension.contains("jpg") || extension.contains("jpeg")) {
            Intent intent = new Intent();
            intent.setAction(Intent.ACTION_VIEW);
            intent.setDataAndType(uri, "image/*");
            startActivity(Intent.createChooser(intent, "Open file"));

        } else {


            try {
                VideoInfo videoInfo = new VideoInfo(uri);
                videoInfo.setBgColor(getActivity().getResources().getColor(R.color.black));
                GiraffePlayer.play(this.getActivity(), videoInfo);
                // Static flag on MainActivity recording that GiraffePlayer was just started from
                // here.
                MainActivity.is_giraffe_play_late = true;

            } catch (Exception e) {
                try {
                    i.setDataAndType(Uri.parse(location), mimetype);
                    startActivity(Intent.createChooser(i, "Open file"));

                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(getActivity(), "No application to open file", Toast.LENGTH_SHORT).show();
                }
            }

        }
    }


    /**
     * Recursively collects files from every nested folder. A name matches if its lowercased form
     * contains mkv, webm, mp4, avi, 3gp, mov or flv anywhere, so the test is on substrings rather
     * than on the final extension. Returns an empty list, never null, when the folder cannot be
     * listed.
     */
    private List<File> getListFilesmp4(File directory) {
        List<File> inFiles = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getListFilesmp4(file));
                } else {
                    if (file.getName().toLowerCase().contains("mkv") || file.getName().toLowerCase().contains("MKV") || file.getName().toLowerCase().contains("webm") || file.getName().toLowerCase().contains("mp4") || file.getName().toLowerCase().contains("avi") || file.getName().toLowerCase().contains("3gp") || file.getName().toLowerCase().contains("mov") || file.getName().toLowerCase().contains("flv") || file.getName().toLowerCase().contains("MP4")) {
                        inFiles.add(file);
                    }

                }

            }
        }
        return inFiles;
    }

    /**
     * Same recursive walk as the video scan, but the match on "mp3" or "wav" is case-sensitive
     * because the name is not lowercased.
     */
    private List<File> getListFilesmp3(File directory) {
        List<File> inFiles = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getListFilesmp3(file));
                } else {
                    if (file.getName().contains("mp3") || file.getName().contains("wav")) {
                        inFiles.add(file);
                    }

                }
            }
        }
        return inFiles;
    }

    /**
     * Recursive image scan matching png, jpg or jpeg as case-sensitive substrings of the file
     * name.
     */
    private List<File> getListFilesimages(File directory) {
        List<File> inFiles = new ArrayList<>();
        File[] files = directory.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getListFilesimages(file));
                } else {
                    if (file.getName().contains("png") || file.getName().contains("jpg") || file.getName().contains("jpeg")) {
                        inFiles.add(file);
                    }

                }
            }
        }
        return inFiles;
    }

    /**
     * Returns everything from the last dot to the end, dot included: "/sdcard/clip.mp4" gives
     * ".mp4". A string with no dot gives "" and null gives null. The last dot is searched in the
     * whole string, so a dot in a folder name counts when the file name has none.
     */
    public static String getExtension(String uri) {
        if (uri == null) {
            return null;
        }

        int dot = uri.lastIndexOf(".");
        if (dot >= 0) {
            return uri.substring(dot);
        } else {
            // No extension.
            return "";
        }
    }


    String saveFile = "";


    /**
     * Converts dp to pixels with the display density and rounds: 16 dp at density 2.75 gives 44
     * px.
     */
    private int toPixelUnits(int dipUnit) {
        float density = getResources().getDisplayMetrics().density;
        return Math.round(dipUnit * density);
    }

    private void showmystartappinter() {
    }

    /**
     * Full-screen, title-less dialog for a long-pressed file. Play, rename and delete each dismiss
     * it after starting their action; share leaves it open.
     */
    public void galMyDialog(final String filepath) {
        ContextThemeWrapper contextThemeWrapper = new ContextThemeWrapper(
                getActivity(),
                R.style.AppTheme);

        final Dialog dialog = new Dialog(contextThemeWrapper);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);

        try {
            dialog.setContentView(R.layout.gal_down_pop_up_lay);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // The transparent window background lets the layout's own drawables show as the dialog's
        // visible shape.
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        ImageView img_cross = (ImageView) dialog.findViewById(R.id.img_cross);
        TextView txt_title = (TextView) dialog.findViewById(R.id.txt_title);
        TextView txt_play = (TextView) dialog.findViewById(R.id.txt_play);
        TextView txt_rename = (TextView) dialog.findViewById(R.id.txt_rename);
        TextView txt_delete = (TextView) dialog.findViewById(R.id.txt_delete);
        TextView txt_share = (TextView) dialog.findViewById(R.id.txt_share);
        final File file = new File(filepath);

        txt_title.setText(file.getName());
        // MATCH_PARENT in both directions makes the dialog window cover the screen; the layout
        // decides where the visible card sits.
        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lWindowParams);


        dialog.show();

        txt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                openFile(file);
                dialog.dismiss();

            }
        });
        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                // The separate confirm dialog does the deletion and refresh; this popup only
                // closes.
                deletemydialog(file, filepath);
                dialog.dismiss();

            }
        });
        txt_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                renamedialog(file, filepath);
                dialog.dismiss();

            }
        });
        txt_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Intent shareintent = new Intent();
                shareintent.setAction(Intent.ACTION_SEND);
                shareintent.setType("video/*");
                shareintent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareintent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // Shares a content Uri from FileProvider under the authority "<package>.provider",
                // which must match a provider declared for this app, with read permission granted
                // to the receiving app.
                shareintent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(contextThemeWrapper, contextThemeWrapper.getPackageName() + ".provider", file));
                contextThemeWrapper.startActivity(Intent.createChooser(shareintent, "Share via :"));


            }
        });


        img_cross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                dialog.dismiss();

            }
        });


    }

    /**
     * Rename dialog that can only be closed with its buttons, since setCancelable(false) ignores
     * back presses and outside taps. It starts filled with the current file name.
     */
    public void renamedialog(final File file, final String filepath) {

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.rename_down_dialog);

        dialog.setCancelable(false);

        // make the background transparent

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView rename_file_text = (TextView) dialog.findViewById(R.id.rename_file_text);

        rename_file_text.setText(file.getName());

        TextView rename_dialog_txt = (TextView) dialog.findViewById(R.id.rename_button);

        rename_dialog_txt.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {


                TextView rename_file_text = dialog.findViewById(R.id.rename_file_text);
                // An empty name sets an inline error and keeps the dialog open. Any other text is
                // passed as the new name, and the list is rebuilt before the dialog closes.
                if (rename_file_text.getText().length() == 0) {
                    rename_file_text.setError("enter valid name");
                    return;
                } else {

                    FileUtils.renameTarget(filepath, rename_file_text.getText().toString());
                    refresh();
                    dialog.dismiss();
                }


            }
        });

        TextView cancel_dailog = dialog.findViewById(R.id.cancel_dialog);

        cancel_dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();


            }
        });

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lWindowParams);
        dialog.show();

    }

    /**
     * Delete confirmation that cannot be dismissed by back or an outside tap. Confirming deletes
     * the path through FileUtils and rescans the list before closing.
     */
    public void deletemydialog(final File file, final String filepath) {

        final Dialog dialog = new Dialog(getActivity());

        dialog.setContentView(R.layout.delete_down_dialog);

        dialog.setCancelable(false);

        // make the background transparent

        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));

        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);

        TextView txt_file_text = (TextView) dialog.findViewById(R.id.txt_file_text);

        txt_file_text.setText(file.getName());

        TextView delete_button = (TextView) dialog.findViewById(R.id.del_button);

        delete_button.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                FileUtils.deleteTarget(filepath);
                refresh();
                dialog.dismiss();


            }
        });

        TextView cancel_dailog = dialog.findViewById(R.id.cancel_dialog);

        cancel_dailog.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {


                dialog.dismiss();


            }
        });

        WindowManager.LayoutParams lWindowParams = new WindowManager.LayoutParams();
        lWindowParams.width = WindowManager.LayoutParams.MATCH_PARENT;
        lWindowParams.height = WindowManager.LayoutParams.MATCH_PARENT;
        dialog.getWindow().setAttributes(lWindowParams);
        dialog.show();


    }


    private boolean isOnline() {
        // getActiveNetworkInfo returns null when no network is active; a connecting network counts
        // as online.
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        if (netInfo != null && netInfo.isConnectedOrConnecting()) {
            return true;
        }
        return false;
    }

    //Inter Admob
    public void showmyInter(final ContextThemeWrapper contextThemeWrapper) {

        // Creates a new interstitial on each call and shows it from onAdLoaded as soon as it
        // finishes loading. Nothing is cached between calls.
        final InterstitialAd interstitialAd = new InterstitialAd(contextThemeWrapper);
        interstitialAd.setAdUnitId(contextThemeWrapper.getResources().getString(R.string.interadMobId));

        final AdRequest adRequest = new AdRequest.Builder().build();

        // Loading is posted to the UI thread through the hosting activity, so the fragment must be
        // attached when this runs.
        getActivity().runOnUiThread(new Runnable() {
            @Override
            public void run() {
                interstitialAd.loadAd(adRequest);
            }
        });

        interstitialAd.setAdListener(new AdListener() {
            @Override
            public void onAdClosed() {
                super.onAdClosed();
                Log.i("ad closed", "");
            }

            @Override
            public void onAdFailedToLoad(int i) {
                super.onAdFailedToLoad(i);
                Log.i("ad failed to load ", "" + i);

                // On load failure control passes to showmystartappinter.
                showmystartappinter();

            }

            @Override
            public void onAdLeftApplication() {
                super.onAdLeftApplication();
                Log.i("ad left application", "");
            }

            @Override
            public void onAdOpened() {
                super.onAdOpened();
                Log.i("ad opened", "");
            }

            @Override
            public void onAdLoaded() {
                super.onAdLoaded();
                if (interstitialAd.isLoaded()) {
                    interstitialAd.show();
                }
            }


        });
    }

    public void check_inter_ad() {
        // MainActivity.count is static and shared, so taps elsewhere in the app that update the
        // same counter also move this threshold.
        MainActivity.count++;
        // From the fifth counted tap onward each tap requests an interstitial, unless No_ads is
        // set; both parity branches make the same call. For example, count moving from 4 to 5
        // passes the test and shows one.
        if (MainActivity.count > 4 && !tinyDB.getBoolean(Constant.No_ads)) {
            if (MainActivity.count % 2 == 0) {
                showmyInter(getActivity());
            } else {

                showmyInter(getActivity());

            }

        }
    }

    /**
     * True once the top ad slot has been added during a rebuild; onResume resets it so the next
     * refresh starts the list with a null again.
     */
    boolean is_first_native = false;

}
