package lib.forum.core.search.contract.api;

import com.torvenix.forum.bean.BmHomeTabListData;
import com.torvenix.pellanix.basecommons.bean.search.FuzzySearchInfo;
import com.torvenix.pellanix.forum.bean.HotWordsInfo;

import java.util.List;

/** What ForumSearchPresenter hands to a forum search page (null when the request failed). */
public interface ForumSearchView {
    void showFuzzySearchList(List<FuzzySearchInfo> list);

    void showHomeTabs(BmHomeTabListData tabList);

    void showHotWords(List<HotWordsInfo> keyList);
}
