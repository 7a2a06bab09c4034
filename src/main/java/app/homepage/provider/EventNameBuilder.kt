package app.homepage.provider

import com.torvenix.pellanix.appcenter.data.bean.homepage.HomeMultipleTypeModel

/**
 * Builds the tracking event name of a home row: the row's statistics type followed by the action,
 * e.g. "首页精选" + "_更多".
 */
object EventNameBuilder {
    fun build(model: HomeMultipleTypeModel?, builder: StringBuilder, action: String): String {
        builder.append(model?.statisticsType ?: "").append(action)
        return builder.toString()
    }

    fun buildEventName(model: HomeMultipleTypeModel?, builder: StringBuilder, action: String) = build(model, builder, action)

    fun buildEventNameForMore(model: HomeMultipleTypeModel?, builder: StringBuilder, action: String) = build(model, builder, action)

    fun buildName(model: HomeMultipleTypeModel?, builder: StringBuilder, action: String) = build(model, builder, action)
}

fun HomeMultipleTypeModel.buildEventName(builder: StringBuilder, action: String): String =
    EventNameBuilder.build(this, builder, action)
