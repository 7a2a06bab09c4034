/*
 * Holds one resource's id, name, url, size and list of string items, with identity decided by id
 * and url only. Two entries are equal when both have a non-empty id and they share id and url, or
 * when both lack an id and they share url. Name, size and items never take part, and hashCode
 * follows the same split, so entries can serve as HashMap or HashSet keys.
 */
package app.model;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

public class ResourceEntry {

    public String id;
    public String name;
    public String url;
    public long size;
    /**
     * Starts empty so addItem works at once; setItems(null) replaces the list and makes a later
     * addItem throw NullPointerException.
     */
    public List<String> items = new ArrayList<>();

    public void addItem(String item) {
        this.items.add(item);
    }

    public String getName() {
        return this.name;
    }

    public long getSize() {
        return this.size;
    }

    public String getId() {
        return this.id;
    }

    public String getUrl() {
        return this.url;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        } else if (!(obj instanceof ResourceEntry)) {
            return false;
        } else {
            ResourceEntry entry = (ResourceEntry) obj;
            boolean hasId = !TextUtils.isEmpty(this.id);
            boolean otherHasId = !TextUtils.isEmpty(entry.id);
            // Example: ids "a" and "a" with urls "u" and "v" are unequal. An entry with id "a" is
            // never equal to one whose id is null or empty, even when the urls match.
            if (hasId && otherHasId) {
                if (!TextUtils.equals(this.id, entry.id)) {
                    return false;
                } else {
                    return TextUtils.equals(this.url, entry.url);
                }
            } else if (!hasId && !otherHasId) {
                return TextUtils.equals(this.url, entry.url);
            } else {
                return false;
            }
        }
    }

    /**
     * Returns a new list, so changes to it do not reach this entry, unlike getItems, which returns
     * the live list.
     */
    public List<String> getItemsCopy() {
        List<String> copy = new ArrayList<>(this.items.size());
        copy.addAll(this.items);
        return copy;
    }

    public List<String> getItems() {
        return this.items;
    }

    public void setName(String name) {
        this.name = name;
    }

    @Override
    public int hashCode() {
        int result;
        // Null and empty are both treated as missing, as in equals; without an id the hash depends
        // on url alone, and an entry with neither id nor url hashes to 0.
        if (TextUtils.isEmpty(this.id)) {
            if (TextUtils.isEmpty(this.url)) {
                return 0;
            } else {
                return this.url.hashCode();
            }
        } else {
            result = this.id.hashCode();
            if (TextUtils.isEmpty(this.url)) {
                return result;
            } else {
                // Combines the two hashes as id hash times 31 plus url hash; int overflow simply
                // wraps.
                return result * 31 + this.url.hashCode();
            }
        }
    }

    public void setSize(long size) { this.size = size; }

    public void setId(String id) {
        this.id = id;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public void setItems(List<String> items) {
        this.items = items;
    }
}
