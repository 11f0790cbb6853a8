/*
 * Lets the user pick a place. Keyword searches within the shown city go through ChoicePresenter,
 * replies come back in searchInCity and fill the site list, and tapping a site with non-zero
 * coordinates returns it to the caller as the "site" extra. A second pane lists all cities:
 * dataTask builds the list off the main thread and sorts it by pinyin initial, then mHandler
 * passes control to initRv. groupInfoList, shownList and firstChar are shared across these steps.
 * isCity records whether the city pane is open, and picking a city reruns the current keyword
 * there.
 */
package com.mibelix.government.enterprise.view.usecar.choicesite;

import android.content.Intent;
import android.os.Handler;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.mibelix.government.enterprise.R;
import com.mibelix.government.enterprise.base.BaseActivity;
import com.mibelix.government.enterprise.util.PinYinUtil;
import com.mibelix.government.enterprise.util.StickySectionDecorationUtil;
import com.mibelix.government.enterprise.util.ToastUtil;
import com.mibelix.government.enterprise.widget.LetterIndexView;
import com.mibelix.government.enterprise.widget.MultiStateView;

import java.text.Collator;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

/**
 * 选择地址的界面
 * */
public class ChoiceSiteActivity extends BaseActivity implements ChoiceSiteAdapter.OnSiteClickListener, ChoiceConnector {

    /**
     * Keys of the intent extras initData reads: a keyword to search at once and a fixed location
     * city.
     */
    public static final String SEARCH_KEYWORD = "search_keyword";
    public static final String LOCATION_CITY_NAME= "location_city_name";
    public static final String CITY_NAME= "city_name";
    private static final int REQUEST_CITY_NAME= 1;
    @BindView(R.id.letter_index)
    LetterIndexView indexView;
    @BindView(R.id.city_search)
    EditText citySearch;
    private String currentCity;

    @BindView(R.id.tv_city)
    TextView tvCityName;
    @BindView(R.id.rv_city)
    RecyclerView rvCity;
    /**
     * Every city from the resource array, sorted by title; it is filled only by dataTask.
     */
    private List<ChoiceSiteCityNameBean> groupInfoList = new ArrayList<>();
    /**
     * One title per row of the city list, in row order; the letter index and the sticky headers
     * look up positions here.
     */
    private List<String> firstChar = new ArrayList<>();
    /**
     * The cities the list shows, all or those the city search matches. firstChar holds their titles.
     */
    private List<ChoiceSiteCityNameBean> shownList = groupInfoList;

    @BindView(R.id.rv)
    RecyclerView rvView;
    private static final String TAG = "ChoiceSiteActivity";

    @BindView(R.id.cancel_activity)
    View cancelActivity;
    @BindView(R.id.cancel_search)
    View cancelSearch;

    @BindView(R.id.et_search)
    EditText etSearch;
    @BindView(R.id.edit_search)
    TextView editSearch;

    @BindView(R.id.search_city)
    RelativeLayout searchCity;

    private ChoiceSiteAdapter siteAdapter;

    @BindView(R.id.state_view)
    MultiStateView stateView;

    private static final int DEFAULT_ZOOM_LEVEL = 15;

    public String startName;

    private ChoicePresenter choicePresenter = new ChoicePresenter(this);

    /**
     * Keyword last searched, reused when the city changes so the new city gets the same search.
     */
    private String currentKeyWord = "";
    private String searchKeyword;
    private String locationCityName;
    /**
     * True while the city pane is open; cancel reads it to decide which pane to close.
     */
    private boolean isCity = false;

    /**
     * In the city pane, cancel only closes that pane. Otherwise it hides the keyboard and empties
     * etSearch, and emptying the box fires its watcher, which searches again with startName or the
     * default keyword.
     */
    @OnClick(R.id.cancel_search) void cancel(){
        if (isCity){
            searchCity.setVisibility(View.GONE);
            citySearch.setVisibility(View.GONE);
            tvCityName.setVisibility(View.VISIBLE);
            isCity = false;
            cancelSearch.setVisibility(View.GONE);
            cancelActivity.setVisibility(View.VISIBLE);
        }else {
            cancelSearch.setVisibility(View.GONE);
            cancelActivity.setVisibility(View.VISIBLE);
            InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(etSearch.getWindowToken(), 0);
            etSearch.clearFocus();
            etSearch.setText(null);
        }
    }

    @OnClick(R.id.cancel_activity) void cancelActivity(){
        finish();
    }

    /**
     * Opens the city pane and swaps the exit button for the cancel button until cancel runs.
     */
    @OnClick(R.id.tv_city) void toCity(){
        isCity = true;
        searchCity.setVisibility(View.VISIBLE);
        citySearch.setVisibility(View.VISIBLE);
        tvCityName.setVisibility(View.GONE);
        cancelSearch.setVisibility(View.VISIBLE);
        cancelActivity.setVisibility(View.GONE);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.activity_choice_site;
    }

