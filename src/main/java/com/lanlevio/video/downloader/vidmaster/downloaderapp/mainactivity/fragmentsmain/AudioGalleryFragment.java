/*
 * Shows, as a three-column grid, the audio files found recursively under a download folder on
 * external storage, with a banner ad strip above the grid. The list comes from a name filter and
 * is rebuilt, with a fresh adapter, on each resume and after a rename or delete. A tap opens the
 * file in another app through a FileProvider content uri. A long press opens a menu to play,
 * rename, delete or share the file; rename and delete go through confirmation dialogs that call
 * FileUtils and then rescan. The ad strip's visibility follows connectivity at creation, then the
 * banner's load and close callbacks.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import android.app.Dialog;
import android.content.Context;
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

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
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

public class AudioGalleryFragment extends Fragment {
    private RecyclerView recyclerView;
    private AdView mAdView;
    /**
     * The item click listener reads this field when a tap happens, not when the listener is made.
     * refresh replaces it together with the adapter, so a grid position indexes this list.
     */
    private List<File> files;
    private SavedRecyclerViewAdapter adapter;
    String saveFile = "";
    GridLayoutManager gridLayoutManager;
    private AdView adview;
    File downloadDir;
    private LinearLayout adLayout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.activity_down_saved_files, container, false);
        // The banner is made in code and placed into the adLayout container from the inflated
        // layout. Its first load request goes out before the listener below is attached.
        adview = new AdView(getActivity());
        adview.setAdSize(AdSize.SMART_BANNER);
        adview.setAdUnitId(getString(R.string.adMobId));
        adLayout = view.findViewById(R.id.adLayout);
        adLayout.addView(adview);
        adview.loadAd(new AdRequest.Builder().build());
        // When the ad closes or fails to load, the banner asks for a new ad and the strip is
        // hidden; when an ad loads or opens, the strip is shown again.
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
                Log.i("ad", i + " banner");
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
        // Sets the initial visibility: shown while a network is connected or connecting, hidden
        // otherwise. The listener can change it later; for example, onAdLoaded shows a strip that
        // began hidden.
        if (isOnline()) {
            adview.loadAd(new AdRequest.Builder().build());
            adLayout.setVisibility(View.VISIBLE);
        } else {
            adLayout.setVisibility(View.GONE);
        }
        saveFile = PathAddress.pathofdownload(getActivity()).getPath();
        recyclerView = view.findViewById(R.id.recyclerViewMedia);
        gridLayoutManager = new GridLayoutManager(getActivity(), 3);
        recyclerView.setLayoutManager(gridLayoutManager);

        // The folder is the external storage root plus the name from the dow_name string resource;
        // refresh builds the same path again.
        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getActivity().getResources().getString(R.string.dow_name));

        // The walk returns an empty list, never null, so the adapter always gets a list, even when
        // the folder is missing.
        files = getListFilesmp3(downloadDir);
        adapter = new SavedRecyclerViewAdapter(getActivity(), files);
        recyclerView.setAdapter(adapter);

        // A tap opens the file and a long press opens the action menu for its absolute path; both
        // look up files by the tapped position.
        recyclerView.addOnItemTouchListener(new RecyclerItemClickListener(getActivity(), recyclerView, new RecyclerItemClickListener.OnItemClickListener() {
            @Override
            public void onItemClick(View view, int position) {
                openFile(files.get(position));
            }

            @Override
            public void onLongItemClick(View view, int position) {
                galMyDialog(files.get(position).getAbsolutePath());
            }
        }));

        return view;
    }

    /**
     * Runs when this fragment's page is shown. If MainActivity.check_main_gal is set, it calls
     * onResume, whose refresh rereads the folder, then clears the flag, so later shows don't
     * reload until the flag is set again.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {
            if (MainActivity.check_main_gal) {
                onResume();
                MainActivity.check_main_gal = false;
            }
        }
    }

    /**
     * Rescans the folder and replaces both files and the adapter, so the grid and the click
     * listener see the same list. It needs onCreateView to have run first, because it uses
     * recyclerView.
     */
    private void refresh() {

        downloadDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + getActivity().getResources().getString(R.string.dow_name));

        if (getListFilesmp3(downloadDir) != null){
            files = getListFilesmp3(downloadDir);
            adapter = new SavedRecyclerViewAdapter(getActivity(), files);
            recyclerView.setAdapter(adapter);
            adapter.notifyDataSetChanged();
        }

    }

    public void openFile(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        String ex = getExtension(file.getAbsoluteFile().toString());
        // A content uri from the FileProvider, which players can open on Android 7+.
        Uri data = FileProvider.getUriForFile(getActivity(), getActivity().getPackageName() + ".provider", file);
        String mimeType = MimeTypes.getMimeType(file.getName());
        intent.setDataAndType(data, mimeType);
        // The audio and image branches build their own intents with the same uri and read grant;
        // only the last branch starts this intent.
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (ex.contains("mp3") || ex.contains("wav")) {
            try {
                Intent viewIntent = new Intent();
                viewIntent.setAction(Intent.ACTION_VIEW);
                viewIntent.setDataAndType(data, "audio/*");
                viewIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                startActivity(viewIntent);
            } catch (Exception e0) {
                // The retry builds the same intent from the same uri, so it fails the same way
                // and ends at the toast.
                try {
                    Intent retryIntent = new Intent();
                    retryIntent.setAction(Intent.ACTION_VIEW);
                    retryIntent.setDataAndType(data, "audio/*");
                    retryIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                    startActivity(retryIntent);
                } catch (Exception e1) {
                    e1.printStackTrace();
                    Toast.makeText(getActivity(), "No application to open file", Toast.LENGTH_SHORT).show();
                }
            }
        } else if (ex.contains("png") || ex.contains("jpg") || ex.contains("jpeg")) {
            Intent i = new Intent();
            i.setAction(Intent.ACTION_VIEW);
            i.setDataAndType(data, "image/*");
            i.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
            startActivity(Intent.createChooser(i, "Open file"));
        } else {
            try {
                startActivity(Intent.createChooser(intent, "Open file"));
            } catch (Exception e0) {
                try {
                    intent.setDataAndType(data, mimeType);
                    startActivity(Intent.createChooser(intent, "Open file"));
                } catch (Exception e) {
                    e.printStackTrace();
                    Toast.makeText(getActivity(), "No application to open file", Toast.LENGTH_SHORT).show();
                }
            }
        }
    }

    /**
     * Rescans on each resume, so files downloaded, renamed or deleted while the fragment was
     * paused show up in the grid.
     */
    @Override
    public void onResume() {
        super.onResume();
        refresh();
    }

    @Override
    public void onDestroyView() {
        // The banner goes with its view; onCreateView builds a new one.
        adview.destroy();
        super.onDestroyView();
    }

    private List<File> getListFilesmp4(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getListFilesmp4(file));
                } else {
                    if (file.getName().toLowerCase().contains("mkv") || file.getName().toLowerCase().contains("MKV") || file.getName().toLowerCase().contains("webm") || file.getName().toLowerCase().contains("mp4") || file.getName().toLowerCase().contains("avi")
                            || file.getName().toLowerCase().contains("3gp") || file.getName().toLowerCase().contains("mov") || file.getName().toLowerCase().contains("flv") || file.getName().toLowerCase().contains("MP4")) {
                        inFiles.add(file);
                    }
                }
            }
        }
        return inFiles;
    }

    /**
     * Recursive walk keeping names containing "mp3" or "wav" anywhere, in any case, so
     * "SONG.MP3" is kept and so is "mp3notes.txt". A missing or unreadable folder, including
     * each unreadable subfolder, shows a toast and adds nothing.
     */
    private List<File> getListFilesmp3(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
        if (files != null) {
            for (File file : files) {
                if (file.isDirectory()) {
                    inFiles.addAll(getListFilesmp3(file));
                } else {
                    if (file.getName().toLowerCase().contains("mp3") || file.getName().toLowerCase().contains("wav")) {
                        inFiles.add(file);
                    }
                }
            }
        } else {
            Toast.makeText(getActivity(), "No File Downloaded yet", Toast.LENGTH_LONG).show();
        }

        return inFiles;
    }

    /**
     * Same walk as getListFilesmp3 but for png, jpg and jpeg names; case-sensitive.
     */
    private List<File> getListFilesimages(File parentDir) {
        ArrayList<File> inFiles = new ArrayList<>();
        File[] files = parentDir.listFiles();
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
        } else {
            Toast.makeText(getActivity(), "No File Downloaded yet", Toast.LENGTH_LONG).show();
        }
        return inFiles;
    }

    /**
     * Returns the text from the last dot to the end, dot included: "/a/song.mp3" gives ".mp3",
     * "/a/track" gives "", and null gives null. The last dot may sit in a folder name:
     * "/dl.v2/track" gives ".v2/track".
     */
    public static String getExtension(String uri) {
        if (uri == null) {
            return null;
        }

        int dot = uri.lastIndexOf(".");
        if (dot >= 0) {
            return uri.substring(dot);
        } else {
            return "";
        }
    }


    /**
     * Long-press menu for one file, with its name as the title. Play opens the file, and rename or
     * delete opens a confirmation dialog; each of these then closes the menu. Share sends the file
     * through a chooser and leaves the menu open; the cross only closes it.
     */
    public void galMyDialog(final String filepath) {
        // The dialog is built on this themed wrapper, which is also the context used for the share
        // uri below.
        final ContextThemeWrapper theme = new ContextThemeWrapper(getActivity(), R.style.AppTheme);
        Dialog dialog = new Dialog(theme);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        try {
            dialog.setContentView(R.layout.gal_down_pop_up_lay);
        } catch (Exception e) {
            e.printStackTrace();
        }
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        ImageView imgCross = dialog.findViewById(R.id.img_cross);
        TextView text_title = dialog.findViewById(R.id.txt_title);
        TextView txt_play = dialog.findViewById(R.id.txt_play);
        TextView txt_rename = dialog.findViewById(R.id.txt_rename);
        TextView txt_delete = dialog.findViewById(R.id.txt_delete);
        TextView text_share = dialog.findViewById(R.id.txt_share);
        final File file = new File(filepath);

        text_title.setText(file.getName());

        // The menu is shown before the listeners are attached, but they are set in this same call,
        // before any tap can be handled.
        dialog.show();

        txt_play.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                openFile(file);
                dialog.dismiss();
            }
        });
        txt_delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deletemydialog(file, filepath);
                dialog.dismiss();
            }
        });

        txt_rename.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                renamedialog(file, filepath);
                dialog.dismiss();
            }
        });
        text_share.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent shareIntent =
                        new Intent();
                shareIntent.setAction(Intent.ACTION_SEND);
                // The chooser offers apps that accept audio, whatever the file's real type is.
                shareIntent.setType("audio/*");
                shareIntent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
                shareIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT);
                // The authority is the package name plus ".provider", the same one openFile uses.
                // It has to name a FileProvider the app declares, or getUriForFile throws.
                shareIntent.putExtra(Intent.EXTRA_STREAM, FileProvider.getUriForFile(theme, theme.getPackageName() + ".provider", file));
                startActivity(Intent.createChooser(shareIntent, "Share via :"));
            }
        });
        imgCross.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });

    }

    /**
     * Asks for a new name, prefilled with the current one including its extension. Empty input
     * sets an error and keeps the dialog open; otherwise FileUtils.renameTarget gets the old path
     * and the typed name, and the grid is rescanned. The dialog is not cancelable, so it closes
     * only through its two buttons.
     */
    public void renamedialog(File file, String filepath) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.rename_down_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView inputFileName = (TextView) dialog.findViewById(R.id.rename_file_text);
        inputFileName.setText(file.getName());
        TextView yes = (TextView) dialog.findViewById(R.id.rename_button);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                TextView inputFileName = (TextView) dialog.findViewById(R.id.rename_file_text);
                if (inputFileName.getText().length() == 0) {
                    inputFileName.setError("enter valid name");
                } else {
                    String newName = inputFileName.getText().toString();
                    FileUtils.renameTarget(filepath, newName);
                    refresh();
                    dialog.dismiss();
                }
            }
        });
        TextView no = (TextView) dialog.findViewById(R.id.cancel_dialog);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * Confirmation showing the file name; confirming passes the path to FileUtils.deleteTarget,
     * rescans the grid and closes. Like the rename dialog, back and outside taps cannot dismiss
     * it.
     */
    public void deletemydialog(File file, String filepath) {
        Dialog dialog = new Dialog(getActivity());
        dialog.setContentView(R.layout.delete_down_dialog);
        dialog.setCancelable(false);
        dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        dialog.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
        TextView fileName = (TextView) dialog.findViewById(R.id.txt_file_text);
        fileName.setText(file.getName());
        TextView yes = (TextView) dialog.findViewById(R.id.del_button);
        yes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FileUtils.deleteTarget(filepath);
                refresh();
                dialog.dismiss();
            }
        });
        TextView no = (TextView) dialog.findViewById(R.id.cancel_dialog);
        no.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * True when the active network is connected or connecting; false when there is no active
     * network.
     */
    private boolean isOnline() {
        ConnectivityManager cm =
                (ConnectivityManager) getActivity().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo netInfo = cm.getActiveNetworkInfo();
        return netInfo != null && netInfo.isConnectedOrConnecting();
    }
}
