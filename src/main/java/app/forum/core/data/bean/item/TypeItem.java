package app.forum.core.data.bean.item;

import java.io.Serializable;

/**
 * One row of a forum list: its kind ("listitem" for a topic, and so on) and the bean it shows.
 * Serializable, since a row is handed back to the board screen in a Bundle.
 */
public class TypeItem<T> implements Serializable {
    private String itemType;
    private T data;

    public String getItemType() {
        return itemType;
    }

    public void setItemType(String itemType) {
        this.itemType = itemType;
    }

    public T getData() {
        return data;
    }

    public void setData(T data) {
        this.data = data;
    }
}
