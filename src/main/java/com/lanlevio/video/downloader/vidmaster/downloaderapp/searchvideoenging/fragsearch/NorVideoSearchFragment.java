/*
 * Runs a video search through CallingwebservicesNor and shows the hits in a vertical list, in the
 * same way as DailySearchFragment but without a progress dialog. onCreateView creates the list and
 * stores its adapter in a static field. getVid_first sends only the query, then splits each
 * VideoSearch meta_value into a thumbnail and a video link. It packs these with the title into
 * DownloadRecords and passes the batch to that adapter. The static adapter is shared by every
 * instance, so onCreateView must have run before a response comes back.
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
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.ReterfitSearchVid.CallingwebservicesNor;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.DownloadRecord;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.MainNorSearchModel;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.model.VideoSearch;

import java.util.ArrayList;

public class NorVideoSearchFragment extends Fragment {
    RecyclerView recyclerView;
    LinearLayoutManager linearLayoutManager;
    GridLayoutManager gridLayoutManager;
    private int currentPage = 1;
    private int TOTAL_PAGES = 50;

    private boolean isLastPagetrending = false;
    /**
     * Static and assigned only in onCreateView, so it is null until some instance has created its
     * view.
     */
    private static RecyclerViewVidSearchAdapter adapter_recyclerViewVidSearchhithotAdapter;

    private ArrayList<VideoSearch> hits = new ArrayList<>();
    private ArrayList<DownloadRecord> records = new ArrayList<>();
    private static NorVideoSearchFragment norVideoSearchFragment = null;


    ProgressDialog progressDialog;

    public NorVideoSearchFragment() {
        // Required empty public constructor
    }


    public static NorVideoSearchFragment getInstance() {
        if (norVideoSearchFragment == null) {
            norVideoSearchFragment = new NorVideoSearchFragment();
        }
        return norVideoSearchFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.category_list_down, container, false);

        recyclerView = (RecyclerView) view.findViewById(R.id.recyclerviewa);
        LinearLayoutManager manager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        gridLayoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(manager);
        adapter_recyclerViewVidSearchhithotAdapter = new RecyclerViewVidSearchAdapter(getActivity());
        recyclerView.setAdapter(adapter_recyclerViewVidSearchhithotAdapter);

        return view;
    }

    public void getVid_first(int page, String query, Context context) {
        CallingwebservicesNor.getInstance().getmyHitHotVideomodel(getActivity(), query, new ResponseChecker() {
            @Override
            public void onSuccess(Object obj) {
                MainNorSearchModel serverReponse = (MainNorSearchModel) obj;

                // Reused list, emptied per response so only this batch is passed on; if reading
                // SEARCH_VIDEO throws, hits keeps the previous response's items.
                records.clear();
                try {
                    hits = serverReponse.getSEARCHVIDEO();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                for (int i = 0; i < hits.size(); i++) {
                    try {
                        DownloadRecord downloadRecord = new DownloadRecord();
                        downloadRecord.setPostTitle(hits.get(i).getPostTitle());
                        String[] stringArray;
                        // split takes a regex, so the bar is escaped to match a literal '|'. A
                        // value without a bar yields one element, and the stringArray[1] read
                        // below then throws; the catch turns that into skipping this item, as it
                        // does for a null meta_value.
                        stringArray = hits.get(i).getMetaValue().split("\\|");

                        // Whichever part carries the image suffix becomes metaKey and the other
                        // becomes metaValue: thumb.jpg|clip.mp4 takes the first branch, and
                        // clip.mp4|thumb.png takes the second. Only all-lower or all-upper
                        // suffixes count, so thumb.Jpg in first place lands in metaValue.
                        if (stringArray[0].endsWith(".jpg") || stringArray[0].endsWith(".png") || stringArray[0].endsWith(".JPG") || stringArray[0].endsWith(".PNG")) {
                            downloadRecord.setMetaKey(stringArray[0]);
                            downloadRecord.setMetaValue(stringArray[1]);
                        } else {
                            downloadRecord.setMetaValue(stringArray[0]);
                            downloadRecord.setMetaKey(stringArray[1]);
                        }

                        records.add(downloadRecord);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                adapter_recyclerViewVidSearchhithotAdapter.addAll(records);

            }

            @Override
            public void onFail(Object obj) {

            }
        });
    }

}
