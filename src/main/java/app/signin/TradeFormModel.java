/*
 * Observable form state for Android data binding: five id strings, three display texts, an amount
 * string and two integer sort settings. Every setter assigns its field and then fires
 * notifyPropertyChanged with that field's BR id, so views bound to it refresh; direct writes to
 * the public fields skip this. Because @Bindable sits on the fields, the BR ids follow the field
 * names, which is why setErpOrderId raises BR.erp_order_id.
 */
package app.signin;

import androidx.databinding.BaseObservable;
import androidx.databinding.Bindable;

import androidx.annotation.Nullable;
import com.torvenix.pellanix.BR;

public final class TradeFormModel extends BaseObservable {

    @Bindable
    @Nullable
    public String rid;

    @Bindable
    @Nullable
    public String mid;

    @Bindable
    @Nullable
    public String gid;


    @Bindable
    @Nullable
    public String erp_order_id;

    @Bindable
    @Nullable
    public String sid;

    /**
     * The three display texts start as Chinese prompts to choose a game, an account and a date,
     * and keep them until the matching setter replaces them; the id fields above start as null.
     */
    @Bindable
    @Nullable
    public String gameName = "请选择游戏";

    @Bindable
    @Nullable
    public String accountName = "请选择账号";

    @Bindable
    @Nullable
    public String dateText = "请选择日期";

    @Bindable
    @Nullable
    public String amount = "0";

    /**
     * Both sort settings start at 0 but are boxed Integers, so the setters accept null and any
     * caller that unboxes a getter result has to handle that.
     */
    @Bindable
    @Nullable
    public Integer sortType = 0;

    @Bindable
    @Nullable
    public Integer sortOrder = 0;

    public TradeFormModel() {
    }

    @Nullable
    public final String getRid() {
        return this.rid;
    }

    @Nullable
    public final String getMid() {
        return this.mid;
    }

    @Nullable
    public final String getSid() {
        return this.sid;
    }

    @Nullable
    public final String getGid() {
        return this.gid;
    }

    @Nullable
    public final String getErpOrderId() {
        return this.erp_order_id;
    }

    @Nullable
    public final Integer getSortType() {
        return this.sortType;
    }

    @Nullable
    public final Integer getSortOrder() {
        return this.sortOrder;
    }

    @Nullable
    public final String getAmount() {
        return this.amount;
    }


    @Nullable
    public final String getGameName() {
        return this.gameName;
    }

    @Nullable
    public final String getAccountName() {
        return this.accountName;
    }

    @Nullable
    public final String getDateText() {
        return this.dateText;
    }

    public final void setRid(@Nullable String value) {
        this.rid = value;
        this.notifyPropertyChanged(BR.rid);
    }
    public final void setMid(@Nullable String value) {
        this.mid = value;
        this.notifyPropertyChanged(BR.mid);
    }
    public final void setSid(@Nullable String value) {
        this.sid = value;
        this.notifyPropertyChanged(BR.sid);
    }
    public final void setGid(@Nullable String value) {
        this.gid = value;
        this.notifyPropertyChanged(BR.gid);
    }

    public final void setErpOrderId(@Nullable String value) {
        this.erp_order_id = value;
        this.notifyPropertyChanged(BR.erp_order_id);
    }

    public final void setSortType(@Nullable Integer value) {
        this.sortType = value;
        this.notifyPropertyChanged(BR.sortType);
    }

    public final void setSortOrder(@Nullable Integer value) {
        this.sortOrder = value;
        this.notifyPropertyChanged(BR.sortOrder);
    }

    public final void setAmount(@Nullable String value) {
        this.amount = value;
        this.notifyPropertyChanged(BR.amount);
    }

    public final void setGameName(@Nullable String value) {
        this.gameName = value;
        this.notifyPropertyChanged(BR.gameName);
    }

    public final void setAccountName(@Nullable String value) {
        this.accountName = value;
        this.notifyPropertyChanged(BR.accountName);
    }

    public final void setDateText(@Nullable String value) {
        this.dateText = value;
        this.notifyPropertyChanged(BR.dateText);
    }
}
