/*
 * Runs one query against two result views at once. The first is the first page of the ViewPager,
 * cast to a DailySearchFragment. The second is a NorVideoSearchFragment placed in a fixed
 * container. The query comes either from the search button or from the QUERY intent extra, which
 * is also copied into the text box. Either way, search() passes the same arguments to both
 * fragments.
 */
package com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging;

import android.os.Bundle;
import android.view.View;
import android.widget.EditText;

import androidx.appcompat.app.AppCompatActivity;
import androidx.viewpager.widget.ViewPager;

import com.lanlevio.video.downloader.vidmaster.downloaderapp.R;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.fragsearch.DailySearchFragment;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.fragsearch.NorVideoSearchFragment;
import com.lanlevio.video.downloader.vidmaster.downloaderapp.searchvideoenging.pagerSearchAdapter.SimpleSearchFragmentPagerAdapter;

/**
 * Video search: the Dailymotion tab above the results of the app's own search server.
 */
public class VideoSearchActivity extends AppCompatActivity {
    /**
     * This is the intent extra key; a caller that sets it has that query searched as soon as the
     * screen is laid out.
     */
    public static final String QUERY = "query";
    EditText edt_query;
    ViewPager viewPager;
    SimpleSearchFragmentPagerAdapter pagerAdapter;
    NorVideoSearchFragment norVideoSearchFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_video_search);
        edt_query = findViewById(R.id.edt_query);
        viewPager = findViewById(R.id.search_pager);
        pagerAdapter = new SimpleSearchFragmentPagerAdapter(this, getSupportFragmentManager());
        viewPager.setAdapter(pagerAdapter);
        norVideoSearchFragment = NorVideoSearchFragment.getInstance();
        // commit() only schedules the transaction, so this fragment is added later, not during
        // this call.
        getSupportFragmentManager().beginTransaction().replace(R.id.nor_container, norVideoSearchFragment).commit();

        findViewById(R.id.btn_search).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                search(edt_query.getText().toString());
            }
        });
        final String query = getIntent().getStringExtra(QUERY);
        if (query != null) {
            edt_query.setText(query);
            // The pager adds its fragment on its first layout, so search once that has run.
            viewPager.post(new Runnable() {
                @Override
                public void run() {
                    search(query);
                }
            });
        }
    }

    void search(String query) {
        // instantiateItem returns the fragment the pager already holds for page 0, or starts a
        // transaction that adds one. finishUpdate commits that pending transaction. The cast
        // assumes page 0 is always a DailySearchFragment.
        DailySearchFragment dailySearchFragment = (DailySearchFragment) pagerAdapter.instantiateItem(viewPager, 0);
        pagerAdapter.finishUpdate(viewPager);
        // Both fragments get identical arguments, so their results always come from the same query
        // text.
        dailySearchFragment.getVid_first(1, query, this);
        norVideoSearchFragment.getVid_first(1, query, this);
    }
}
