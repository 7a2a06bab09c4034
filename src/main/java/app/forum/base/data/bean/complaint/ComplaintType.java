package app.forum.base.data.bean.complaint;

/** One complaint reason of ComplaintAdapter's list: its id, its words and whether it is chosen. */
public class ComplaintType {
    public int id;
    public String title;
    public boolean selected;

    public boolean isSelected() {
        return selected;
    }
}
