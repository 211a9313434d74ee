/*
 * Lists the downloads that are not yet complete by querying the system DownloadManager every time
 * the fragment resumes. onCreateView binds an empty string adapter to the list view, with the
 * empty-text view shown while it has no rows. onResume clears that adapter and refills it from a
 * fresh cursor. It skips successful rows and writes each remaining row as title, bytes so far of
 * total, and a status word from statusName. The adapter only exists after onCreateView has run,
 * and onResume uses it directly.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import android.app.DownloadManager;
import android.content.Context;
import android.database.Cursor;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;

import java.util.ArrayList;

/**
 * The "progress" tab: the app's downloads that have not finished yet.
 */
public class DownGalleryFragment extends Fragment {
    ArrayAdapter<String> adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_down_progress, container, false);
        adapter = new ArrayAdapter<>(getActivity(), android.R.layout.simple_list_item_1, new ArrayList<String>());
        ListView listView = view.findViewById(R.id.list_downloads);
        listView.setEmptyView(view.findViewById(R.id.txt_empty));
        listView.setAdapter(adapter);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume appends each row again, so clearing first keeps rows from piling up.
        adapter.clear();
        DownloadManager dm = (DownloadManager) getActivity().getSystemService(Context.DOWNLOAD_SERVICE);
        // An empty Query has no id or status filter, so the cursor holds every download the
        // manager returns to this app, whether finished or not.
        Cursor cursor = dm.query(new DownloadManager.Query());
        while (cursor.moveToNext()) {
            int status = cursor.getInt(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_STATUS));
            if (status == DownloadManager.STATUS_SUCCESSFUL) {
                continue;
            }
            long soFar = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_BYTES_DOWNLOADED_SO_FAR));
            long total = cursor.getLong(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TOTAL_SIZE_BYTES));
            // COLUMN_TOTAL_SIZE_BYTES is -1 while the size is unknown, which shows as "?". An
            // example row is "clip.mp4", a line break, then "1.2 MB of ? - downloading".
            adapter.add(cursor.getString(cursor.getColumnIndexOrThrow(DownloadManager.COLUMN_TITLE)) + "\n"
                    + Formatter.formatShortFileSize(getActivity(), soFar) + " of "
                    + (total < 0 ? "?" : Formatter.formatShortFileSize(getActivity(), total)) + " - " + statusName(status));
        }
        // The cursor is opened again on every resume, so it is closed once the loop ends.
        cursor.close();
    }

    private static String statusName(int status) {
        switch (status) {
            case DownloadManager.STATUS_PENDING:
                return "pending";
            case DownloadManager.STATUS_RUNNING:
                return "downloading";
            case DownloadManager.STATUS_PAUSED:
                return "paused";
            // Successful rows never reach this method, so the default case is left with
            // STATUS_FAILED.
            default:
                return "failed";
        }
    }
}