    @Override
    protected void initData() {
        searchKeyword = getIntent().getStringExtra(SEARCH_KEYWORD);
        locationCityName = getIntent().getStringExtra(LOCATION_CITY_NAME);
        startName = getIntent().getStringExtra("start");

        // Any non-empty to_start extra marks this as the pickup choice, and it only changes the
        // hint.
        if(!TextUtils.isEmpty(getIntent().getStringExtra("to_start"))) {
            etSearch.setHint("你要在哪里上车");
        }

        siteAdapter = new ChoiceSiteAdapter();
        siteAdapter.setOnSiteClickListener(this);
        LinearLayoutManager manager = new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        rvView.setLayoutManager(manager);
        rvView.setAdapter(siteAdapter);
        // The list stays in the loading state until a searchInCity reply arrives.
        showSearching();

        // Focusing the keyword box shows cancel instead of exit; cancel switches them back.
        etSearch.setOnFocusChangeListener((v, hasFocus) -> {
            if (hasFocus) {
                cancelSearch.setVisibility(View.VISIBLE);
                cancelActivity.setVisibility(View.GONE);
            }
        });


        // Builds the city list in the background. Until mHandler runs initRv, adapter is null and
        // search ignores city search input.
        new Thread(dataTask).start();
        indexView.init(new LetterIndexView.OnTouchLetterIndex() {
            @Override
            public void touchLetterWitch(String str) {
                // indexOf gives the first row with that title, which is the top of its group
                // because rows are sorted by title. A letter with no cities does nothing.
                int index = firstChar.indexOf(str);
                if(index!=-1){
                    rvCity.scrollToPosition(index);
                }
            }

            @Override
            public void touchFinish() {

            }
        });
        citySearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // An empty box shows the full list again.
                if (TextUtils.isEmpty(s)) {
                    search("");
                } else {
                    search(s.toString());
                }
            }
        });

        etSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Clearing the box does not empty the list. It searches startName, or the fixed
                // default keyword when there is none, in the shown city.
                if(TextUtils.isEmpty(s)){
                    if(TextUtils.isEmpty(startName)){
                        currentKeyWord = "海南大厦";
                    }else{
                        currentKeyWord = startName;
                    }
                    choicePresenter.searchInCity(tvCityName.getText().toString(), currentKeyWord);
                }else{
                    currentKeyWord = s.toString();
                    choicePresenter.searchInCity(tvCityName.getText().toString(), s.toString());
                }
            }
        });

        // Without a city extra, a fixed default city is used.
        currentCity = getIntent().getStringExtra("city");
        if (TextUtils.isEmpty(currentCity)) {
            currentCity = "海口市";
        }

        editSearch.setText("当前定位："+currentCity);

        if(TextUtils.isEmpty(startName)){
            currentKeyWord = "海南大厦";
        }else{
            currentKeyWord = startName;
        }

        // Tapping the current location line switches the search to currentCity, then runs cancel.
        editSearch.setOnClickListener(v -> {
            switchCityName(currentCity);
            cancel();
        });

        // There are three start modes. A given keyword is searched at once in currentCity. A
        // location city name fixes the city, hides and disables the switcher and sends no first
        // search, so the list stays loading until the user types. Otherwise startName or the
        // default keyword is searched in currentCity.
        if(!TextUtils.isEmpty(searchKeyword)){
            tvCityName.setText(currentCity);
            choicePresenter.searchInCity(tvCityName.getText().toString(), searchKeyword);
        }else if(!TextUtils.isEmpty(locationCityName)) {
            tvCityName.setText(locationCityName);

            tvCityName.setVisibility(View.GONE);
            tvCityName.setEnabled(false);
        }else {
            tvCityName.setText(currentCity);
            if(TextUtils.isEmpty(startName)){
                searchKeyword = "海南大厦";
            }else{
                searchKeyword = startName;
            }
            choicePresenter.searchInCity(tvCityName.getText().toString(), searchKeyword);
        }
    }

    @Override
    protected void initListener() {

    }

    public void showSites(ChoiceSiteBean choiceSiteBean) {
        // A null bean or an empty data list shows the empty state, and the adapter is left
        // untouched.
        if(choiceSiteBean == null || choiceSiteBean.getData().isEmpty()){
            stateView.setStatus(MultiStateView.STATE_EMPTY);
        }else {
            stateView.setStatus(MultiStateView.STATE_CONTENT);
            siteAdapter.setData(choiceSiteBean.getData());
        }
    }

    public void showSearching() {
        stateView.setStatus(MultiStateView.STATE_LOADING);
    }

    @Override
    public void onSiteClick(ChoiceSiteBean.DataBean site) {

        // Only a site whose latitude and longitude are both non-zero is returned. Otherwise the
        // screen closes without setResult, so the caller gets RESULT_CANCELED.
        if(site!=null && site.getLocation().getLat()!=0 && site.getLocation().getLng()!=0) {
            Intent intent = new Intent();
            intent.putExtra("site", site);
            setResult(RESULT_OK, intent);
        }
        finish();
    }

    private void switchCityName(String cityName) {
        // An empty name or the city already shown does nothing, which avoids repeating a search.
        // Otherwise the current keyword is searched in the new city.
        if (!TextUtils.isEmpty(cityName) && !TextUtils.equals(cityName, tvCityName.getText())) {
            tvCityName.setText(cityName);
            choicePresenter.searchInCity(cityName, currentKeyWord);
        }
    }

    /**
     * Created with the activity on the main thread, so message 0 from dataTask runs initRv on the
     * thread that may touch views.
     */
    private Handler mHandler =new Handler(msg -> {
        switch(msg.what){
            case 0:
                initRv();
                break;
        }
        return false;
    });

    /**
     * Runs off the main thread. After sorting, index i of firstChar is the title of groupInfoList
     * entry i (of shownList once the city search filters it). The letter index and the sticky
     * headers rely on that match.
     */
    private Runnable dataTask = () -> {
        // Each city gets its pinyin and a title from the pinyin's first letter, which is the key
        // for sorting and grouping.
        String[] cities = getResources().getStringArray(R.array.city_all);

        groupInfoList.clear();

        for(String city : cities){
            ChoiceSiteCityNameBean groupInfo = new ChoiceSiteCityNameBean();
            groupInfo.content = city;
            groupInfo.pinYin = PinYinUtil.getPinYinUpperCase(city);
            groupInfo.setTitle(PinYinUtil.getFirst(groupInfo.pinYin));
            groupInfoList.add(groupInfo);
        }

        MemberSortUtil sortUtil = new MemberSortUtil();
        // Collections.sort is stable, so cities with the same title keep their resource order.
        // Equal titles end up next to each other, which the group math in initRv relies on.
        Collections.sort(groupInfoList, sortUtil);

        for(ChoiceSiteCityNameBean info : groupInfoList){
            firstChar.add(info.getTitle());
        }

        // Titles are filled before the message is sent, so initRv sees a complete firstChar.
        mHandler.sendEmptyMessage(0);
    };

    private class MemberSortUtil implements Comparator<ChoiceSiteCityNameBean> {

        @Override
        public int compare(ChoiceSiteCityNameBean o1, ChoiceSiteCityNameBean o2) {
            // Only titles are compared, with a Chinese-locale Collator, so rows are ordered by
            // initial letter alone.
            Collator cmp = Collator.getInstance(Locale.CHINA);
            return cmp.compare(o1.getTitle(), o2.getTitle());
        }
    }
    private ChoiceSiteCityNameAdapter adapter;
    private void initRv(){
        LinearLayoutManager manager =new LinearLayoutManager(this);
        manager.setOrientation(LinearLayoutManager.VERTICAL);
        // A row's header group is the run of equal titles around it. With titles A, A, B, B, B and
        // position 3, firstIndex is 2, lastIndex is 4, length is 3 and groupPosition is 1. The
        // result is written into the row's bean on each call.
        StickySectionDecorationUtil.GroupInfoCallback callback = (position) ->{
            ChoiceSiteCityNameBean groupInfo = shownList.get(position);
            int firstIndex = firstChar.indexOf(firstChar.get(position));
            int lastIndex = firstChar.lastIndexOf(firstChar.get(position));
            int length = lastIndex - firstIndex + 1;
            int groupPosition = position-firstIndex;
            groupInfo.setPosition(groupPosition);
            groupInfo.setGroupLength(length);

            return groupInfo;
        };
        rvCity.addItemDecoration(new StickySectionDecorationUtil(this,callback));
        rvCity.setLayoutManager(manager);
        adapter = new ChoiceSiteCityNameAdapter();
        // Choosing a city switches the search to it and closes the city pane.
        adapter.setOnCityClickListener(cityName -> {
            if (!TextUtils.isEmpty(cityName)) {
                switchCityName(cityName);
                cancel();
            }
        });
        // The adapter starts with the full list, matching shownList's initial value.
        adapter.setData(groupInfoList);
        rvCity.setAdapter(adapter);
    }

    private void search(String searchStr) {
        if (adapter != null) {
            // The query is upper-cased and matched as a substring of the city name or its pinyin;
            // an empty query restores the full list.
            String query = searchStr == null ? "" : searchStr.toUpperCase();
            if (TextUtils.isEmpty(query)) {
                shownList = groupInfoList;
            } else {
                List<ChoiceSiteCityNameBean> matches = new ArrayList<>();
                for(ChoiceSiteCityNameBean info : groupInfoList){
                    if(info.content.contains(query) || info.pinYin.contains(query)){
                        matches.add(info);
                    }
                }
                shownList = matches;
            }
            // The sticky headers and the letter index go by the positions of the rows shown.
            firstChar.clear();
            for (ChoiceSiteCityNameBean info : shownList) {
                firstChar.add(info.getTitle());
            }
            adapter.setData(shownList);
        }
    }

    @Override
    public void searchInCity(ChoiceSiteBean choiceSiteBean) {
        // Status 0 counts as success. Any other status shows the reply's message as a toast and
        // leaves the list as it was; the presenter never passes null here.
        if(choiceSiteBean.getStatus() == 0){
            showSites(choiceSiteBean);
        }else{
            ToastUtil.showMessage(this, choiceSiteBean.getMessage());
        }
    }
}
