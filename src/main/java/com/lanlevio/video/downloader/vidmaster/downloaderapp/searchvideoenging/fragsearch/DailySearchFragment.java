/*
 * Runs a video search through CallingwebservicesVideoSearchDaily and shows the hits in a vertical
 * list. onCreateView builds the RecyclerView and stores a new RecyclerViewVidSearchAdapter in a
 * static field. getVid_first then sends the query, turns each returned Dailylist item into a
 * DownloadRecord and hands the batch to that adapter. Each record holds the title, the thumbnail
 * in metaKey and the video-page link in metaValue. Because the adapter field is static, a call on
 * any instance, including the one from getInstance, fills the list of whichever instance created
 * its view last, so onCreateView must have run before a response arrives.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.fragsearch;

import android.app.ProgressDialog;
import android.content.Context;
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
import com.lanlevio.video.downloader.vidmaster.downloaderapp.RetrofitMain.ResponseChecker;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.RecyclerViewVidSearchAdapter;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid.CallingwebservicesVideoSearchDaily;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.Dailylist;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.DownloadRecord;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainSearchDailyModel;

import java.util.ArrayList;

public class DailySearchFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private int currentPage = 1;
    private int TOTAL_PAGES = 50;

    private boolean isLastPagetrending = false;
    /**
     * Static and assigned only in onCreateView, so it is shared by every instance of this fragment
     * and stays null until some instance has created its view.
     */
    private static RecyclerViewVidSearchAdapter adapter_recyclerViewVidSearchAdapter;

    private ArrayList<Dailylist> hits = new ArrayList<>();
    private ArrayList<DownloadRecord> records = new ArrayList<>();
    /**
     * Instance handed out by getInstance, created on the first call and reused afterwards.
     */
    private static DailySearchFragment dailySearchFragment = null;


    ProgressDialog progressDialog;

    public DailySearchFragment() {
        // Required empty public constructor
    }


    public static DailySearchFragment getInstance() {
        if (dailySearchFragment == null) {
            dailySearchFragment = new DailySearchFragment();
        }
        return dailySearchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_list_down, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewa);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        adapter_recyclerViewVidSearchAdapter = new RecyclerViewVidSearchAdapter(getActivity());
        recyclerView.setAdapter(adapter_recyclerViewVidSearchAdapter);

        return view;
    }

    /**
     * Shows a progress dialog on the given context, and both callbacks dismiss it. The request
     * sends a fixed field list, the query and currentPage, which nothing here changes from 1, so
     * the page argument does not reach it.
     */
    public void getVid_first(int page, String query, Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading");
        progressDialog.show();
        CallingwebservicesVideoSearchDaily.getInstance().getmydailyvideosearchmodel(getActivity(), "id,thumbnail_url,title", "pk", query, currentPage, new ResponseChecker() {
            @Override
            public void onSuccess(Object obj) {
                progressDialog.dismiss();
                MainSearchDailyModel serverReponse = (MainSearchDailyModel) obj;

                // Reused list, emptied before each response so the batch passed on holds only this
                // response's items.
                records.clear();
                // If reading the list throws, hits keeps the items from the previous response.
                try {
                    hits = serverReponse.getList();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < hits.size(); i++) {
                    try {
                        DownloadRecord downloadRecord = new DownloadRecord();
                        downloadRecord.setPostTitle(hits.get(i).getTitle());
                        // replaceAll takes a regex, here two literal apostrophes, so a''b.jpg
                        // becomes ab.jpg. A null thumbnail throws here, and the catch skips just
                        // this item.
                        downloadRecord.setMetaKey(hits.get(i).getThumbnailUrl().replaceAll("''", ""));
                        // The link is the fixed video-page prefix with the item id appended.
                        downloadRecord.setMetaValue("https://www.dailymotion.com/video/" + hits.get(i).getId());
                        records.add(downloadRecord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter_recyclerViewVidSearchAdapter.addAll(records);
            }

            @Override
            public void onFail(Object obj) {
                // Failure only closes the dialog; the list keeps whatever it showed before.
                progressDialog.dismiss();

            }
        });
    }
}
