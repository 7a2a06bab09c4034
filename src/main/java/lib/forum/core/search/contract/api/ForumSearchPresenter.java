package lib.forum.core.search.contract.api;

import java.util.Map;

/** The forum's game search: the games whose names match "keyword", page "pageNum". */
public interface ForumSearchPresenter {
    void fuzzySearch(Map<String, Object> params);
}
