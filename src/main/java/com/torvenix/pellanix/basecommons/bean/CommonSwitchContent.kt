package com.torvenix.pellanix.basecommons.bean

/**
 * The public settings asked for by key (config/list-by-keys): one entry per key the app reads,
 * each holding its (URL-encoded) value; on_off is the common switch (0 is on).
 */
class CommonSwitchContent {
    var on_off: Int? = null
    var account_written_off_config: Item? = null
    var app_black_white_switch: Item? = null
    var app_click: Item? = null
    var app_cpc_auth_config: Item? = null
    var app_recorder: Item? = null
    var bamen_account_recycle_adv: Item? = null
    var bamen_app_filings: Item? = null
    var bamen_mall_config: Item? = null
    var biu_tag_num: Item? = null
    var bmd_center_comment_activity: Item? = null
    var cloud_archive_upload: Item? = null
    var comment_guide_content: Item? = null
    var core3_white_list: Item? = null
    var device_service_config: Item? = null
    var experience_task_switch: Item? = null
    var gamelib_newuser_guide: Item? = null
    var google_download: Item? = null
    var home_activity_push: Item? = null
    var icp_configuration: Item? = null
    var in_card_description: Item? = null
    var infringement_remind: Item? = null
    var mobile_security_alliance_cert: Item? = null
    var mod_float_ball_speed_switch: Item? = null
    var mod_online_action_time_limit: Item? = null
    var mod_switch: Item? = null
    var mod_update_content_410: Item? = null
    var modify_price_time_limit: Item? = null
    var new_achievement_activity: Item? = null
    var new_task_reward_increase_activity: Item? = null
    var pay_wallet_rule: Item? = null
    var pcdn_config: Item? = null
    var platform_currency_withdrawal: Item? = null
    var post_type_config: Item? = null
    var reward_limit: Item? = null
    var sandbox_skip_permission_version: Item? = null
    var score_authority_config: Item? = null
    var speed_sandbox_function: Item? = null
    var speed_sandbox_page: Item? = null
    var speed_up_config: Item? = null
    var up_web_desk_config: Item? = null
    var vip_center_open_way: Item? = null
    var vip_day: Item? = null
    var webdisk_share_config: Item? = null

    /** One setting: its key, its value and the server's time when it was read. */
    // Account trading: whether the treasure page shows, and the return-coins activity of the
    // trading tab.
    var treasure_show_switch: Item? = null
    var account_transaction_return_bmd_activity: Item? = null

    class Item {
        var key: String? = null
        var value: String? = null
        var serverCurrentTimeMillis: Long = 0
    }
}
