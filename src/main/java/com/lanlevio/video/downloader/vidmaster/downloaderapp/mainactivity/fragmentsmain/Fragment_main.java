/*
 * Builds the home screen's three lists and refills them from storage on every resume. The saved
 * sites form a four-column grid, and the bookmark urls and history urls are one-column lists.
 * onCreateView creates the TinyDB and three adapters with empty lists and wires each adapter to
 * its RecyclerView. loadLists then reads sites and bookmarks from TinyDB and history from
 * HistoryDatabase, and hands each list to its adapter through inserttheData. It also points the
 * shared Constant.addsitearraylist at the site list it read.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.database.DbItem;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.database.HistoryDatabase;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook.AdapterMainAddSites;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook.AdapterMainBookmark;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.mainactivity.fragmentsmain.adapterhisbook.AdapterMainHistory;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.shareddatabseprefs.TinyDB;

import java.util.ArrayList;

/**
 * The home tab: saved sites (row 0 is the "add" row), bookmarks and history.
 */
public class Fragment_main extends Fragment {
    AdapterMainAddSites adapterMainAddSites;
    AdapterMainBookmark adapterMainBookmark;
    AdapterMainHistory adapterMainHistory;
    TinyDB tinyDB;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_main_lay, container, false);
        tinyDB = new TinyDB(getActivity());
        adapterMainAddSites = new AdapterMainAddSites(getActivity(), new ArrayList<String>());
        adapterMainBookmark = new AdapterMainBookmark(getActivity(), new ArrayList<String>());
        adapterMainHistory = new AdapterMainHistory(getActivity(), new ArrayList<String>());
        // Four cells per row for the sites grid; the other two lists show one item per row.
        setList((RecyclerView) view.findViewById(R.id.recycler_sites), new GridLayoutManager(getActivity(), 4), adapterMainAddSites);
        setList((RecyclerView) view.findViewById(R.id.recycler_bookmarks), new LinearLayoutManager(getActivity()), adapterMainBookmark);
        setList((RecyclerView) view.findViewById(R.id.recycler_history), new LinearLayoutManager(getActivity()), adapterMainHistory);
        return view;
    }

    /**
     * It takes the raw Adapter type, so all three adapter classes can share this one helper.
     */
    private void setList(RecyclerView recyclerView, RecyclerView.LayoutManager layoutManager, RecyclerView.Adapter adapter) {
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloading on every resume picks up sites, bookmarks or history that changed while
        // another screen was in front.
        loadLists();
    }

    /**
     * An empty site list is seeded with the "add" row and an "empty" icon, so that the stored
     * sites and icons stay index-aligned.
     */
    public void loadLists() {
        ArrayList<String> sites = tinyDB.getListString(Constant.addsitesarray);
        if (sites.isEmpty()) {
            sites.add(getString(R.string.add_site));
            // Once this one-entry list is written back, later loads find it non-empty and skip
            // this branch. The add row then comes back from storage as the first entry.
            tinyDB.putListString(Constant.addsitesarray, sites);
            ArrayList<String> icons = new ArrayList<>();
            icons.add("empty");
            tinyDB.putListString(Constant.addsitesicon, icons);
        }
        Constant.addsitearraylist = sites;
        adapterMainAddSites.inserttheData(sites);
        // Only the bookmark urls are shown here; the names stored under Constant.bookmarknames are
        // not read.
        adapterMainBookmark.inserttheData(tinyDB.getListString(Constant.bookmarkurls));
        ArrayList<String> history = new ArrayList<>();
        // A new HistoryDatabase is opened on each load. Each history item becomes one row holding
        // just its url, in the order getAllHistoryItems returns them.
        for (DbItem item : new HistoryDatabase(getActivity()).getAllHistoryItems()) {
            history.add(item.getUrl());
        }
        adapterMainHistory.inserttheData(history);
    }
}
