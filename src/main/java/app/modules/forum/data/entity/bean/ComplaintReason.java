package app.modules.forum.data.entity.bean;

/** One reason a post, reply or sub-reply can be reported for; the screen marks the chosen one. */
public class ComplaintReason {
    public int id;
    public String content;
    private boolean checked;

    public boolean isChecked() {
        return checked;
    }

    public void setChecked(boolean checked) {
        this.checked = checked;
    }
}
