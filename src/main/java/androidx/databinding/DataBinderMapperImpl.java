package androidx.databinding;

/**
 * What the data binding compiler would generate for the app: the mapper that DataBindingUtil
 * asks for a layout's binding. It merges the module mappers of the app, each of which names the
 * mappers it depends on; a module mapper is looked up by name when a layout is not found yet.
 */
public class DataBinderMapperImpl extends MergedDataBinderMapper {
    DataBinderMapperImpl() {
        addMapper(new androidx.databinding.library.baseAdapters.DataBinderMapperImpl());
        addMapper("com.torvenix.pellanix");
        addMapper("com.torvenix.pellanix.appcenter");
        addMapper("com.torvenix.pellanix.accounttransaction");
        addMapper("com.torvenix.pellanix.basecommons");
        addMapper("com.torvenix.pellanix.usercenter");
        addMapper("com.torvenix.pellanix.webmodule");
        addMapper("com.torvenix.downloadframework");
    }
}
